/*
 * Binds shelf entries (SjModel) to item_book2 rows and fills only the name; the path and reading
 * position are not shown.
 */
package tai.shujibo.okku.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.shujibo.okku.R;
import tai.shujibo.okku.entity.SjModel;

/** A book on the shelf, by name. */
public class BookAdapter2 extends BaseQuickAdapter<SjModel, BaseViewHolder> {
    public BookAdapter2() {
        super(R.layout.item_book2);
    }

    @Override
    protected void convert(BaseViewHolder holder, SjModel item) {
        holder.setText(R.id.name, item.name);
    }
}
