/*
 * Binds XsModel books to item_book rows: the name and category as text, and the image field loaded
 * by Glide into the cover view.
 */
package tai.shujibo.okku.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.shujibo.okku.R;
import tai.shujibo.okku.entity.XsModel;

/** A book row: cover, name and category. */
public class BookAdapter extends BaseQuickAdapter<XsModel, BaseViewHolder> {
    public BookAdapter() {
        super(R.layout.item_book);
    }

    @Override
    protected void convert(BaseViewHolder holder, XsModel item) {
        holder.setText(R.id.name, item.name);
        holder.setText(R.id.type, item.type);
        // Glide replaces any earlier request on this view, so a recycled row ends up with the
        // current book's cover.
        Glide.with(getContext()).load(item.image).into((ImageView) holder.getView(R.id.image));
    }
}
