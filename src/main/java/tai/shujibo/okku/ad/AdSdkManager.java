package tai.shujibo.okku.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import tai.shujibo.okku.App;
import tai.shujibo.okku.R;

/**
 * Starts the ad SDK with the app id and the user's personalization choice, which is kept in
 * SharedPreferences so that it lasts across restarts (on by default).
 */
public class AdSdkManager {
    private static final String PREFS = "ad_settings";
    private static final String PERSONALIZED = "personalized";

    /**
     * The personalization choice is read only here, so a change made later applies when init runs
     * again.
     */
    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getInstance(), new TTAdConfig.Builder()
                .appId(AdSettings.appId)
                .appName(App.getInstance().getString(R.string.app_name))
                .personalized(isPersonalized())
                .build());
        TTAdSdk.start(callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalized() {
        // True when nothing has been stored.
        return prefs().getBoolean(PERSONALIZED, true);
    }

    public static void setPersonalized(boolean personalized) {
        // apply writes to disk in the background; the new value reads back at once in this
        // process.
        prefs().edit().putBoolean(PERSONALIZED, personalized).apply();
    }

    private static SharedPreferences prefs() {
        // Needs App.onCreate to have run; getInstance returns null before that.
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
