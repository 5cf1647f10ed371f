/*
 * Binds Zzmodel articles to item_grid cells, with the name as text and the image loaded by Glide;
 * ZzActivity fills it with every stored article and sets its click listener.
 */
package tai.shujibo.okku.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.shujibo.okku.R;
import tai.shujibo.okku.entity.Zzmodel;

/** An article as a grid cell: image over name. */
public class ZzAdapter extends BaseQuickAdapter<Zzmodel, BaseViewHolder> {
    public ZzAdapter() {
        super(R.layout.item_grid);
    }

    @Override
    protected void convert(BaseViewHolder holder, Zzmodel item) {
        holder.setText(R.id.name, item.name);
        Glide.with(getContext()).load(item.image).into((ImageView) holder.getView(R.id.image));
    }
}
