/*
 * Connects HomeFrament's annotated fields to views found in the inflated layout and routes taps on
 * the two "more" text views to onClick. Each lookup is required, so a layout without one of these
 * ids throws while binding.
 */
package tai.shujibo.okku.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.shujibo.okku.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", ImageView.class);
        // Clickable views are fetched once as View so the same object can be cast into the field
        // and then given a listener.
        View view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
        // DebouncingOnClickListener drops a second tap that comes in right after the first, so a
        // quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        View view2 = Utils.findRequiredView(source, R.id.more2, "field 'more2' and method 'onClick'");
        target.more2 = Utils.castView(view2, R.id.more2, "field 'more2'", TextView.class);
        // Uses the same handler as the first button; onClick tells them apart by view id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg2, "field 'bg2'", ImageView.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    }

    /**
     * Nothing is cleared here, so the bound fields keep their view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
