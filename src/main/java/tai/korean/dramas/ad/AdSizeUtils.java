package tai.korean.dramas.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Ad sizes: screen sizes in pixels for image ads, and in dp for express (template) ads.
 */
public class AdSizeUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by density, e.g. 1080 / 2.75 = 392.7 dp.
        return metrics.widthPixels / metrics.density;
    }

    public static float getExpressHeight(Context context, int heightPixels) {
        // Converts any pixel height the same way.
        return heightPixels / context.getResources().getDisplayMetrics().density;
    }
}
