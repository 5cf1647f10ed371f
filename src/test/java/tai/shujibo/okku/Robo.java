/*
 * Base for the app's Robolectric tests. Before each test it makes a temporary folder served by a
 * ConfigServer and points the api.baseUrl property at that server. It also resets static ad and
 * click state that would otherwise carry over between tests in one JVM. Subclasses write the
 * server's files with config(), then drive activities with the static helpers: until and idle
 * advance the main looper, next pops started intents, open builds the target activity, and
 * withText and texts read view text.
 */
package tai.shujibo.okku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import configserver.ConfigServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.shujibo.okku.ad.AdActivity;
import tai.shujibo.okku.ad.AdSettings;

/** Base of the tests: fresh ad state, and a config server on 127.0.0.1 with the test's own files. */
@RunWith(RobolectricTestRunner.class)
public abstract class Robo {
    /**
     * A new temporary folder for each test; config() writes its files here.
     */
    protected Path data;
    private ConfigServer server;

    @Before
    public void resetState() throws Exception {
        data = Files.createTempDirectory("config");
        server = new ConfigServer(data);
        System.setProperty("api.baseUrl", server.baseUrl());
        // a device has an external storage volume; Robolectric's Environment is given one
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // These statics live as long as the JVM, so each test starts from the values set here: ads
        // on, no vacation mode, ids taken from the app's string resources, a 60000 ms ad interval,
        // and a last-close time of now.
        AdSettings.adClosed = false;
        AdSettings.vacationMode = 0;
        AdSettings.codeId = RuntimeEnvironment.getApplication().getString(R.string.ad_splash_code_id);
        AdSettings.appId = RuntimeEnvironment.getApplication().getString(R.string.ad_app_id);
        AdActivity.adIntervalMs = 60 * 1000;
        AdActivity.lastAdClosedTime = System.currentTimeMillis();
        AdActivity.adGateOpen = true;
        // The SDK's init flag is a private static, so it is set back by reflection.
        reset(TTAdSdk.class, "initSuccess", false);
        // a tap re-enables taps through a post that the last test's looper may not have run
        reset(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Sets a static boolean field by name. The null target works only because the field is static,
     * and a field that does not exist throws NoSuchFieldException.
     */
    private static void reset(Class<?> type, String field, boolean value) throws Exception {
        java.lang.reflect.Field flag = type.getDeclaredField(field);
        flag.setAccessible(true);
        flag.setBoolean(null, value);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void config(String name, String json) throws Exception {
        // Files.writeString creates or truncates the file, so a second call with the same name
        // replaces the earlier content.
        Files.writeString(data.resolve(name), json);
    }

    /** Runs the main looper, and lets time pass, until the condition holds (at most 10 s). */
    public static void until(BooleanSupplier condition) {
        // The 10 s limit is real time. Each pass advances the looper clock by 100 ms and then
        // sleeps 10 ms, so other threads can make progress; a task posted 1000 ms ahead therefore
        // needs about 10 passes.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main-looper tasks that fall due within the given span of looper time, without
     * waiting in real time.
     */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next activity the given one started, or null. */
    public static Intent next(Activity activity) {
        // Robolectric removes the intent from its queue of started activities, so a second call
        // returns the next one, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) classOf(intent);
        // T is inferred from the caller; if it does not match the intent's class, the cast fails
        // at the call site.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // The intent must name its component explicitly.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the ad SDK stand-in, as LauncherActivity does when ads are on. */
    public static void initAds() {
        tai.shujibo.okku.ad.AdSdkManager.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        // Advances the looper 10 ms, so anything the init posted runs before the test goes on.
        idle(10);
    }

    /** The first view under root that shows the text. */
    public static View withText(View root, String text) {
        // contentEquals compares characters, so a styled or non-String text still matches. The
        // search is depth first, in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every text shown under the view, joined by "|". */
    public static String texts(View view) {
        // For a layout holding TextViews "A" and "B", the result is "A|B|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // QMUIQQFaceView is read through its own getText(), so its text is included as well.
        if (view instanceof com.qmuiteam.qmui.qqface.QMUIQQFaceView) {
            all.append(((com.qmuiteam.qmui.qqface.QMUIQQFaceView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
