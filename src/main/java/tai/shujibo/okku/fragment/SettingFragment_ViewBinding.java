/*
 * Connects SettingFragment's fields to views in the inflated layout and sends taps on four of them
 * to viewClick. topbar and bg are bound but get no listener.
 */
package tai.shujibo.okku.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.shujibo.okku.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        // A missing qib_user_notice view throws here, even on channels where initData later hides
        // it.
        View view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // A quick second tap is dropped by the debouncing listener, so the toggle cannot flip
        // twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
        // Like the other three clickable views, feedback is fetched as a View, cast into its
        // field, then given a listener that calls viewClick.
        View view2 = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'viewClick'");
        target.feedback = Utils.castView(view2, R.id.feedback, "field 'feedback'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.layoutPrivacy, "field 'layoutPrivacy' and method 'viewClick'");
        target.layoutPrivacy = Utils.castView(view3, R.id.layoutPrivacy, "field 'layoutPrivacy'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // This is the fourth and last clickable view bound; viewClick tells all four apart by view
        // id.
        View view4 = Utils.findRequiredView(source, R.id.policy, "field 'policy' and method 'viewClick'");
        target.policy = Utils.castView(view4, R.id.policy, "field 'policy'", ImageView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    /**
     * Nothing is released, so fields and listeners stay attached after unbind.
     */
    @Override
    public void unbind() {
    }
}
