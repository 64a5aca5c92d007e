/*
 * Binds ArticleDetailActivity's top bar, progress web view and banner container from the given
 * view. Each lookup fails when the id is missing or the view has another type. The banner field is
 * typed as a plain ViewGroup, and unbind is empty, so the references are never cleared.
 */
package tai.korean.dramas.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.korean.dramas.R;
import tai.korean.dramas.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'",
                ProgressWebView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
                ViewGroup.class);

    }


    @Override
    public void unbind() {

    }
}
