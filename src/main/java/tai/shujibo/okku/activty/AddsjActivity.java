package tai.shujibo.okku.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import tai.shujibo.okku.entity.SjModel;

/**
 * Adds a book to the shelf: lets the user pick a .txt in CheckFileActivity and saves the picked
 * title and path as an SjModel. A cancelled pick saves nothing.
 */
public class AddsjActivity extends AppCompatActivity {
    /**
     * Registered as a field initializer, before the activity is started, as
     * registerForActivityResult requires. finish runs whether the pick succeeded or not.
     */
    private final ActivityResultLauncher<Intent> pickFile = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                    SjModel book = new SjModel();
                    book.name = data.getStringExtra("title");
                    book.path = data.getStringExtra("path");
                    book.type = "txt";
                    book.save();
                }
                finish();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the pending result still arrives through the
        // launcher, and launching again would open a second picker.
        if (savedInstanceState == null) {
            pickFile.launch(new Intent(this, CheckFileActivity.class));
        }
    }
}
