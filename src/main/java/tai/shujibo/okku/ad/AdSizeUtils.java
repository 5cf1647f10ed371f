/*
 * Converts the screen size from pixels to dp for ad slot sizes, dividing by the display density
 * and truncating the result.
 */
package tai.shujibo.okku.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in dp for ad slots.
 */
public class AdSizeUtils {
    public static int screenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
        return (int) (dm.widthPixels / dm.density);
    }

    public static int screenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.heightPixels / dm.density);
    }

    public static float expressWidth(Context context) {
        return screenWidth(context);
    }

    public static float expressHeight(Context context, int heightDp) {
        // Caps a requested height at the screen height, both in dp, so a 800 dp request on a 780
        // dp screen gives 780.
        return Math.min(heightDp, screenHeight(context));
    }
}
