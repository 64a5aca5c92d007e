/*
 * Runs the splash flow. initData fetches a remote config, and the response sets the shared static
 * flags in AdConfig and AdActivity. scheduleAdStart then waits 500 ms, and initAdSdk decides
 * whether to load a splash ad. fetchAdConfig and fetchAppConfig share retryCount, and both call
 * scheduleAdStart on success and on final failure, so the chain continues even without a network
 * answer. Disabled ads, SDK init failure, ad load or render failure, and ad close all end in
 * goToMain, which opens MainActivity and finishes.
 */
package tai.korean.dramas.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import tai.korean.dramas.R;
import tai.korean.dramas.MainActivity;
import tai.korean.dramas.ad.AdActivity;
import tai.korean.dramas.ad.AdConfig;
import tai.korean.dramas.ad.AdManager;
import tai.korean.dramas.ad.AdSizeUtils;
import tai.korean.dramas.base.BaseActivity;
import tai.korean.dramas.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {

    /**
     * Package-visible so LauncherActivity_ViewBinding can assign it directly; the splash ad is
     * shown inside it and goToMain empties it.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Counts requests for whichever fetch method runs. Starting at 1, failures at counts 1 and 2
     * retry, and the third failure proceeds, so at most three requests are sent.
     */
    private int retryCount = 1;

    /**
     * Empties the container after starting MainActivity so the ad view is detached before this
     * activity finishes without a transition animation.
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Queries the config under AdConfig.getConfigKey and writes adDisabled, vacationMode and the
     * ad interval into shared static fields.
     */
    private void fetchAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AdConfig.getConfigKey());
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        // A non-200 code or a missing obj map falls back to closeAd alone: 1
                        // disables ads, any other value leaves them on.
                        int code = model.getCode();
                        if (code == 200) {
                            Map<String, String> config = model.getObj();
                            if (config != null) {
                                String status = config.get("status");
                                // The map entry keyed by this build's channel string decides here.
                                // Status "0" plus that entry equal to "1.2" (case-insensitive)
                                // disables ads outright; otherwise closeAd selects the rule below.
                                if ("0".equals(status) && "1.2".equalsIgnoreCase(config.get(getString(R.string.channel)))) {
                                    AdConfig.adDisabled=true;
                                } else {
                                    String ch = getString(R.string.channel);
                                    // closeAd -1 lets the channel entry alone decide. Otherwise
                                    // two specific channels follow closeAd == 1, and every other
                                    // channel uses the channel entry. Example: entry "1.2",
                                    // closeAd 0, another channel → disabled.
                                    if (model.getCloseAd() == -1) {
                                        AdConfig.adDisabled = "1.2".equalsIgnoreCase(config.get(getString(R.string.channel)));
                                    } else {
                                        if ("huawei".equals(ch) || "vivo".equals(ch)) {
                                           AdConfig.adDisabled= model.getCloseAd() == 1;
                                        } else {
                                            AdConfig.adDisabled= "1.2".equalsIgnoreCase(config.get(getString(R.string.channel)));
                                        }
                                    }
                                }
                                // vacationMode is written in three steps and the last match wins:
                                // the server value, then 0 if status is "0", then 1 or 2 from a
                                // further entry. Example: server 2, status "0", entry "1" → 1.
                                AdConfig.vacationMode= model.getVacation();
                                if ("0".equals(status)) {
                                    AdConfig.vacationMode= 0;
                                }
                                String meizu = config.get("meizu");
                                if ("1".equals(meizu)) {
                                    AdConfig.vacationMode= 1;
                                } else if ("2".equals(meizu)) {
                                    AdConfig.vacationMode= 2;
                                }
                                // A further entry gives the ad interval in minutes, converted to
                                // milliseconds: "5" → 5 * 60 * 1000 = 300000. Empty or non-numeric
                                // text leaves intervalMillis unchanged.
                                String baidu = config.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdActivity.intervalMillis = Integer.parseInt(baidu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisabled= model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisabled= model.getCloseAd() == 1;
                        }
                        // Runs only after every flag above is written, because initAdSdk reads
                        // adDisabled.
                        scheduleAdStart();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // With retryCount at 1 or 2 the same request is sent again; at 3 the chain
                        // goes on with whatever flags are already set.
                        if (retryCount > 2) {
                            scheduleAdStart();
                        } else {
                            retryCount++;
                            fetchAdConfig(); // 重试
                        }
                    }
                });
    }

    private void initAnalytics() {
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Final gate before ads. If ads are enabled, analytics starts, and the splash loads at once if
     * the SDK has already finished init, or else after AdManager.initSdk succeeds. An init failure
     * sets adDisabled so the shared flag reflects it.
     */
    private void initAdSdk() {
        if (!AdConfig.adDisabled) {
            initAnalytics();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                // SDK已经初始化成功，直接加载开屏广告
                loadSplashAd2(); // 如果已经初始化成功，直接加载广告
            } else {
                // SDK 尚未初始化，进行初始化
                AdManager.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd2();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.adDisabled = true;
                        goToMain();
                    }
                });
            }
        } else {
            goToMain();
        }
    }

    /**
     * Builds the AdSlot from AdConfig.getCodeId and the AdSizeUtils screen sizes, then loads one
     * splash ad, passing 3500 as the SDK's timeout argument. Only render success shows the ad; the
     * close callback then leads to goToMain.
     */
    private void loadSplashAd2() {
        // 使用 DisplayMetrics 获取屏幕尺寸
        DisplayMetrics realMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);

        int width = AdSizeUtils.getScreenWidth(this); // 屏幕宽度
        int height = AdSizeUtils.getScreenHeight(this); // 屏幕高度

        float expressWidth = AdSizeUtils.getExpressWidth(this); // 开屏广告样式宽

        float expressHeight = AdSizeUtils.getExpressHeight(this, height); // 开屏广告样式高

        // 创建开屏广告请求参数 AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId()) // 广告代码位ID
                .setExpressViewAcceptedSize(expressWidth, expressHeight) // 期望模板广告view的size
                .setImageAcceptedSize(width, height) // 广告图片的宽高
                .build();

        // 获取广告管理器
        TTAdManager adManager = AdManager.getAdManager();
        TTAdNative mTTAdNative = adManager.createAdNative(this);

        // 加载开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // 检查广告是否有效
                if (csjSplashAd == null) {
                    return;
                }

                // 显示开屏广告，并设置广告监听器
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);

                // The listener is attached after the view is shown; only the close callback acts,
                // while show and click just log.
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // 跳转到主页面
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // 处理广告渲染失败的情况，跳转到主页面
                goToMain();
            }
        }, 3500);
    }

    /**
     * Same flow as fetchAdConfig but with a fixed key; it also stores the app name and several
     * per-channel entries in AdConfig. Unlike fetchAdConfig, status "0" does not disable ads here;
     * it only resets vacationMode.
     */
    private void fetchAppConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "tai.korean.dramas");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        int code = model.getCode();
                        if (code == 200) {
                            Map<String, String> config = model.getObj();
                            if (config != null) {
                                AdConfig.setAppName(config.get("appName"));
                                AdConfig.setHuawei(config.get("huawei"));
                                AdConfig.setVivo(config.get("vivo"));
                                AdConfig.setXiaomi(config.get("xiaomi"));
                                AdConfig.setOppo(config.get("oppo"));
                                AdConfig.setThree(config.get("three"));
                                String ch = getString(R.string.channel);
                                if (model.getCloseAd() == -1) {
                                    AdConfig.adDisabled = "1.2".equalsIgnoreCase(config.get(getString(R.string.channel)));
                                } else {
                                    if ("huawei".equals(ch) || "vivo".equals(ch)) {
                                        AdConfig.adDisabled= model.getCloseAd() == 1;
                                    } else {
                                        AdConfig.adDisabled= "1.2".equalsIgnoreCase(config.get(getString(R.string.channel)));
                                    }
                                }
                                AdConfig.vacationMode= model.getVacation();
                                if ("0".equals(config.get("status"))) {
                                    AdConfig.vacationMode= 0;
                                }
                                String meizu = config.get("meizu");
                                if ("1".equals(meizu)) {
                                    AdConfig.vacationMode= 1;
                                } else if ("2".equals(meizu)) {
                                    AdConfig.vacationMode= 2;
                                }
                                String baidu = config.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdActivity.intervalMillis = Integer.parseInt(baidu) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisabled= model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisabled= model.getCloseAd() == 1;
                        }
                        scheduleAdStart();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            scheduleAdStart();
                        } else {
                            retryCount++;
                            fetchAppConfig(); // 重试
                        }
                    }
                });
    }

    /**
     * An empty code id forces adDisabled so initAdSdk skips loading. new Handler() binds to the
     * calling thread's looper; both fetch callbacks observe on the main thread through
     * RxLife.toMain, so initAdSdk runs there 500 ms later.
     */
    private void scheduleAdStart() {
        // 没有广告位ID时关闭广告
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.adDisabled = true;
        }
        Handler handler = new Handler();
        handler.postDelayed(this::initAdSdk, 500); // 延迟500ms
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // Activity 被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Static AdActivity timing and the enabled flag are reset for this launch before any
        // config arrives.
        AdActivity.lastShowTime = 0;
        AdActivity.lastClickTime = 0;
        AdActivity.adEnabled = true;
        // A key of "1" or an empty code id selects the fixed-key fetch; otherwise the ad config
        // key is queried. Only one of the two runs.
        if ("1".equals(AdConfig.getConfigKey())|| TextUtils.isEmpty(AdConfig.getCodeId())){
            fetchAppConfig();
        }else {
            fetchAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // 去除切换Activity时的动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before content is set, so both window changes
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
