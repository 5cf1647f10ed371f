/*
 * Runs the startup screen: it fetches a remote configuration, stores the ad and mode flags it
 * carries in AdSettings and AdActivity, then either shows a splash ad or goes straight to
 * MainActivity. initViews resets the shared ad-timing statics and picks one of two config
 * requests; both retry on error and, once they succeed or give up, call onConfigReady. That waits
 * 500 ms and calls initAdSdk, which sets up analytics and the ad SDK only when ads are not closed.
 * Each failure on the ad path, and the ad's close, ends in goToMain, which starts MainActivity and
 * finishes this activity.
 */
package tai.shujibo.okku.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import tai.shujibo.okku.MainActivity;
import tai.shujibo.okku.R;
import tai.shujibo.okku.ad.AdActivity;
import tai.shujibo.okku.ad.AdSdkManager;
import tai.shujibo.okku.ad.AdSettings;
import tai.shujibo.okku.ad.AdSizeUtils;
import tai.shujibo.okku.base.BaseActivity;
import tai.shujibo.okku.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.mSplashContainer)
    FrameLayout mSplashContainer;
    /**
     * Attempt counter shared by both config requests. Because it starts at 1, a request is retried
     * twice and the third failure gives up. Only one of the two requests runs per launch.
     */
    private int retryCount = 1;

    /**
     * Clears any splash view from the container, when bound, before closing; finish here also
     * drops the exit animation through the override below.
     */
    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    private void fetchChannelConfig() {
        RxHttpFormParam param = RxHttp.postForm("api/queryConfigByKey");
        param.add("key", AdSettings.getChannelConfigKey());
        ObservableLife<AdConfigModel> life = param.asClass(AdConfigModel.class).to(RxLife.toMain(this));
        life.subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel result) {
                // adClosed is decided in this order. If status is "0" and this build's channel
                // entry equals "1.1" ignoring case, ads close. Otherwise, when closeAd is -1 or
                // the build channel is not one of the two named ones, ads close exactly when the
                // channel entry is "1.1". For those two channels with closeAd set, closeAd == 1
                // decides.
                if (result.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> channelMap = result.getObj();
                    if (channelMap != null) {
                        String status = channelMap.get("status");
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(channelMap.get(getString(R.string.channel)))) {
                            AdSettings.adClosed = true;
                        } else {
                            String channel = getString(R.string.channel);
                            if (result.getCloseAd() == -1 || !("huawei".equals(channel) || "vivo".equals(channel))) {
                                AdSettings.adClosed = "1.1".equalsIgnoreCase(channelMap.get(getString(R.string.channel)));
                            } else {
                                AdSettings.adClosed = result.getCloseAd() == 1;
                            }
                        }
                        // vacationMode starts from the response, is forced to 0 by status "0", and
                        // a "1" or "2" in the next map entry overrides both; any other value there
                        // leaves it as is.
                        AdSettings.vacationMode = result.getVacation();
                        if ("0".equals(status)) {
                            AdSettings.vacationMode = 0;
                        }
                        String meizu = channelMap.get("meizu");
                        if ("1".equals(meizu)) {
                            AdSettings.vacationMode = 1;
                        } else if ("2".equals(meizu)) {
                            AdSettings.vacationMode = 2;
                        }
                        String baidu = channelMap.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                // The value is in minutes: "5" gives 5 * 60 * 1000 = 300000 ms. A
                                // non-numeric value is logged and the previous interval kept.
                                AdActivity.adIntervalMs = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Without a map, or on a non-success code below, only closeAd decides: 1
                        // closes ads, and any other value leaves them on.
                        AdSettings.adClosed = result.getCloseAd() == 1;
                    }
                } else {
                    AdSettings.adClosed = result.getCloseAd() == 1;
                }
                // Reached on every delivered response, so no response, even one with a failing
                // code, triggers a retry; only onError does.
                onConfigReady();
            }

            @Override
            public void onError(Throwable e) {
                // Trace: a failure with retryCount 1 sets it to 2 and retries, 2 becomes 3 and
                // retries again, and the next failure sees 3 > 2 and continues with whatever
                // AdSettings already holds.
                if (retryCount > 2) {
                    onConfigReady();
                } else {
                    retryCount++;
                    fetchChannelConfig();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void initUmeng() {
        // Analytics starts with this build's channel string and runs only on the path where ads
        // are still enabled.
        UMConfigure.init(this, AdSettings.appKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        // When ads are closed, both SDKs are skipped and MainActivity opens without a splash.
        if (!AdSettings.adClosed) {
            initUmeng();
            // 初始化穿山甲SDK
            Log.i("广告TAG", "开始初始化");

            // If the SDK reports it is already initialised, the init call is skipped and the
            // splash loads at once.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed init also sets adClosed, so anything that reads that flag
                        // afterwards treats ads as off.
                        AdSettings.adClosed = true;
                        goToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            goToMain();
        }
    }

    private void loadSplashAd() {
        // 创建开屏广告请求参数AdSlot
        int widthDp = AdSizeUtils.screenWidth(this);
        // Both sizes come from AdSizeUtils. The template height is derived from the screen height,
        // and the plain image size uses the raw width and height.
        int heightDp = AdSizeUtils.screenHeight(this);
        float expressViewWidth = AdSizeUtils.expressWidth(this);
        float expressViewHeight = AdSizeUtils.expressHeight(this, heightDp);


        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getCodeId())
                // 模板的宽、高
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                // 非模板的设置
                .setImageAcceptedSize(widthDp, heightDp)
                .build();


        TTAdNative mTTAdNative = AdSdkManager.getAdManager().createAdNative(LauncherActivity.this);

        // Every load or render failure, and closing the ad, leads to main; the last argument is
        // the load timeout in milliseconds. A null ad on render goes on to main as well.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // 返回开屏广告view进行展示
                if (csjSplashAd == null) {
                    goToMain();
                    return;
                }
                // The container becomes visible only now, once a rendered ad exists.
                mSplashContainer.setVisibility(View.VISIBLE);
                // 把SplashView添加到ViewGroup中
                csjSplashAd.showSplashView(mSplashContainer);
                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        goToMain();
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                });
            }

            // Nothing happens on load; showing happens in the render callback above.
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMain();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }
        }, 3500);

    }

    private void fetchAppConfig() {
        RxHttpFormParam param = RxHttp.postForm("api/queryConfigByKey");
        // Unlike fetchChannelConfig, this uses a fixed package-style key, and the response also
        // carries the app name and per-channel config strings stored below.
        param.add("key", "tai.shujibo.okku");
        ObservableLife<AdConfigModel> life = param.asClass(AdConfigModel.class).to(RxLife.toMain(this));
        life.subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel result) {
                if (result.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> channelMap = result.getObj();
                    if (channelMap != null) {
                        AdSettings.setAppName(channelMap.get("appName"));
                        AdSettings.setHuaweiConfig(channelMap.get("huawei"));
                        AdSettings.setVivoConfig(channelMap.get("vivo"));
                        AdSettings.setXiaomiConfig(channelMap.get("xiaomi"));
                        AdSettings.setOppoConfig(channelMap.get("oppo"));
                        AdSettings.setThreeConfig(channelMap.get("three"));
                        String channel = getString(R.string.channel);
                        // Same adClosed rule as fetchChannelConfig, except there is no status "0"
                        // shortcut; here status only zeroes vacationMode.
                        if (result.getCloseAd() == -1 || !("huawei".equals(channel) || "vivo".equals(channel))) {
                            AdSettings.adClosed = "1.1".equalsIgnoreCase(channelMap.get(getString(R.string.channel)));
                        } else {
                            AdSettings.adClosed = result.getCloseAd() == 1;
                        }
                        AdSettings.vacationMode = result.getVacation();
                        String status = channelMap.get("status");
                        if ("0".equals(status)) {
                            AdSettings.vacationMode = 0;
                        }
                        String meizu = channelMap.get("meizu");
                        if ("1".equals(meizu)) {
                            AdSettings.vacationMode = 1;
                        } else if ("2".equals(meizu)) {
                            AdSettings.vacationMode = 2;
                        }
                        String baidu = channelMap.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdActivity.adIntervalMs = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdSettings.adClosed = result.getCloseAd() == 1;
                    }
                } else {
                    AdSettings.adClosed = result.getCloseAd() == 1;
                }
                onConfigReady();
            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    onConfigReady();
                } else {
                    retryCount++;
                    fetchAppConfig();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void onConfigReady() {
        // An empty code id leaves nothing to request, so ads are closed before the SDK step.
        if (TextUtils.isEmpty(AdSettings.getCodeId())) {
            AdSettings.adClosed = true;
        }
        // The Handler binds to the calling thread's looper, which is the main thread because both
        // requests deliver through RxLife.toMain.
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance closes at once,
        // before it touches the ad statics or fetches config.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // 重置静态广告状态
        AdActivity.lastAdShownTime = 0;
        AdActivity.lastAdClosedTime = 0;
        AdActivity.adGateOpen = true;

        // The channel request is used only when the channel key is not "1" and a code id is
        // already set; otherwise the app request runs.
        if (!"1".equals(AdSettings.getChannelConfigKey()) && !TextUtils.isEmpty(AdSettings.getCodeId())) {
            fetchChannelConfig();
        } else {
            fetchAppConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // 去掉 Activity 关闭时的动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title removal and fullscreen are requested before super.onCreate, because a window
        // feature must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
