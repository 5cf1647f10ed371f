/*
 * Stand-in for pickmedialib's PickMediaContract (com.quexin.pickmedialib): asks the system picker
 * (ACTION_GET_CONTENT) for the parameter's type, several items when max is over 1, and turns its
 * answer into a PickMediaResult.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

public class PickMediaContract extends ActivityResultContract<PickMediaParameter, PickMediaResult> {
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickMediaParameter input) {
        requestCode = input.requestCode;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(input.mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
        return intent;
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaItem> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    items.add(new MediaItem(clip.getItemAt(i).getUri()));
                }
            } else if (intent.getData() != null) {
                items.add(new MediaItem(intent.getData()));
            }
        }
        return new PickMediaResult(requestCode, items);
    }
}
