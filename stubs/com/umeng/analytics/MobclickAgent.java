/*
 * Plain stand-in for Umeng's MobclickAgent (com.umeng.analytics), which is not rebuilt here.
 */
package com.umeng.analytics;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public enum PageMode {
        AUTO
    }

    /**
     * Does nothing here; in Umeng it sets page collection.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
