package tai.korean.dramas.ad;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import tai.korean.dramas.base.BaseActivity;

/**
 * Activity base for screens with ads: the banner slot, and the interstitial state shared by all
 * screens (which fragment waits for an ad, when the last one showed, the least time between two).
 */
public abstract class AdActivity extends BaseActivity {
    public static String currentAdFragment;
    /**
     * Set by the launcher from the "baidu" minutes value; stays 0 if that value was never given.
     */
    public static long intervalMillis;
    public static long lastShowTime;
    public static long lastClickTime;
    public static boolean adEnabled;

    public void showBanner(FrameLayout container) {
        // Uses the same code id as the splash ad, with a fixed express height of 50 and a single
        // ad requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(AdSizeUtils.getExpressWidth(this), 50)
                .setAdCount(1)
                .build();
        TTAdNative adNative = AdManager.getAdManager().createAdNative(this);
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result keeps whatever the container already shows.
                if (ads.isEmpty()) {
                    return;
                }
                // Only the first ad is used, matching the single ad requested.
                TTNativeExpressAd ad = ads.get(0);
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                // Rendered only after its view is in the container.
                ad.render();
            }
        });
    }
}
