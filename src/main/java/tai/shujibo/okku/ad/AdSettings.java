package tai.shujibo.okku.ad;

import tai.shujibo.okku.App;
import tai.shujibo.okku.R;
import tai.shujibo.okku.entity.ChannelIdConfig;

/**
 * Ad state for this run: whether ads are off, the vacation mode, and the ids and keys from
 * res/values. The remote config can switch ads off and stores the per-store strings here.
 */
public class AdSettings {
    /**
     * False by default, so ads are on until something sets it.
     */
    public static boolean adClosed;
    public static int vacationMode;
    /**
     * These fields read string resources when the class first loads, so it must not be touched
     * before App.onCreate has set the instance.
     */
    public static String appKey = App.getInstance().getString(R.string.umeng_app_key);
    public static String appId = App.getInstance().getString(R.string.ad_app_id);
    public static String codeId = App.getInstance().getString(R.string.ad_splash_code_id);
    public static String bannerCodeId = App.getInstance().getString(R.string.ad_banner_code_id);
    public static String interstitialCodeId = App.getInstance().getString(R.string.ad_interstitial_code_id);
    /**
     * Set only through the setters below and held in memory for this run, not persisted.
     */
    private static String appName;
    private static String huaweiConfig;
    private static String vivoConfig;
    private static String xiaomiConfig;
    private static String oppoConfig;
    private static String threeConfig;

    /** The splash ad's code id; empty turns ads off. */
    public static String getCodeId() {
        return codeId;
    }

    /** The channel's id from ChannelIdConfig as the config key, or "1" for a channel it lacks. */
    public static String getChannelConfigKey() {
        Integer id = ChannelIdConfig.getValue();
        return id == null ? "1" : String.valueOf(id);
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuaweiConfig(String value) {
        huaweiConfig = value;
    }

    public static void setVivoConfig(String value) {
        vivoConfig = value;
    }

    public static void setXiaomiConfig(String value) {
        xiaomiConfig = value;
    }

    public static void setOppoConfig(String value) {
        oppoConfig = value;
    }

    public static void setThreeConfig(String value) {
        threeConfig = value;
    }
}
