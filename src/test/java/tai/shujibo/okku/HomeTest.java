/*
 * Robolectric tests for the home lists, the full article and book lists, the category and ranking
 * screens, and the interstitial gate. They depend on the seeded assets: 4 articles and 27 books.
 * The helpers tap a list row after scrolling it into view, then check that the next started screen
 * is ArticleDetailActivity and that its texts hold the expected title and content. The ad test
 * checks three cases: a due ad delays the action, the interval then lets the next action through
 * at once, and closed ads do too.
 */
package tai.shujibo.okku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import tai.shujibo.okku.activty.ArticleDetailActivity;
import tai.shujibo.okku.activty.FlActivity;
import tai.shujibo.okku.activty.ZzActivity;
import tai.shujibo.okku.ad.AdActivity;
import tai.shujibo.okku.ad.AdSettings;
import tai.shujibo.okku.entity.XsModel;

public class HomeTest extends Robo {
    static void tap(RecyclerView rv, int position) {
        // Scrolling first makes the RecyclerView bind a holder for the position, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rv.scrollToPosition(position);
        idle(100);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    static void assertDetail(Activity from, String title, String content) {
        // The detail intent must be the next screen started from the list's own activity.
        Intent detail = next(from);
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity shown = open(detail);
        String texts = texts(shown.getWindow().getDecorView());
        // Each expected text must be followed by a |, so the match has to end where a collected
        // text ends.
        assertTrue(texts, texts.contains(title + "|") && texts.contains(content + "|"));
    }

    private static FlActivity fl(int type) {
        // The type extra picks the screen: 1 to 7 and 9 filter by category, and 8 is the ranking.
        return Robolectric.buildActivity(FlActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void homeListsOpenDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView articles = main.findViewById(R.id.rv1);
        RecyclerView books = main.findViewById(R.id.rv2);
        // Home shows articles in a 3-column grid with 3 items, plus 6 books.
        assertEquals(3, ((GridLayoutManager) articles.getLayoutManager()).getSpanCount());
        assertEquals(3, articles.getAdapter().getItemCount());
        assertEquals(6, books.getAdapter().getItemCount());
        tap(articles, 1);
        // Position 1 is the second article on the home grid.
        assertDetail(main, "睡前十页", "每天睡前读十页，一年就是三千多页。不必贪多，重要的是不断。");
        tap(books, 0);
        assertDetail(main, "星河剑主", "少年在废弃的星图里找到一柄会说话的剑，剑说它等了三千年，只为陪一个肯听它讲故事的人走到银河尽头。");
    }

    @Test
    public void moreOpensAllArticlesAndAllBooks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.more).performClick();
        idle(100);
        ZzActivity articles = open(next(main));
        RecyclerView rv = articles.findViewById(R.id.rv);
        // All 4 seeded articles, one more than home shows.
        assertEquals(4, rv.getAdapter().getItemCount());
        tap(rv, 3);
        assertDetail(articles, "重读一本旧书", "十年后重读同一本书，变的往往不是书，而是读书的人。");
        main.findViewById(R.id.more2).performClick();
        idle(100);
        FlActivity books = open(next(main));
        rv = books.findViewById(R.id.rv);
        // All 27 seeded books: 3 in each of seven categories plus 6 in 玄幻, as the next test checks
        // by category.
        assertEquals(27, rv.getAdapter().getItemCount());
        tap(rv, 6);
        assertDetail(books, "寒江孤剑", "雪夜渡口，一个不会武功的船夫载过十二位剑客，第二天江湖上少了十一个名字。");
        // The top bar's back button must finish the screen.
        books.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(books.isFinishing());
    }

    @Test
    public void categoriesAndRanking() {
        // The index is the type extra; entries 0 and 8 are null because 0 is not tested and 8 is
        // the ranking screen.
        String[] types = {null, "武侠", "修仙", "谍战", "科幻", "历史", "青春", "娱乐圈小说", null, "玄幻"};
        for (int type = 1; type <= 9; type++) {
            if (type == 8) {
                continue;
            }
            RecyclerView rv = fl(type).findViewById(R.id.rv);
            FlActivity activity = (FlActivity) rv.getContext();
            // Type 9 has 6 books and every other category has 3; every listed book's type must
            // match its category.
            assertEquals(type == 9 ? 6 : 3, activity.getBookAdapter().getData().size());
            for (XsModel book : activity.getBookAdapter().getData()) {
                assertEquals(types[type], book.type);
            }
        }
        // Adds 213 history books, 第28本 to 第240本, so 240 books are stored in all.
        for (int i = 28; i <= 240; i++) {
            XsModel book = new XsModel();
            book.name = "第" + i + "本";
            book.type = "历史";
            book.save();
        }
        FlActivity rank = fl(8);
        RecyclerView rv = rank.findViewById(R.id.rv);
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // The ranking lists 20 books. The test expects the last 20 added, 第221本 to 第240本, in the
        // order they were saved.
        assertEquals(20, rank.getRankAdapter().getData().size());
        assertEquals("第221本", rank.getRankAdapter().getData().get(0).name);
        assertEquals("第240本", rank.getRankAdapter().getData().get(19).name);
        tap(rv, 0);
        // The added books have no content, so the detail's body text is empty.
        assertDetail(rank, "第221本", "");
        // A type beyond the table lists no books.
        assertEquals(0, fl(10).getBookAdapter().getData().size());
    }

    @Test
    public void interstitialGateShowsAnAdOnlyWhenDue() {
        initAds();
        // Zero puts the last close far in the past, so the interval has passed and an ad is due.
        AdActivity.lastAdClosedTime = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.more).performClick();
        idle(100);
        // No screen opens while the ad is showing.
        assertNull(next(main));
        idle(1000);
        // After the ad closes the action runs exactly once: ZzActivity opens and no further intent
        // follows.
        assertEquals(ZzActivity.class.getName(), next(main).getComponent().getClassName());
        assertNull(next(main));
        // lastAdClosedTime is now recent, so the next tap falls inside the interval.
        assertTrue(System.currentTimeMillis() - AdActivity.lastAdClosedTime < 5000);

        // the interval has not passed since that ad: the action runs at once
        main.findViewById(R.id.more2).performClick();
        idle(10);
        assertEquals(FlActivity.class.getName(), next(main).getComponent().getClassName());
        // ads off: at once too
        AdSettings.adClosed = true;
        // Reset to zero so that only adClosed can explain the immediate start.
        AdActivity.lastAdClosedTime = 0;
        main.findViewById(R.id.more).performClick();
        idle(10);
        assertEquals(ZzActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
