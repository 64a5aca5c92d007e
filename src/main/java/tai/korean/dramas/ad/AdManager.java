package tai.korean.dramas.ad;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.greenrobot.eventbus.EventBus;

import tai.korean.dramas.App;
import tai.korean.dramas.R;

/**
 * Starts the ad SDK for the application and hands out its ad manager. Loads and shows the
 * interstitial between screens. Whenever it closes, or none can be shown, an AdCloseEvent lets the
 * waiting fragment open its screen.
 */
public class AdManager {
    /**
     * getInstance creates this on first call, without locking.
     */
    private static AdManager instance;
    private Activity activity;
    private TTFullScreenVideoAd loadedAd;

    /**
     * getAdManager relies on the SDK having been initialised here.
     */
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

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads the next interstitial; with showWhenLoaded it is displayed as soon as it arrives.
     */
    public void load(boolean showWhenLoaded) {
        // Express sizes are in dp: the screen width and the full screen height. E.g. 1080x2340 px
        // at density 3 gives 360 x 780.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(AdSizeUtils.getExpressWidth(activity),
                        AdSizeUtils.getExpressHeight(activity, AdSizeUtils.getScreenHeight(activity)))
                .build();
        // Uses whichever activity attach or show set last.
        TTAdNative adNative = getAdManager().createAdNative(activity);
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // With showWhenLoaded, finish still posts AdCloseEvent, so the waiting fragment
                // goes on without an ad.
                loadedAd = null;
                if (showWhenLoaded) {
                    finish();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                loadedAd = ad;
                if (showWhenLoaded) {
                    display();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    public void show(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the loaded interstitial unless ads are off or the last one showed less than
     * AdActivity.intervalMillis ago; the next one starts loading when it closes.
     */
    public void display() {
        long now = System.currentTimeMillis();
        // Ads off, nothing loaded, or inside the interval all post the close at once. E.g.
        // intervalMillis 60000 and the last show 20 s ago: skipped.
        if (!AdActivity.adEnabled || loadedAd == null || now - AdActivity.lastShowTime < AdActivity.intervalMillis) {
            finish();
            return;
        }
        TTFullScreenVideoAd ad = loadedAd;
        // Cleared before showing, so one ad object is never shown twice.
        loadedAd = null;
        // The interval counts from when display starts an ad, not from its close.
        AdActivity.lastShowTime = now;
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
                AdActivity.lastClickTime = System.currentTimeMillis();
            }

            @Override
            public void onAdClose() {
                // The waiting fragment opens its screen first; the next ad then preloads without
                // being shown.
                finish();
                load(false);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        ad.showFullScreenVideoAd(activity);
    }

    private void finish() {
        EventBus.getDefault().post(new AdCloseEvent());
    }
}
