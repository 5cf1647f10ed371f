/*
 * Demonstrates the media picker library with four buttons, each launching a PickMediaParameter
 * request: one picture, or up to nine pictures, videos or audio files, tagged with request codes 1
 * to 4. The launcher is registered in onAttach. Its callback reports the outcome through showTip,
 * anchored to the top bar and chosen by the returned request code. Views are looked up by id
 * through findCachedView, which fills a lazily created map. onDestroyView clears that map so a
 * recreated view hierarchy is looked up afresh.
 */
package tai.shujibo.okku.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParameter;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.HashMap;

import tai.shujibo.okku.R;
import tai.shujibo.okku.ViewIds;
import tai.shujibo.okku.base.BaseFragment;

public final class TestFragment extends BaseFragment {
    /**
     * Map from id to view, created on the first lookup; it keeps old views until clearViewCache
     * runs.
     */
    private HashMap<Integer, View> viewCache;
    private ActivityResultLauncher<PickMediaParameter> pickLauncher;

    /**
     * Static bridge to the inherited instance showTip, used from the result callback.
     */
    public static final void showTip(TestFragment fragment, View view, String message) {
        fragment.showTip(view, message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle(R.string.app_name);
        ((Button) findCachedView(ViewIds.pickPicture)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The launcher is null until onAttach has run, so each handler checks it before
                // launching.
                ActivityResultLauncher<PickMediaParameter> pick = getPickLauncher(TestFragment.this);
                if (pick != null) {
                    PickMediaParameter parameter = new PickMediaParameter();
                    parameter.picture();
                    parameter.requestCode(1);
                    pick.launch(parameter);
                }
            }
        });
        ((Button) findCachedView(ViewIds.pickPictures)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher<PickMediaParameter> pick = getPickLauncher(TestFragment.this);
                if (pick != null) {
                    PickMediaParameter parameter = new PickMediaParameter();
                    parameter.picture();
                    // max(9) caps the selection at nine items; the single-picture request sets no
                    // cap.
                    parameter.max(9);
                    parameter.requestCode(2);
                    pick.launch(parameter);
                }
            }
        });
        ((Button) findCachedView(ViewIds.pickVideo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher<PickMediaParameter> pick = getPickLauncher(TestFragment.this);
                if (pick != null) {
                    PickMediaParameter parameter = new PickMediaParameter();
                    parameter.video();
                    parameter.max(9);
                    parameter.requestCode(3);
                    pick.launch(parameter);
                }
            }
        });
        ((Button) findCachedView(ViewIds.pickAudio)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher<PickMediaParameter> pick = getPickLauncher(TestFragment.this);
                if (pick != null) {
                    PickMediaParameter parameter = new PickMediaParameter();
                    parameter.audio();
                    parameter.max(9);
                    parameter.requestCode(4);
                    pick.launch(parameter);
                }
            }
        });
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Checks the map first and falls back to findViewById on the current root. If an id is absent
     * from the layout, null is stored, and the next call searches again because a null hit is
     * treated as a miss.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View cachedView = viewCache.get(id);
        if (cachedView == null) {
            View root = getView();
            // Before the view is created or after it is gone, getView returns null, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            cachedView = root.findViewById(id);
            viewCache.put(id, cachedView);
        }
        return cachedView;
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // Registered in onAttach so the launcher exists before any button can be tapped; results
        // where nothing was picked fall through and show no tip.
        pickLauncher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public final void onActivityResult(PickMediaResult it) {
                if (it.isPicked()) {
                    switch (it.getRequestCode()) {
                        case 1:
                            // Code 1 shows the path of the first picked item, codes 2 to 4 show
                            // only the count, and any other code is ignored.
                            showTip(TestFragment.this, findCachedView(ViewIds.topBar), it.getResultData().get(0).getPath());
                            return;
                        case 2:
                            showTip(TestFragment.this, findCachedView(ViewIds.topBar), "选择了" + it.getResultData().size() + "张图片");
                            return;
                        case 3:
                            showTip(TestFragment.this, findCachedView(ViewIds.topBar), "选择了" + it.getResultData().size() + "个视频");
                            return;
                        case 4:
                            showTip(TestFragment.this, findCachedView(ViewIds.topBar), "选择了" + it.getResultData().size() + "个音频");
                            return;
                        default:
                            return;
                    }
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops references to the old views, so the next view
        // hierarchy is searched instead of returning detached views.
        clearViewCache();
    }

    /**
     * Returns the field as is, which is null before onAttach.
     */
    public static final ActivityResultLauncher getPickLauncher(TestFragment fragment) {
        return fragment.pickLauncher;
    }

}
