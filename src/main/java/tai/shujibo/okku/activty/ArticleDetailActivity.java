/*
 * Shows one article or book text under a top bar with a back button. Callers use start, which
 * packs the title and content as intent extras; initViews reads them back.
 */
package tai.shujibo.okku.activty;

import android.content.Context;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import tai.shujibo.okku.R;
import tai.shujibo.okku.base.BaseActivity;

/**
 * Shows an article or a book: its title in the top bar and its content below.
 */
public class ArticleDetailActivity extends BaseActivity {

    public static void start(Context context, String title, String content) {
        // Anko's helper builds an explicit intent with the pairs as extras and starts it from the
        // given context.
        AnkoInternals.internalStartActivity(context, ArticleDetailActivity.class,
                new Pair[]{TuplesKt.to("title", title), TuplesKt.to("content", content)});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        // The back button only finishes this screen, which returns the user to the caller.
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.content)).setText(getIntent().getStringExtra("content"));
    }
}
