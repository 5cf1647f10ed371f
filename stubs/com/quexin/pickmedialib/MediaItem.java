/*
 * Stand-in for pickmedialib's MediaItem (com.quexin.pickmedialib): one picked file.
 */
package com.quexin.pickmedialib;

import android.net.Uri;

public class MediaItem {
    private final Uri uri;

    MediaItem(Uri uri) {
        this.uri = uri;
    }

    /** The path part of the picked item's uri. */
    public String getPath() {
        return uri.getPath();
    }
}
