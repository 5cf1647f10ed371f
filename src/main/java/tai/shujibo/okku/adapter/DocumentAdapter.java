/*
 * Binds DocumentModel entries to item_document rows, setting the title and path text views from
 * the model's getters; this adapter adds no click handling.
 */
package tai.shujibo.okku.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.shujibo.okku.R;
import tai.shujibo.okku.entity.DocumentModel;

/** A found file: its title and path. */
public class DocumentAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {
    public DocumentAdapter() {
        super(R.layout.item_document);
    }

    @Override
    protected void convert(BaseViewHolder holder, DocumentModel item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.path, item.getPath());
    }
}
