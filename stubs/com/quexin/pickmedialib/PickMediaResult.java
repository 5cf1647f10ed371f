/*
 * Stand-in for pickmedialib's PickMediaResult (com.quexin.pickmedialib): the picked items and the
 * request code of the parameter that asked for them.
 */
package com.quexin.pickmedialib;

import java.util.ArrayList;

public class PickMediaResult {
    private final int requestCode;
    private final ArrayList<MediaItem> resultData;

    PickMediaResult(int requestCode, ArrayList<MediaItem> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicked() {
        return !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaItem> getResultData() {
        return resultData;
    }
}
