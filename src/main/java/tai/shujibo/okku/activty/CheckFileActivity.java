/*
 * Lets the user pick a .txt file from external storage and returns its title and path to the
 * calling activity as a RESULT_OK result. On start it either scans storage, when one of the two
 * storage permissions is granted, or shows an empty view whose button opens the permission
 * settings page. A background scan fills the shared documents list and hands a copy to the
 * adapter. A tap only records the position and calls refreshContent; the pick is delivered later,
 * when onRefreshDone runs.
 */
package tai.shujibo.okku.activty;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tai.shujibo.okku.R;
import tai.shujibo.okku.ad.AdActivity;
import tai.shujibo.okku.adapter.DocumentAdapter;
import tai.shujibo.okku.entity.DocumentModel;

public class CheckFileActivity extends AdActivity {
    /**
     * Type code stored in every DocumentModel the scan creates; collectFiles passes it through
     * unchanged.
     */
    private int fileType = 3;
    @BindView(R.id.checkall)
    TextView checkAll;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.empty_view)
    QMUIEmptyView empty_view;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.bannerView2)
    ViewGroup bannerView2;

    @BindView(R.id.list)
    RecyclerView list;
    private DocumentAdapter adapter;
    private List<DocumentModel> documents;
    /**
     * Position of the tapped row, or -1 when no pick is pending; the click listener sets it and
     * onRefreshDone reads and resets it.
     */
    private int selectedIndex = -1;
    /**
     * Scan root, reassigned to the external storage directory at the start of every load.
     */
    private File rootDir;

    /**
     * Walks the tree depth-first and appends every file whose name ends with "." plus suffix;
     * unreadable directories, where listFiles returns null, are skipped. Results accumulate in
     * documents, which each scan empties first.
     */
    private void collectFiles(File directory, String suffix, int type) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    collectFiles(file, suffix, type);
                } else {
                    if (file.getName().endsWith("." + suffix)) {
                        DocumentModel document = new DocumentModel(file.getName(), file.getPath(), type);
                        documents.add(document);
                    }
                }
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The scan runs off the main thread; only the adapter update and hiding the loader are posted
     * back to the UI thread. Scans run one at a time, so a reload during a scan waits for it, and
     * the UI thread gets a copy of what the scan found.
     */
    private void loadFiles() {
        // Hides any permission prompt left in the empty view before a new scan starts.
        empty_view.hide();
        rootDir = Environment.getExternalStorageDirectory();
        showLoading("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (documents) {
                    documents.clear();
                    // Only names ending in ".txt" match, and endsWith is case-sensitive, so a file
                    // named A.TXT is skipped.
                    collectFiles(rootDir, "txt", fileType);
                    List<DocumentModel> found = new ArrayList<>(documents);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // setList replaces the adapter's whole content, so a rescan never
                            // appends to rows from an earlier one.
                            adapter.setList(found);
                            hideLoading();
                        }
                    });
                }
            }
        }).start();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkfile_ui;
    }

    @Override
    protected void initViews() {

        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        topBar.setTitle("书籍");
        checkAll.setText("书籍");
        loadBannerAds(bannerView, bannerView2);

        // The scan thread locks on this list, so it must exist before loadFiles runs and must not
        // be replaced while a scan holds it.
        documents = new ArrayList<>();
        adapter = new DocumentAdapter();
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty);
        // selectedIndex is written here on the UI thread and read on the UI thread in the runnable
        // that onRefreshDone posts.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedIndex = position;
                refreshContent();
            }
        });

        // Either permission is enough to scan; without both, no scan runs from here and the list
        // stays empty until a later onReload.
        if (XXPermissions.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE) || XXPermissions.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadFiles();
        } else {
            empty_view.show(false, "", "未授予储存权限，无法获取本地文件,是否去授权", "去授权", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the app's permission settings page; in this class only onReload starts
                    // a scan after returning.
                    XXPermissions.startPermissionActivity(context);
                }
            });
        }
    }

    @Override
    protected void onReload() {
        super.onReload();
        // A reload starts a new scan, which empties documents first.
        loadFiles();
    }

    @Override
    protected void onRefreshDone() {
        super.onRefreshDone();
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedIndex != -1) {
                    // Example: tapping the third row sets selectedIndex to 2, so this reads item 2
                    // and returns its title and path under the extras "title" and "path".
                    DocumentModel document = adapter.getItem(selectedIndex);
                    Intent intent = new Intent();
                    intent.putExtra("title", document.getTitle());
                    intent.putExtra("path", document.getPath());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // The reset also runs when nothing was picked, so a refresh without a tap sends no
                // result.
                selectedIndex = -1;

            }
        });
    }
}
