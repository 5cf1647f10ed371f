/*
 * Launches the app against every .json file in stubs/configserver and prints what MainActivity
 * shows, as a readable start-up run rather than a set of assertions. The JSON files are copied
 * into the folder Robo's config server serves. The launcher is run until its splash container is
 * on screen and then until it finishes, and the MainActivity it started is opened and its texts
 * are printed.
 */
package tai.shujibo.okku;

import android.app.Activity;
import android.content.Intent;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import tai.shujibo.okku.activty.LauncherActivity;

/**
 * The app's start command (see README): the shipped config of stubs/configserver on 127.0.0.1,
 * LauncherActivity until MainActivity shows, and what each screen shows.
 */
public class Start extends Robo {
    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    public void start() throws Exception {
        // The path is resolved against the working directory of the test run, and
        // try-with-resources closes the directory stream.
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/configserver"), "*.json")) {
            for (Path file : files) {
                Files.copy(file, data.resolve(file.getFileName()));
            }
        }
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // isShown() also needs every ancestor to be visible and the view to be attached, unlike a
        // plain visibility check.
        until(() -> launcher.findViewById(R.id.mSplashContainer).isShown());
        System.out.println("== LauncherActivity: splash ad shown in mSplashContainer");
        until(launcher::isFinishing);
        Intent main = next(launcher);
        print(open(main));
    }

    private static void print(Activity activity) {
        // 500 ms of looper time runs posted work before the texts are read. The separators become
        // " | " so the printed line is easier to read.
        idle(500);
        System.out.println("== " + activity.getClass().getSimpleName() + ": "
                + texts(activity.getWindow().getDecorView()).replace("|", " | "));
    }
}
