/*
 * Pages through a plain-text file in fixed blocks of PAGE_SIZE characters. initViews reads the
 * whole file as UTF-8, loads the book's SjModel by the id extra, recomputes the page count and
 * shows the saved page. The previous and next buttons call showPage, which clamps the number,
 * saves it and redraws.
 */
package tai.shujibo.okku.activty;

import android.content.Context;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import tai.shujibo.okku.R;
import tai.shujibo.okku.base.BaseActivity;
import tai.shujibo.okku.entity.SjModel;

/**
 * Reads a shelf book's .txt a page at a time. The page shown (num) and the page count (tatol) are
 * saved on the book's SjModel, so reopening it resumes at that page.
 */
public class TurnBookActivity extends BaseActivity {
    /**
     * Characters per page, counted in Java chars.
     */
    static final int PAGE_SIZE = 500;

    private SjModel book;
    private String text = "";
    private TextView content;
    private TextView page;

    public static void start(Context context, String name, String path, Long id) {
        AnkoInternals.internalStartActivity(context, TurnBookActivity.class,
                new Pair[]{TuplesKt.to("name", name), TuplesKt.to("path", path), TuplesKt.to("id", id)});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_book;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle(getIntent().getStringExtra("name"));
        content = findViewById(R.id.content);
        page = findViewById(R.id.page);
        try {
            // On failure text stays empty, so the error message set below is never replaced and
            // the book counts as one page.
            text = new String(Files.readAllBytes(Paths.get(getIntent().getStringExtra("path"))), StandardCharsets.UTF_8);
        } catch (IOException e) {
            content.setText("无法读取：" + e.getMessage());
        }
        book = LitePal.find(SjModel.class, getIntent().getLongExtra("id", 0));
        // Ceiling division with a floor of 1. For example, 1201 chars gives (1201+499)/500 = 3
        // pages, and an empty text gives 1.
        book.tatol = Math.max(1, (text.length() + PAGE_SIZE - 1) / PAGE_SIZE);
        findViewById(R.id.previous).setOnClickListener(v -> showPage(book.num - 1));
        findViewById(R.id.next).setOnClickListener(v -> showPage(book.num + 1));
        showPage(book.num);
    }

    private void showPage(int number) {
        // Clamps into 0..tatol-1. Previous on the first page and next on the last page stay put,
        // and a saved page beyond a shorter file lands on its last page.
        book.num = Math.max(0, Math.min(number, book.tatol - 1));
        book.save();
        if (!text.isEmpty()) {
            // For example, page index 2 of a 1201-char text shows chars 1000 to 1200.
            content.setText(text.substring(book.num * PAGE_SIZE, Math.min(text.length(), (book.num + 1) * PAGE_SIZE)));
        }
        // Shown one-based, so num 2 of 3 pages reads 3/3.
        page.setText((book.num + 1) + "/" + book.tatol);
    }
}
