package tai.korean.dramas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.korean.dramas.R;
import tai.korean.dramas.entity.zwmodel;

/**
 * The home tab's row of clue quizzes, each shown by its title.
 */
public class HomeTabAdapter extends BaseQuickAdapter<zwmodel, BaseViewHolder> {

    public HomeTabAdapter() {
        super(R.layout.item_home_tab);
    }

    @Override
    protected void convert(BaseViewHolder holder, zwmodel model) {
        // Only the title is shown; the options, content and path aren't used in this row.
        holder.setText(R.id.itemTitle, model.title);
    }
}
