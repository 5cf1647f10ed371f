/*
 * Binds XsModel books to item_grid cells, with the name as text and the image loaded by Glide;
 * ZzAdapter binds articles to the same layout the same way.
 */
package tai.shujibo.okku.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.shujibo.okku.R;
import tai.shujibo.okku.entity.XsModel;

/** A book as a grid cell: cover over name. */
public class GridRankAdapter extends BaseQuickAdapter<XsModel, BaseViewHolder> {
    public GridRankAdapter() {
        super(R.layout.item_grid);
    }

    @Override
    protected void convert(BaseViewHolder holder, XsModel item) {
        holder.setText(R.id.name, item.name);
        Glide.with(getContext()).load(item.image).into((ImageView) holder.getView(R.id.image));
    }
}
