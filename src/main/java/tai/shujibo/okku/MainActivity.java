/*
 * Drives the bottom tab bar. A click on any of the six tab views swaps a fresh fragment into the
 * container and marks only that tab selected. initViews wires the clicks and then shows the home
 * tab, so the screen has content right after creation.
 */
package tai.shujibo.okku;

import android.view.View;

import androidx.fragment.app.Fragment;

import tai.shujibo.okku.base.BaseActivity;
import tai.shujibo.okku.fragment.HomeFrament;
import tai.shujibo.okku.fragment.SettingFragment;
import tai.shujibo.okku.fragment.Tab2Frament;
import tai.shujibo.okku.fragment.Tab3Frament;
import tai.shujibo.okku.fragment.Tab4Fragment;
import tai.shujibo.okku.fragment.TestFragment;

/**
 * The tabs: each button below shows its fragment in the container; 首页 shows first.
 */
public class MainActivity extends BaseActivity {
    /**
     * Every id here must exist in activity_main, because initViews and the selection loop look
     * each one up.
     */
    private static final int[] TABS = {R.id.tabHome, R.id.tabShelf, R.id.tabRandom, R.id.tabQuote, R.id.tabMine, R.id.tabTest};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this::showTab);
        }
        showTab(findViewById(R.id.tabHome));
    }

    private void showTab(View tab) {
        Fragment fragment;
        int id = tab.getId();
        if (id == R.id.tabShelf) {
            fragment = new Tab2Frament();
        } else if (id == R.id.tabRandom) {
            fragment = new Tab3Frament();
        } else if (id == R.id.tabQuote) {
            fragment = new Tab4Fragment();
        } else if (id == R.id.tabMine) {
            fragment = new SettingFragment();
        } else if (id == R.id.tabTest) {
            fragment = new TestFragment();
        } else {
            // Any id not matched above, tabHome included, falls through to the home fragment.
            fragment = new HomeFrament();
        }
        for (int other : TABS) {
            findViewById(other).setSelected(other == id);
        }
        // replace drops the previous tab's fragment, so a tab reopens with fresh state. commitNow
        // applies the change synchronously, so the fragment's views exist when this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }
}
