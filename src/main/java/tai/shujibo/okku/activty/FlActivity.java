/*
 * Shows a list of XsModel rows read from the LitePal database, chosen by the integer "type" extra,
 * and opens ArticleDetailActivity for the book the user taps. Companion.start launches it with
 * that extra. A tap on either adapter stores the row in currentModel and calls refreshContent. The
 * detail screen opens only later, from onRefreshDone, which then clears currentModel. Found views
 * are cached in viewCache by id.
 */
package tai.shujibo.okku.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import tai.shujibo.okku.R;
import tai.shujibo.okku.ViewIds;
import tai.shujibo.okku.ad.AdActivity;
import tai.shujibo.okku.adapter.BookAdapter;
import tai.shujibo.okku.adapter.GridRankAdapter;
import tai.shujibo.okku.base.BaseActivity;
import tai.shujibo.okku.entity.XsModel;

public final class FlActivity extends AdActivity  {
    public static final Companion Companion = new Companion();

    /**
     * Row adapter used for every type except 8; the click listener attached in initViews applies
     * only to it.
     */
    private BookAdapter adapter = new BookAdapter();

    /**
     * Three-column grid adapter used only for type 8, which also gets its own click listener.
     */
    private GridRankAdapter rankAdapter = new GridRankAdapter();

    /**
     * Book picked by the last tap, or null when no open is pending.
     */
    private XsModel currentModel;

    private HashMap<Integer, View> viewCache;

    /**
     * Lets the anonymous listeners reach the activity's context field from the outer class.
     */
    public static final BaseActivity getHostActivity(FlActivity activity) {
        return activity.context;
    }

    public static final void reloadData(FlActivity activity) {
        activity.refreshContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fl;
    }

    @Override
    protected void initViews() {
        RecyclerView rv = (RecyclerView) findCachedViewById(ViewIds.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                setCurrentModel(FlActivity.this.getBookAdapter().getItem(position));
                reloadData(FlActivity.this);
            }
        });


        QMUITopBarLayout topbar = (QMUITopBarLayout) findCachedViewById(ViewIds.topBar);
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FlActivity.this.finish();
            }
        });

        topbar.setTitle("热门书籍");
        BaseQuickAdapter targetAdapter;

        List list;
        
        // Example: type 3 keeps the linear list and loads rows whose type column equals the string
        // in that case. Types 1 to 7 and 9 each filter on one such string, and type 0 loads all
        // rows.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                targetAdapter = adapter;
                list = LitePal.findAll(XsModel.class);
                break;
            case 1:
                targetAdapter = adapter;
                list = LitePal.where("type = ?", "武侠").find(XsModel.class);
                break;
            case 2:
                targetAdapter = adapter;
                list = LitePal.where("type = ?", "修仙").find(XsModel.class);
                break;
            case 3:
                targetAdapter = adapter;
                list = LitePal.where("type = ?", "谍战").find(XsModel.class);
                break;
            case 4:
                targetAdapter = adapter;
                list = LitePal.where("type = ?", "科幻").find(XsModel.class);
                break;
            case 5:
                targetAdapter = adapter;
                list = LitePal.where("type = ?", "历史").find(XsModel.class);
                break;
            case 6:
                targetAdapter = adapter;
                list = LitePal.where("type = ?", "青春").find(XsModel.class);
                break;
            case 7:
                targetAdapter = adapter;
                list = LitePal.where("type = ?", "娱乐圈小说").find(XsModel.class);
                break;
            case 8:
                // Type 8 swaps in the grid layout and rank adapter and retitles the bar; it loads
                // 20 rows after skipping the first 220 in the database's default order.
                topbar.setTitle("排行榜");
                rv.setLayoutManager(new GridLayoutManager(context, 3));
                rv.setAdapter(rankAdapter);
                rankAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        setCurrentModel(FlActivity.this.getRankAdapter().getItem(position));
                        reloadData(FlActivity.this);
                    }
                });
                targetAdapter = rankAdapter;
                list = LitePal.limit(20).offset(220).find(XsModel.class);
                break;
            case 9:
                targetAdapter = adapter;
                list = LitePal.where("type = ?", "玄幻").find(XsModel.class);
                break;
            // Any other value returns before setList, leaving the list empty under the default
            // title.
            default:
                return;
        }

        // Only the adapter chosen above gets the rows; the other one stays empty.
        targetAdapter.setList(list);


    }

    @Override
    protected void onRefreshDone() {
        super.onRefreshDone();

        RecyclerView rv = (RecyclerView) findCachedViewById(ViewIds.rv);
        // Runs on the UI thread after the current message. Clearing currentModel afterwards means
        // a refresh with no new tap opens nothing.
        rv.post(new Runnable() {
            @Override
            public final void run() {
                if (currentModel != null) {

                    // The detail screen gets the book's name and content directly as arguments.
                    ArticleDetailActivity.start(getHostActivity(FlActivity.this), currentModel.name, currentModel.content);
                }

                currentModel = null;


            }
        });

    }

    /**
     * Creates the cache on first use. A null result from findViewById is stored, but get then
     * returns null again, so a missing id is looked up afresh on every call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final BookAdapter getBookAdapter() {
        return adapter;
    }

    public final GridRankAdapter getRankAdapter() {
        return rankAdapter;
    }

    public final XsModel getCurrentModel() {
        return this.currentModel;
    }

    public final void setCurrentModel(XsModel model) {
        this.currentModel = model;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Starts FlActivity from any context with the given type as the "type" extra that
         * initViews reads.
         */
        public final void start(Context context, int type) {
            AnkoInternals.internalStartActivity(context, FlActivity.class, new Pair[]{TuplesKt.to("type", type)});
        }
    }


}
