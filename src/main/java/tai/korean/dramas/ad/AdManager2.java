package tai.korean.dramas.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import tai.korean.dramas.App;
import tai.korean.dramas.R;

/**
 * Starts the ad SDK for the application and hands out its ad manager.
 */
public class AdManager2 {

    public static void initSdk(TTAdSdk.InitCallback callback) {
        App app = App.getInstance();
        TTAdConfig config = new TTAdConfig.Builder()
                .appName(app.getString(R.string.app_name))
                .debug(false)
                .build();
        TTAdSdk.init(app, config, callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
