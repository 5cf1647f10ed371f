/*
 * Covers the bookshelf: adding a .txt file through AddsjActivity and the CheckFileActivity file
 * list, the list's storage-permission screen, and reading a stored book page by page in
 * TurnBookActivity. Files are written under Robolectric's external storage directory, and books
 * are stored in LitePal, which the tests read directly. Each started activity is built separately
 * from the one that started it, so result intents are passed back by hand with receiveResult.
 */
package tai.shujibo.okku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tai.shujibo.okku.activty.AddsjActivity;
import tai.shujibo.okku.activty.CheckFileActivity;
import tai.shujibo.okku.activty.TurnBookActivity;
import tai.shujibo.okku.entity.SjModel;

public class ShelfTest extends Robo {
    /**
     * Creates missing parent folders, then writes the text as UTF-8, replacing any earlier file.
     */
    private static File file(String path, String text) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    private static void grantStorage() {
        // Grants the permission on Robolectric's shadow application, so permission checks in the
        // app see it as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void addATxtBookFromStorageToTheShelf() throws Exception {
        file("a.txt", "甲");
        File nested = file("sub/b.txt", "乙");
        file("sub/c.pdf", "丙");
        grantStorage();
        // Starts the ad SDK first; the file list is later expected to hold one view in its banner
        // container.
        initAds();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tabShelf).performClick();
        idle(100);
        RecyclerView shelf = main.get().findViewById(R.id.rv);
        // An empty shelf shows a single empty-state label.
        assertEquals("暂无数据|", texts(shelf));
        main.get().findViewById(R.id.qib1).performClick();
        idle(100);
        Intent add = next(main.get());
        assertEquals(AddsjActivity.class.getName(), add.getComponent().getClassName());

        // cancelled: nothing saved
        AddsjActivity cancelled = Robolectric.buildActivity(AddsjActivity.class, add).setup().get();
        Intent pick = next(cancelled);
        shadowOf(cancelled).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(0, LitePal.count(SjModel.class));

        AddsjActivity addsj = Robolectric.buildActivity(AddsjActivity.class, add).setup().get();
        pick = next(addsj);
        CheckFileActivity files = Robolectric.buildActivity(CheckFileActivity.class, pick).setup().get();
        RecyclerView list = files.findViewById(R.id.list);
        until(() -> texts(list).contains(".txt"));
        String shown = texts(list);
        // b.txt lies in sub, so its row must show the name followed by the full path. c.pdf must
        // be filtered out.
        assertTrue(shown, shown.contains("a.txt|") && shown.contains("b.txt|" + nested.getPath() + "|"));
        assertFalse(shown, shown.contains("c.pdf"));
        assertEquals(1, ((ViewGroup) files.findViewById(R.id.bannerView)).getChildCount());
        // The tapped row is b.txt: it is row 1 when a.txt is listed first, and row 0 otherwise.
        HomeTest.tap(list, shown.indexOf("a.txt") < shown.indexOf("b.txt") ? 1 : 0);
        assertTrue(files.isFinishing());
        // The file list's result intent is handed to AddsjActivity by hand, which must then save
        // the book and finish.
        shadowOf(addsj).receiveResult(pick, Activity.RESULT_OK, shadowOf(files).getResultIntent());
        assertTrue(addsj.isFinishing());

        // Restarting without recreating the activity must reload the shelf into the same view,
        // which then lists the saved book.
        main.pause().stop().restart().start().resume();
        idle(100);
        assertEquals("b.txt|", texts(shelf));
    }

    @Test
    public void withoutPermissionTheEmptyViewLeadsToSettingsAndScansOnReturn() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_ERRORED for the all-files-access operation is expected to make the list show its
        // permission screen.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ActivityController<CheckFileActivity> controller = Robolectric.buildActivity(CheckFileActivity.class).setup();
        CheckFileActivity files = controller.get();
        View empty = files.findViewById(R.id.empty_view);
        assertTrue(texts(empty).contains("未授予储存权限，无法获取本地文件,是否去授权|"));
        withText(empty, "去授权").performClick();
        Intent settings = next(files);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent must open this app's own details page.
        assertEquals("package:tai.shujibo.okku", settings.getDataString());

        file("a.txt", "甲");
        grantStorage();
        RecyclerView list = files.findViewById(R.id.list);
        // Two reloads after the grant must each show exactly one row, so returning to the screen
        // rescans without adding duplicates.
        for (int reload = 0; reload < 2; reload++) {
            controller.pause().stop().restart().start().resume();
            until(() -> texts(list).contains("a.txt"));
            assertEquals(1, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void readsABookPageByPageAndResumes() throws Exception {
        StringBuilder text = new StringBuilder();
        // i / 500 gives 'a' for 0–499, 'b' for 500–999 and 'c' for 1000–1199. At 500 characters a
        // page the book has three pages, and the last one holds 200 'c's.
        for (int i = 0; i < 1200; i++) {
            text.append((char) ('a' + i / 500));
        }
        SjModel book = new SjModel();
        book.name = "三页书";
        book.path = file("book.txt", text.toString()).getPath();
        book.save();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabShelf).performClick();
        HomeTest.tap(main.findViewById(R.id.rv), 0);
        Intent read = next(main);
        TurnBookActivity reader = open(read);
        String shown = texts(reader.getWindow().getDecorView());
        // The first page must show the first 500 characters, followed by the previous-button label
        // and the 1/3 counter.
        assertTrue(shown, shown.contains("三页书|") && shown.contains(text.substring(0, 500) + "|上一页|1/3|"));
        reader.findViewById(R.id.next).performClick();
        reader.findViewById(R.id.next).performClick();
        assertEquals("3/3|", texts(reader.findViewById(R.id.page)));
        assertEquals(text.substring(1000) + "|", texts(reader.findViewById(R.id.content)));
        reader.findViewById(R.id.previous).performClick();
        assertEquals(text.substring(500, 1000) + "|", texts(reader.findViewById(R.id.content)));
        // After moving back to page 2 of 3, the stored num must be 1 and tatol must be 3.
        SjModel saved = LitePal.find(SjModel.class, book.id);
        assertEquals(1, saved.num);
        assertEquals(3, saved.tatol);
        // A new reader built from the same intent must resume on page 2.
        reader = open(read);
        assertEquals("2/3|", texts(reader.findViewById(R.id.page)));
    }
}
