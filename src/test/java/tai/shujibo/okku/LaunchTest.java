/*
 * Drives LauncherActivity under Robolectric against per-test config files and checks what the
 * startup config decides: whether the splash ad shows, which ad flags end up in AdSettings and
 * AdActivity, and that the launcher ends by starting MainActivity. Each test writes its JSON
 * through config() before building the launcher. launch() then waits for the hand-off and returns
 * the finished launcher, so a test can still inspect its views.
 */
package tai.shujibo.okku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;

import tai.shujibo.okku.activty.LauncherActivity;
import tai.shujibo.okku.ad.AdActivity;
import tai.shujibo.okku.ad.AdSettings;

public class LaunchTest extends Robo {
    /**
     * Runs the main looper until the launcher finishes, then pops the activity it started and
     * requires it to be MainActivity. The returned launcher is finished, but its views can still
     * be read.
     */
    private LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        until(launcher::isFinishing);
        Intent main = next(launcher);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return launcher;
    }

    @Test
    public void launcherShowsSplashThenMainWithTabs() throws Exception {
        config("9.json", "{\"closeAd\":-1,\"obj\":{\"status\":\"1\",\"vivo\":\"1.0\"}}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The splash container must become visible before the launcher finishes, so the ad step is
        // taken rather than skipped.
        until(() -> launcher.findViewById(R.id.mSplashContainer).getVisibility() == View.VISIBLE);
        until(launcher::isFinishing);
        Intent main = next(launcher);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = open(main);
        String shown = texts(activity.getWindow().getDecorView());
        // texts() ends every TextView's text with "|", so each check matches a whole label and not
        // just the start of a longer one.
        assertTrue(shown, shown.contains("首页|") && shown.contains("星河剑主|") && shown.contains("读书的三种速度|"));
    }

    @Test
    public void channelConfigRules() throws Exception {
        // With closeAd -1 and status "0", the expected result is ads closed, vacation mode 0, a
        // 300000 ms (5 × 60 × 1000) ad interval, and a splash container left GONE.
        config("9.json", "{\"closeAd\":-1,\"vacation\":1,\"obj\":{\"status\":\"0\",\"vivo\":\"1.1\",\"baidu\":\"5\"}}");
        LauncherActivity launcher = launch();
        assertTrue(AdSettings.adClosed);
        assertEquals(0, AdSettings.vacationMode);
        assertEquals(5 * 60 * 1000, AdActivity.adIntervalMs);
        assertEquals(View.GONE, launcher.findViewById(R.id.mSplashContainer).getVisibility());

        // vivo with closeAd other than -1: closeAd decides, whatever the channel entry says
        config("9.json", "{\"closeAd\":0,\"vacation\":1,\"obj\":{\"status\":\"1\",\"vivo\":\"1.1\",\"meizu\":\"2\",\"baidu\":\"x\"}}");
        // Robo resets these statics only before each test, so this launch starts from the flags
        // the launch above left.
        launch();
        assertFalse(AdSettings.adClosed);
        assertEquals(2, AdSettings.vacationMode);
        assertEquals(5 * 60 * 1000, AdActivity.adIntervalMs);

        // closeAd 1 is expected to close ads even though status is "1".
        config("9.json", "{\"closeAd\":1,\"vacation\":1,\"obj\":{\"status\":\"1\",\"vivo\":\"1.0\"}}");
        launch();
        assertTrue(AdSettings.adClosed);
        assertEquals(1, AdSettings.vacationMode);
    }

    @Test
    public void withoutCodeIdTheAppKeyIsAskedAndAdsAreOff() throws Exception {
        // An empty codeId is expected to make the launcher use the package-named file. The two
        // files differ only in the meizu entry ("1" against "2"), so the expected vacationMode 1
        // tells which one was read.
        AdSettings.codeId = "";
        config("tai.shujibo.okku.json", "{\"closeAd\":-1,\"obj\":{\"vivo\":\"1.0\",\"meizu\":\"1\"}}");
        config("9.json", "{\"closeAd\":-1,\"obj\":{\"vivo\":\"1.0\",\"meizu\":\"2\"}}");
        launch();
        assertEquals(1, AdSettings.vacationMode);
        assertTrue(AdSettings.adClosed);
    }

    @Test
    public void serverErrorsAreRetriedTwiceThenDefaultsApply() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system pick a free port. Every request gets status 500 and no body
        // (length -1).
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Replaces the api.baseUrl that Robo pointed at its config server, so config requests
        // reach this server instead.
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + failing.getAddress().getPort() + "/m/");
        try {
            launch();
        } finally {
            // The server is stopped in finally, so a failing launch does not leave it running for
            // later tests.
            failing.stop(0);
        }
        // Three hits are the first request plus two retries. With no config read, ads are expected
        // to stay on.
        assertEquals(3, hits.get());
        assertFalse(AdSettings.adClosed);
    }

    @Test
    public void adSdkFailingToStartTurnsAdsOff() throws Exception {
        // An empty appId is expected to make the ad SDK's start fail. The launcher must then close
        // ads and keep the splash container hidden.
        AdSettings.appId = "";
        config("9.json", "{\"closeAd\":-1,\"obj\":{\"vivo\":\"1.0\"}}");
        LauncherActivity launcher = launch();
        assertTrue(AdSettings.adClosed);
        assertEquals(View.GONE, launcher.findViewById(R.id.mSplashContainer).getVisibility());
    }
}
