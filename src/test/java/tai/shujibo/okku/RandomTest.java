/*
 * Exercises the random-book tab. A tap on qib1 shows the rolling image iv for a while, then the
 * result cover ivc with a book name in tvc. roll() looks that name up in LitePal so the test can
 * check the book's category. The activity is kept in a field so that roll() works on the tab
 * openRandomTab() opened, and the controller is returned for tests that drive the lifecycle.
 */
package tai.shujibo.okku;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import tai.shujibo.okku.entity.XsModel;

public class RandomTest extends Robo {
    private MainActivity main;

    /**
     * In these tests the roll has ended within 1500 ms of looper time. The name shown is mapped
     * back to its stored XsModel, or to null if no row has that name.
     */
    private XsModel roll() {
        main.findViewById(R.id.qib1).performClick();
        idle(10);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ivc).getVisibility());
        idle(1500);
        assertEquals(View.GONE, main.findViewById(R.id.iv).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivc).getVisibility());
        String name = ((TextView) main.findViewById(R.id.tvc)).getText().toString();
        return LitePal.where("name = ?", name).findFirst(XsModel.class);
    }

    private ActivityController<MainActivity> openRandomTab() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        main.findViewById(R.id.tabRandom).performClick();
        idle(10);
        return app;
    }

    @Test
    public void rollShowsARandomBookAndItsCoverOpensIt() {
        openRandomTab();
        XsModel book = roll();
        assertEquals("玄幻", book.type);
        // Tapping the cover must open the same book's detail, checked against its stored name and
        // content.
        main.findViewById(R.id.ivc).performClick();
        idle(10);
        HomeTest.assertDetail(main, book.name, book.content);
    }

    @Test
    public void leavingTheAppWhileTheDiceRollsDoesNotCrash() {
        ActivityController<MainActivity> app = openRandomTab();
        main.findViewById(R.id.qib1).performClick();
        idle(10);
        // Destroys the activity while the roll's 1500 ms is still pending. The test passes if
        // running that pending work afterwards throws nothing.
        app.pause().stop().destroy();
        idle(1500);
    }

    @Test
    public void chosenCategoryIsHighlightedAndEachOfItsBooksCanBeRolled() {
        openRandomTab();
        main.findViewById(R.id.tv3).performClick();
        idle(10);
        int[] tabs = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4};
        for (int tab : tabs) {
            TextView tv = main.findViewById(tab);
            // Only the chosen tab (tv3) gets white text and the selected background. The other
            // three stay black with the unselected one.
            boolean chosen = tab == R.id.tv3;
            assertEquals(chosen ? Color.WHITE : Color.BLACK, tv.getCurrentTextColor());
            assertEquals(chosen ? R.mipmap.tab3_select : R.mipmap.tab3_noselect,
                    shadowOf(tv.getBackground()).getCreatedFromResId());
        }
        Set<String> names = new HashSet<>();
        // Thirty rolls must reach three different books. If each roll picked evenly among three
        // books, the chance that one never came up would be about 3 × (2/3)^30, roughly 0.00002.
        for (int i = 0; i < 30; i++) {
            XsModel book = roll();
            assertEquals("武侠", book.type);
            names.add(book.name);
        }
        assertEquals(3, names.size());
    }
}
