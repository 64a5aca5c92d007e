package tai.korean.dramas.ad;

import android.content.Context;
import android.content.SharedPreferences;

import tai.korean.dramas.App;

/**
 * The user's choice for personalised recommendation, kept across runs; on until turned off.
 */
public class RecommendConfig {

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("recommend", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalRecommendOn() {
        // A user who never chose reads as on.
        return prefs().getBoolean("personal", true);
    }

    public static void setPersonalRecommendOn(boolean on) {
        // apply writes in the background; the next read sees the new value at once.
        prefs().edit().putBoolean("personal", on).apply();
    }
}
