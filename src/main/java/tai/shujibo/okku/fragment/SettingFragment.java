/*
 * The settings tab shows a personalization toggle, feedback and two privacy pages. Its toggle icon
 * mirrors AdSdkManager's personalization flag, and the toggle is shown only for one channel
 * string.
 */
package tai.shujibo.okku.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.shujibo.okku.R;
import tai.shujibo.okku.ad.AdSdkManager;
import tai.shujibo.okku.activty.FeedbackActivity;
import tai.shujibo.okku.activty.PrivacyActivity;
import tai.shujibo.okku.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.policy)
    ImageView policy;
    @BindView(R.id.feedback)
    ImageView feedback;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.layoutPrivacy)
    ImageView layoutPrivacy;
    @BindView(R.id.bg)
    ImageView bg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initData() {
        topbar.setTitle("我的");
        // The icon is set from the stored flag each time data is set up, so it matches the current
        // setting even when the toggle is hidden.
        if (AdSdkManager.isPersonalized()){
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        }else{
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // Only the exact channel string "vivo" makes the toggle visible; any other value hides it
        // with GONE, which also frees its layout space.
        if ("vivo".equals(getString(R.string.channel))){
            qib_user_notice.setVisibility(View.VISIBLE);
        }else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            // Unknown ids return without doing anything, so views that are bound but not handled,
            // such as bg, are ignored.
            default:
                return;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                return;
            case R.id.qib_user_notice:
                // The click flips the current state: the icon, the stored flag and a toast are all
                // changed together, so they stay in step.
                if (AdSdkManager.isPersonalized()){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalized(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                }else{
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalized(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                return;
            case R.id.layoutPrivacy:
                // Both privacy entries open the same activity; only the integer argument, 0 here
                // and 1 for policy, tells them apart.
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                return;
        }
    }
}
