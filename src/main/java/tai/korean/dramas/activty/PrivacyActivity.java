/*
 * Shows the privacy policy or the user agreement in a WebView, chosen by the int extra that start
 * sets. The policy is fetched from the server and rendered as HTML, with a bundled asset as
 * fallback; the agreement always comes from an asset. After each page load, the WebViewClient
 * calls JavaScript functions with the company and app names, plus a notice text for one channel.
 */
package tai.korean.dramas.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import tai.korean.dramas.R;
import tai.korean.dramas.base.BaseActivity;
import tai.korean.dramas.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Shows a loading indicator, then requests the policy. The bundled privacy asset is used when
     * the code isn't 200, obj is null, privContent is empty, or the request fails. hideLoading may
     * run twice, from onNext and onComplete.
     */
    private void loadPolicy() {
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicy");
        request.add("umengid", "tai.korean.dramas");
        request.asClass(PolicyModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyModel>() {
                    @Override
                    public void onNext(PolicyModel model) {
                        hideLoading();
                        if (model.code == 200 && model.obj != null) {
                            String content = model.obj.privContent;
                            if (!TextUtils.isEmpty(content)) {
                                // 在 WebView 中加载 HTML
                                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                            } else {
                                webView.loadUrl("file:///android_asset/privacy_policy.html");
                            }
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * type 0 opens the privacy policy with its remote fetch; any other value opens the user
     * agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, so the privacy policy is the default.
        int type = getIntent().getIntExtra("type", 0);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 启用 JavaScript
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 设置页面加载完成时的回调
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成后执行 JavaScript
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // JavaScript 执行完毕后的回调
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // JavaScript 执行完毕后的回调
                    }
                });
                // Only when the channel string matches this one value is the extra notice passed
                // to the page's setNotice function.
                if ("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // JavaScript 执行完毕后的回调
                        }
                    });
                }
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }

}
