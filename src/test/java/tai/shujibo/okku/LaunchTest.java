package tai.shujibo.okku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import tai.shujibo.okku.activty.LauncherActivity;

public class LaunchTest extends Robo {
    @Test
    public void launcherShowsSplashThenMainWithTabs() throws Exception {
        config("9.json", "{\"closeAd\":-1,\"obj\":{\"status\":\"1\",\"vivo\":\"1.0\"}}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        until(() -> launcher.findViewById(R.id.mSplashContainer).getVisibility() == View.VISIBLE);
        until(launcher::isFinishing);
        Intent main = next(launcher);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = open(main);
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("首页|") && shown.contains("星河剑主|") && shown.contains("读书的三种速度|"));
    }
}
