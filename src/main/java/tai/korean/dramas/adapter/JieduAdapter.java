/*
 * Shows the review tab's articles as a list whose rows each hold only the article's title; the
 * HTML in content is not bound here.
 */
package tai.korean.dramas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.korean.dramas.R;
import tai.korean.dramas.entity.jiedu;

/**
 * The review tab's article list, each shown by its title.
 */
public class JieduAdapter extends BaseQuickAdapter<jiedu, BaseViewHolder> {

    public JieduAdapter() {
        super(R.layout.item_jiedu);
    }

    @Override
    protected void convert(BaseViewHolder holder, jiedu article) {
        holder.setText(R.id.itemTitle, article.title);
    }
}
