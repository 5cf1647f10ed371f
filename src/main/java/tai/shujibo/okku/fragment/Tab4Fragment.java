/*
 * Sets up a quotes screen whose top bar has a right-hand text button that opens a single-picture
 * media picker through an ActivityResultLauncher. The launcher is registered in initView after the
 * button listener is attached. The listener reads it only when tapped, by which time registration
 * has already run.
 */
package tai.shujibo.okku.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParameter;
import com.quexin.pickmedialib.PickMediaResult;

import tai.shujibo.okku.R;
import tai.shujibo.okku.ad.AdFragment;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private ActivityResultLauncher<PickMediaParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // picture() restricts the picker to images and request code 1 tags the request; no
                // max is set here.
                PickMediaParameter parameter = new PickMediaParameter();
                parameter.picture();
                parameter.requestCode(1);
                pickLauncher.launch(parameter);
            }
        });
        // Receives a PickMediaResult each time the picker returns.
        pickLauncher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public void onActivityResult(PickMediaResult result) {
                result.isPicked();
            }
        });

    }

    @Override
    protected void afterInit() {
    }

}
