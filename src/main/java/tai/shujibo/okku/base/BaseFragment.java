/*
 * Base for tab fragments that fixes the setup order. The host context is kept at attach and the
 * layout inflates in onCreateView. Once ButterKnife has bound the fields, the optional hooks
 * initView, initData and initEvent run in that order.
 */
package tai.shujibo.okku.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Inflates the fragment's layout, binds its views, then calls initView, initData and initEvent.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected Context context;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initEvent() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast needs the host to be an Activity, which holds for fragments added through a
        // FragmentActivity.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so that all three hooks can use the bound fields.
        ButterKnife.bind(this, view);
        initView();
        initData();
        initEvent();
    }

    /** Shows the message in a tip over the screen that closes by itself after 1.5 s. */
    protected void showTip(View view, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(message)
                .create();
        tip.show();
        // The 1500 ms dismissal is posted through the given view, not the dialog.
        view.postDelayed(tip::dismiss, 1500);
    }
}
