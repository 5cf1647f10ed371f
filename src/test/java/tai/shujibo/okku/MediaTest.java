/*
 * Checks the pickers on MainActivity's quote and test tabs. Each button must start an
 * ACTION_GET_CONTENT intent with the right MIME type and multiple-selection flag. The result, fed
 * back through Robolectric's receiveResult, must show up as a tip dialog naming the path or the
 * number of picked items. tip() reads whichever dialog was shown last, so each check follows its
 * result directly.
 */
package tai.shujibo.okku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MediaTest extends Robo {
    /**
     * Builds a fresh MainActivity and switches to the given tab. The 10 ms idle runs work the
     * click posted before the tab's views are used.
     */
    private static MainActivity tab(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(id).performClick();
        idle(10);
        return main;
    }

    /**
     * The lookup's default is the opposite of the expected value, so a missing
     * EXTRA_ALLOW_MULTIPLE fails the check instead of passing by default.
     */
    private static Intent pick(MainActivity main, int button, String type, boolean multiple) {
        main.findViewById(button).performClick();
        Intent intent = next(main);
        assertEquals(Intent.ACTION_GET_CONTENT, intent.getAction());
        assertEquals(type, intent.getType());
        assertEquals(multiple, intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, !multiple));
        return intent;
    }

    /**
     * Gives an empty string when no dialog exists, so the contains() checks fail with a readable
     * message rather than a NullPointerException.
     */
    private static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void quoteTabAndSinglePictureShowThePickedPath() {
        MainActivity quotes = tab(R.id.tabQuote);
        withText(quotes.getWindow().getDecorView(), "选择").performClick();
        assertEquals("image/*", next(quotes).getType());

        MainActivity main = tab(R.id.tabTest);
        Intent intent = pick(main, R.id.pickPicture, "image/*", false);
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/a.jpg")));
        assertTrue(tip(), tip().contains("/sdcard/DCIM/a.jpg|"));
    }

    @Test
    public void multiplePicksAreCountedAndACancelShowsNothing() {
        MainActivity main = tab(R.id.tabTest);
        Intent intent = pick(main, R.id.pickPictures, "image/*", true);
        // A ClipData holding three URIs is the form a multiple pick returns, and the tip is
        // expected to count 3.
        ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/1.jpg"));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/2.jpg")));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/3.jpg")));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, data);
        assertTrue(tip(), tip().contains("选择了3张图片|"));
        // Lets two seconds of posted work run before the next pick starts.
        idle(2000);

        intent = pick(main, R.id.pickAudio, "audio/*", true);
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, data);
        assertTrue(tip(), tip().contains("选择了3个音频|"));
        idle(2000);

        intent = pick(main, R.id.pickVideo, "video/*", true);
        // A cancel with no data must not show a new tip. The latest dialog is still the audio tip
        // from above, and it must no longer be showing.
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
