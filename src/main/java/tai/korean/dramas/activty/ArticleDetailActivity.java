/*
 * Shows an article passed in as an HTML string. start puts the title and the HTML into the
 * launching Intent. initView reads them back, sets the title and hands the HTML to loadContent,
 * which cleans it on a worker thread and then loads the result into the web view on the main
 * thread.
 */
package tai.korean.dramas.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.korean.dramas.R;
import tai.korean.dramas.ad.AdActivity;
import tai.korean.dramas.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * The loading indicator stays up from the start of parsing until the cleaned HTML reaches the
     * web view.
     */
    private void loadContent(final String content) {

        showLoading("加载中...");
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                Document doc = Jsoup.parse(content);
                Elements contents = doc.getElementsByClass("single-content");
                Elements images = doc.getElementsByTag("img");
                // Each image drops its inline style and is sized to full width with automatic
                // height, so wide pictures fit the screen.
                for (Element image : images) {
                    image.removeAttr("style");
                    image.attr("width", "100%").attr("height", "auto");
                }
                Elements hrefs = doc.getElementsByTag("a");
                // Links keep their text but lose their targets, so tapping them goes nowhere.
                for (Element href : hrefs) {
                    href.removeAttr("href");
                }
                // Elements with the class reply-read are removed together with their children.
                Elements hotComment = doc.getElementsByClass("reply-read");
                if (hotComment != null) {
                    hotComment.remove();
                }
                final String content = doc.html();
                // Posted through a view because the loading indicator and the web view must be
                // touched on the main thread.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // With no base URL, only absolute resource addresses in the HTML can load.
                        webView.loadDataWithBaseURL(null, content,
                                "text/html", "utf-8", null);
                    }
                });

            }
        };
        thread.start();
    }

    public static void start(Context activity, String title, String content) {
        Intent intent = new Intent(activity, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String  title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");

        topBar.setTitle(title);

        loadContent(content);
    }
}
