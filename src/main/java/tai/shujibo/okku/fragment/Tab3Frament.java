/*
 * Picks a random novel from the LitePal XsModel table within the category chosen by four tab
 * labels. Tapping a tab only highlights it and stores its category string. Tapping qib1 or the
 * result cover ivc records action 0 or 1 and calls showAd. afterInit, run from the top bar's
 * queue, then either draws a new random book or opens the current one in ArticleDetailActivity.
 * book is shared between the draw, which sets it, and the open action, which reads its name and
 * content.
 */
package tai.shujibo.okku.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Random;

import org.litepal.LitePal;

import tai.shujibo.okku.R;
import tai.shujibo.okku.activty.ArticleDetailActivity;
import tai.shujibo.okku.ad.AdFragment;
import tai.shujibo.okku.entity.XsModel;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ivc)
    QMUIRadiusImageView2 ivc;
    @BindView(R.id.tvc)
    QMUIAlphaTextView tvc;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.tv1)
    QMUIAlphaTextView tv1;
    @BindView(R.id.tv2)
    QMUIAlphaTextView tv2;
    @BindView(R.id.tv3)
    QMUIAlphaTextView tv3;
    @BindView(R.id.tv4)
    QMUIAlphaTextView tv4;
    private int action = -1; // -1 初始化
    private String category = "玄幻"; // 选中的类型
    /**
     * Last drawn row; loadRandomBook sets it before the delayed reveal, so it is already current
     * when the cover appears.
     */
    XsModel book;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("随机选书");
    }

    @Override
    protected void afterInit() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                switch (action) {
                    case 0:
                        loadRandomBook();
                        break;
                    case 1:
                        // 跳转阅读
                        ArticleDetailActivity.start(activity,book.name,book.content);
                        break;


                }
            }
        });

    }

    /**
     * 加载随机小说
     */
    private void loadRandomBook() {

        // Shows the placeholder in iv and hides the previous result while the reveal delay runs.
        Glide.with(activity).load(R.mipmap.sz).into(iv);
        tvc.setVisibility(View.GONE);
        ivc.setVisibility(View.GONE);
        iv.setVisibility(View.VISIBLE);
        // Counts rows whose type equals category; nextInt needs this count to be above zero, so
        // the category must have at least one row.
        int count = LitePal.where("type = ?", category).count(XsModel.class);
        int step = new Random().nextInt(count);
        // offset(step) followed by findFirst takes the row at that zero-based position. With count
        // 5, step is 0 to 4, and step 3 yields the fourth row of the same filtered query.
        book = LitePal.where("type = ?", category).offset(step).findFirst(XsModel.class);
        // After 1500 ms the drawn name and cover replace the placeholder.
        topbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // the tab may be gone by now, and Glide refuses a destroyed activity
                if (!isAdded()) {
                    return;
                }
                tvc.setText(book.name);
                Glide.with(activity).load(book.image).into(ivc);
                tvc.setVisibility(View.VISIBLE);
                ivc.setVisibility(View.VISIBLE);
                iv.setVisibility(View.GONE);
            }
        }, 1500);

    }

    @OnClick({R.id.ivc, R.id.qib1, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    public void onClick(View view) {
        // Tab ids change only the highlight and category, which takes effect at the next draw; ivc
        // and qib1 set action before calling showAd.
        switch (view.getId()) {
            case R.id.tv1:
                selectTab(tv1);
                category = "玄幻";
                break;
            case R.id.tv2:
                selectTab(tv2);
                category = "科幻";
                break;
            case R.id.tv3:
                selectTab(tv3);
                category = "武侠";
                break;
            case R.id.tv4:
                category = "谍战";
                selectTab(tv4);

                break;

            case  R.id.ivc:
                action = 1;
                showAd();
                break;
            case R.id.qib1:
                action = 0;
                showAd();
                break;


            default:
                break;

        }

    }
    /**
     * Resets all four labels to black text on the unselected background, then marks the given
     * label white on the selected background, so exactly one tab looks selected.
     */
    private void selectTab(QMUIAlphaTextView tv){
        tv1.setTextColor(Color.parseColor("#000000"));
        tv1.setBackgroundResource(R.mipmap.tab3_noselect);
        tv2.setTextColor(Color.parseColor("#000000"));
        tv2.setBackgroundResource(R.mipmap.tab3_noselect);
        tv3.setTextColor(Color.parseColor("#000000"));
        tv3.setBackgroundResource(R.mipmap.tab3_noselect);

        tv4.setTextColor(Color.parseColor("#000000"));
        tv4.setBackgroundResource(R.mipmap.tab3_noselect);
        tv.setBackgroundResource(R.mipmap.tab3_select);
        tv.setTextColor(Color.parseColor("#ffffff"));
    }
}
