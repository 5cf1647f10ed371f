/*
 * Shows the saved books from the LitePal SjModel table in a two-column grid and routes two user
 * actions through an ad step. A grid tap stores the tapped index in position and sets action to 0,
 * while the top-bar button sets action to 1; both then call showAd. afterInit reads action from a
 * runnable posted to the top bar and either opens the stored book or starts AddsjActivity.
 * onResume reloads the whole table every time, so rows added in another screen appear when the
 * user returns.
 */
package tai.shujibo.okku.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.litepal.LitePal;

import tai.shujibo.okku.R;
import tai.shujibo.okku.activty.AddsjActivity;
import tai.shujibo.okku.activty.TurnBookActivity;
import tai.shujibo.okku.ad.AdFragment;
import tai.shujibo.okku.adapter.BookAdapter2;
import tai.shujibo.okku.entity.SjModel;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Pending choice that afterInit acts on: 0 opens the tapped book, 1 opens the add screen, and
     * the initial -1 matches no case, so a run before any click does nothing.
     */
    private int action = -1;
    private int position = -1;
    BookAdapter2 adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("书架");
        adapter = new BookAdapter2();
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Qualified with Tab2Frament.this because the listener's position parameter
                // shadows the field of the same name.
                Tab2Frament.this.position = position;
                action = 0;
                showAd();
            }
        });
        adapter.setEmptyView(R.layout.empty);
    }

    @Override
    protected void afterInit() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                switch (action) {
                    case 0:
                        turnBook();
                        break;
                    case 1:
                        startActivity(new Intent(activity, AddsjActivity.class));
                        break;
                }
            }
        });


    }

    /**
     * 阅读小说
     */
    private void turnBook() {
        // Uses the index from the last grid tap, which must still be in range for the list loaded
        // by the latest onResume.
        TurnBookActivity.start(activity, adapter.getItem(position).name, adapter.getItem(position).path, adapter.getItem(position).id);
    }

    @OnClick(R.id.qib1)
    public void onClick() {
        action = 1;
        showAd();
    }

    @Override
    public void onResume() {
        super.onResume();

        List<SjModel> list = LitePal.findAll(SjModel.class);
        // Replaces the adapter's whole content; when the table has no rows, the empty layout set
        // in initView is shown instead.
        adapter.setList(list);


    }
}
