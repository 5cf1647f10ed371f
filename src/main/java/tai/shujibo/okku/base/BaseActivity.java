package tai.shujibo.okku.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the screen's layout, binds its views and calls initViews. onReload runs each time the
 * screen comes back after another one covered it, e.g. the permission settings page. While the
 * screen shows, QMUI's skin manager tints its QMUI views (the top bar's back arrow among them).
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity context;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews so subclasses can use context there.
        context = this;
        setContentView(getLayoutId());
        // After setContentView, so the annotated views exist when bound; initViews then runs with
        // them set.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so the skin manager holds no stopped screen.
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        QMUISkinManager.defaultInstance(this).unRegister(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart only follows onStop, so onReload runs on a return and never on the first open.
        onReload();
    }

    protected void onReload() {
    }

    protected void showLoading(String message) {
        // Closes any dialog already up, so at most one loading dialog shows.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
