package tai.korean.dramas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.korean.dramas.R;

/**
 * The four answer options of a quiz row, one per line.
 */
public class AudioAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AudioAdapter() {
        super(R.layout.item_option);
    }

    @Override
    protected void convert(BaseViewHolder holder, String option) {
        // The option text is shown as given; the list order sets the line order.
        holder.setText(R.id.tvOption, option);
    }
}
