/*
 * Maps the build's channel string resource to a fixed integer id through a static lookup table.
 * getValue reads R.string.channel from the App instance, so App must already be set up before it
 * is called.
 */
package tai.shujibo.okku.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import tai.shujibo.okku.App;
import tai.shujibo.okku.R;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    /**
     * Keys must match the channel resource text exactly, including case; a channel string with no
     * entry here has no id.
     */
    private static final HashMap<String, Integer> values
            = MapsKt.hashMapOf
            (
                    TuplesKt.to("huawei",8),
                    TuplesKt.to("vivo",9),
                    TuplesKt.to("xiaomi",11),
                    TuplesKt.to("oppo",12),
                    TuplesKt.to("tecent",13),
                    TuplesKt.to("wandoujia",14),
                    TuplesKt.to("three",15),
                    TuplesKt.to("baidu",16),
                    TuplesKt.to("meizu",17));

    private ChannelIdConfig() {
    }

    /**
     * HashMap.get returns null for an unknown key, so callers get null rather than an exception
     * when the channel string is not listed.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
