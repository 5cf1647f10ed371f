/*
 * Lists every stored article and opens the tapped one after the shared ad gate. A tap stores the
 * row in currentModel and calls refreshContent. onRefreshDone runs after the ad closes, or at
 * once, then opens the detail screen for that row and clears it.
 */
package tai.shujibo.okku.activty;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import tai.shujibo.okku.R;
import tai.shujibo.okku.ad.AdActivity;
import tai.shujibo.okku.adapter.ZzAdapter;
import tai.shujibo.okku.entity.Zzmodel;

/**
 * Lists every article; a tap runs the interstitial gate, then opens the article.
 */
public final class ZzActivity extends AdActivity {
    /**
     * A static holder, so callers write ZzActivity.Companion.start(context).
     */
    public static final Companion Companion = new Companion();

    private final ZzAdapter adapter = new ZzAdapter();
    /**
     * Set only between a tap and onRefreshDone. Null means no article is waiting, so a done call
     * without a tap opens nothing.
     */
    private Zzmodel currentModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fl;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("文章");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is needed here because the lambda's first parameter shadows the field.
            currentModel = this.adapter.getItem(position);
            refreshContent();
        });
        adapter.setList(LitePal.findAll(Zzmodel.class));
    }

    @Override
    protected void onRefreshDone() {
        super.onRefreshDone();
        if (currentModel != null) {
            ArticleDetailActivity.start(context, currentModel.name, currentModel.content);
        }
        // Cleared after each run, so one tap opens its article only once.
        currentModel = null;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context) {
            AnkoInternals.internalStartActivity(context, ZzActivity.class, new Pair[0]);
        }
    }
}
