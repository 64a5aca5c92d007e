/*
 * Shows an article held as raw HTML: start packs a title and the HTML into the intent, initView
 * reads them back, and loadContent cleans the markup on a worker thread. The cleaned markup is
 * then loaded into the web view on the main thread.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.korean.dramas.R;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {

    @BindView
    QMUITopBarLayout topBar;
    @BindView
    ProgressWebView webView;
    @BindView
    ViewGroup bannerView;

    /**
     * The content extra is the HTML itself, not a URL, and both keys must match the ones read in
     * initView.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.q(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // getStringExtra gives null for either key when the activity is opened without these
        // extras.
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        topBar.u(title);
        loadContent(content);


    }

    private void loadContent(String content) {
        // The loading indicator is hidden only in the runnable posted after parsing finishes.
        showLoading("加载中...");
        // Parsing and the DOM edits run off the main thread, and no view is touched until the post
        // below.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Element doc = Jsoup.parse(content);
                Elements select = doc.getElementsByClass("single-content");
                // Inline styles are dropped and every image is set to full width with automatic
                // height so it fits the web view's width.
                for (Element img : doc.getElementsByTag("img")) {
                    img.removeAttr("style");
                    img.attr("width", "100%").attr("height", "auto");
                }
                // With href removed, the link text still shows but no longer navigates.
                for (Element a : doc.getElementsByTag("a")) {
                    a.removeAttr("href");
                }
                // Every element with class reply-read is removed before the HTML is serialised.
                Elements elements = doc.getElementsByClass("reply-read");
                if (elements != null) {
                    elements.remove();
                }
                String html = doc.html();
                // post runs the runnable on the main thread, where hideLoading and the WebView
                // calls must be made.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // A null base URL gives relative paths in the HTML no site to resolve
                        // against.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();


    }

}
