/*
 * Holds the interstitial and banner logic shared by ad screens. Its timing state lives in static
 * fields, so every AdActivity and AdFragment shares one gate and one interval. showInterstitial
 * either runs the callback at once or loads a full-screen video and keeps the gate closed until
 * that ad closes or fails to load. loadBannerAds puts one express banner into each container.
 */
package tai.shujibo.okku.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import tai.shujibo.okku.base.BaseActivity;

/**
 * A screen with ads. refreshContent runs the interstitial gate: with ads on, no ad showing and
 * adIntervalMs passed since the last ad closed, an interstitial shows and onRefreshDone runs when
 * it closes; otherwise onRefreshDone runs at once.
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * Minimum gap between an ad closing and the next one loading. For example, an ad closed at
     * t=100000 ms and a tap at t=130000 ms give 30000 < 60000, so the callback runs at once.
     */
    public static long adIntervalMs = 60 * 1000;
    public static long lastAdShownTime;
    public static long lastAdClosedTime;
    /**
     * False while an ad is loading or showing, so another tap in that time skips the ad and runs
     * its callback directly.
     */
    public static boolean adGateOpen = true;

    /** Runs done after an interstitial, or at once when none is due. */
    static void showInterstitial(Activity activity, Runnable done) {
        if (AdSettings.adClosed || !adGateOpen || !TTAdSdk.isInitSuccess()
                || System.currentTimeMillis() - lastAdClosedTime < adIntervalMs) {
            done.run();
            return;
        }
        // Closed before the asynchronous load starts; onError and onAdClose are the two paths that
        // reopen it.
        adGateOpen = false;
        AdSlot slot = new AdSlot.Builder().setCodeId(AdSettings.interstitialCodeId).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load still runs the callback, so the user's action goes ahead without
                // an ad.
                adGateOpen = true;
                done.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        lastAdShownTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdClose() {
                        // The interval counts from the close, not from the show.
                        lastAdClosedTime = System.currentTimeMillis();
                        adGateOpen = true;
                        done.run();
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }

    /** With ads on, loads a banner into each container. */
    protected void loadBannerAds(ViewGroup... containers) {
        if (AdSettings.adClosed || !TTAdSdk.isInitSuccess()) {
            return;
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        for (ViewGroup container : containers) {
            // The width is the screen width in dp and the height is 50 dp; each container gets its
            // own slot and request.
            AdSlot slot = new AdSlot.Builder().setCodeId(AdSettings.bannerCodeId)
                    .setExpressViewAcceptedSize(AdSizeUtils.expressWidth(this), 50).build();
            adNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Clearing first means a reload replaces the banner instead of stacking
                    // another; only the first ad in the list is used.
                    container.removeAllViews();
                    container.addView(ads.get(0).getExpressAdView());
                }
            });
        }
    }

    /**
     * Subclasses call this for a user action and put that action in onRefreshDone.
     */
    protected void refreshContent() {
        showInterstitial(this, this::onRefreshDone);
    }

    protected void onRefreshDone() {
    }
}
