/*
 * Loads one policy text from the config server and shows it. start passes the type. initViews sets
 * the title from the type and posts it as a form field to getPolicyInfo. The reply then fills the
 * content view with either the policy text or the server's message, and a failed request fills it
 * with an error line.
 */
package tai.shujibo.okku.activty;

import android.content.Context;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import rxhttp.wrapper.param.RxHttp;

import tai.shujibo.okku.R;
import tai.shujibo.okku.base.BaseActivity;
import tai.shujibo.okku.entity.ApiConfig;
import tai.shujibo.okku.entity.PolicyInfoModel;
import tai.shujibo.okku.entity.PolicyModel;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1), as the config server's
 * getPolicyInfo answers it for that type.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        AnkoInternals.internalStartActivity(context, PrivacyActivity.class, new Pair[]{TuplesKt.to("type", type)});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        // A missing extra reads as 0, the privacy policy; any nonzero type gets the agreement
        // title.
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle(type == 0 ? "隐私政策" : "用户协议");
        TextView content = findViewById(R.id.content);
        // RxLife ties the request to this activity's lifecycle and delivers results on the main
        // thread, so the callbacks can touch views.
        RxHttp.postForm(ApiConfig.getPolicyInfo).add("type", type).asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this)).subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel result) {
                        // Only the success code shows getPrivContent, for either type; any other
                        // code shows the server's message instead.
                        content.setText(result.getCode() == PolicyModel.SUCCESSCODE ? result.getObj().getPrivContent() : result.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        content.setText("加载失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
