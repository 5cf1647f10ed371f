/*
 * The home tab: two lists are filled from LitePal when data is set up, and each click stores an
 * action plus a position before asking for an ad. afterInit then reads that stored state and
 * starts the matching screen. So pendingAction and pendingPosition carry a click across the ad
 * step, and the list order must not change in between.
 */
package tai.shujibo.okku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.litepal.LitePal;

import tai.shujibo.okku.R;
import tai.shujibo.okku.activty.ArticleDetailActivity;
import tai.shujibo.okku.activty.FlActivity;
import tai.shujibo.okku.activty.ZzActivity;
import tai.shujibo.okku.ad.AdFragment;
import tai.shujibo.okku.adapter.BookAdapter;
import tai.shujibo.okku.adapter.ZzAdapter;
import tai.shujibo.okku.entity.XsModel;
import tai.shujibo.okku.entity.Zzmodel;

/**
 * Clicks are recorded as pendingAction codes and run later in afterInit: 0 opens more
 * articles, 1 opens more books, 2 opens an article item, 3 opens a book item, and -1 does nothing.
 */
public class HomeFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bg1)
    ImageView bg1;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.more2)
    TextView more2;
    @BindView(R.id.bg2)
    ImageView bg2;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    BookAdapter xsAdapter;
    ZzAdapter zzAdapter;
    private int pendingAction = -1;
    /**
     * Stays -1 for the "more" buttons; only item clicks set it to the adapter position.
     */
    private int pendingPosition = -1;

    /**
     * Records the tapped article position before showAd, so the runnable in afterInit can find the
     * same item later.
     */
    private void onZzItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingAction = 2;
        pendingPosition = position;
        showAd();
    }
    private void onXsItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingAction = 3;
        pendingPosition = position;
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initData() {
        topbar.setTitle("首页");
        // Three columns with limit(3) below fill exactly one grid row.
        rv1.setLayoutManager(new GridLayoutManager(context,3));
        zzAdapter = new ZzAdapter();
        rv1.setAdapter(zzAdapter);
        zzAdapter.setOnItemClickListener((adapter, view, position) -> onZzItemClick(adapter,view,position));
        // LitePal.limit(3) returns at most three rows; with fewer stored, the grid just shows
        // fewer.
        zzAdapter.setList(LitePal.limit(3).find(Zzmodel.class));
        rv2.setLayoutManager(new LinearLayoutManager(activity));
        xsAdapter = new BookAdapter();
        rv2.setAdapter(xsAdapter);
        xsAdapter.setOnItemClickListener((adapter, view, position) -> onXsItemClick(adapter,view,position));
        // Only books whose type equals "玄幻" are listed, at most six. The match is exact, so other
        // type values are left out.
        xsAdapter.setList(LitePal.where("type = ?", "玄幻").limit(6).find(XsModel.class));
    }

    /**
     * Ids other than the two "more" buttons return early, so showAd runs only after pendingAction
     * has been set.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.more:
                pendingAction = 0;
                break;
            case R.id.more2:
                pendingAction = 1;
                break;
        }
        showAd();
    }

    @Override
    protected void afterInit() {
        // Posting to topbar runs the switch later on the UI thread, not inside this call.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // The default branch covers -1, so with no recorded click nothing is started.
                switch (pendingAction) {
                    default:
                        return;
                    case 0:
                        ZzActivity.Companion.start(activity);
                        break;
                    case 1:
                        FlActivity.Companion.start(activity,0);
                        break;
                    case 2:
                        // pendingPosition must still index an existing item; if the list had
                        // shrunk since the click, getItem would fail.
                        ArticleDetailActivity.start(activity,zzAdapter.getItem(pendingPosition).name,zzAdapter.getItem(pendingPosition).content);
                    break;
                    case 3:
                        ArticleDetailActivity.start(activity,xsAdapter.getItem(pendingPosition).name,xsAdapter.getItem(pendingPosition).content);
                    break;
                }
            }
        });
    }
}
