package tai.shujibo.okku.ad;

import tai.shujibo.okku.base.BaseFragment;

/**
 * A tab with ads: showAd runs the same interstitial gate as AdActivity.refreshContent, then
 * afterInit.
 */
public abstract class AdFragment extends BaseFragment {
    protected void showAd() {
        // Shares AdActivity's static gate and interval, so an ad on any screen delays ads here.
        AdActivity.showInterstitial(activity, this::afterInit);
    }

    protected abstract void afterInit();
}
