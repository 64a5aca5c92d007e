package tai.korean.dramas.ad;

import android.content.Context;
import android.content.SharedPreferences;

import tai.korean.dramas.App;
import tai.korean.dramas.R;

/**
 * Ad settings. The launcher fills them from the server: the flags for this run, and, kept across
 * runs, the config key (the server's appName) and the ad code id of each store.
 */
public class AdConfig {
    /**
     * Empty by default; the launcher starts analytics with this key.
     */
    public static String umengAppKey = "";
    public static boolean adDisabled;
    /**
     * 2 shows an interstitial before a screen opens.
     */
    public static int adMode = 2;
    public static int vacationMode;

    /**
     * Read afresh on each call, so values saved during this run are seen at once.
     */
    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // apply writes to disk in the background; reads in this process see the new value right
        // away.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * "1" until the app config has been fetched.
     */
    public static String getConfigKey() {
        return prefs().getString("appName", "1");
    }

    /**
     * The code id stored for this build's channel; channels without their own use "three".
     */
    public static String getCodeId() {
        String channel = App.getInstance().getString(R.string.channel);
        switch (channel) {
            case "huawei":
            case "vivo":
            case "xiaomi":
            case "oppo":
                // Returns "" when nothing is stored, which makes the launcher turn ads off.
                return prefs().getString(channel, "");
            default:
                return prefs().getString("three", "");
        }
    }

    public static void setAppName(String appName) {
        put("appName", appName);
    }

    public static void setHuawei(String codeId) {
        put("huawei", codeId);
    }

    public static void setVivo(String codeId) {
        put("vivo", codeId);
    }

    public static void setXiaomi(String codeId) {
        put("xiaomi", codeId);
    }

    public static void setOppo(String codeId) {
        put("oppo", codeId);
    }

    public static void setThree(String codeId) {
        put("three", codeId);
    }
}
