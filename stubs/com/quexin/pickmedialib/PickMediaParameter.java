/*
 * Stand-in for pickmedialib's PickMediaParameter (com.quexin.pickmedialib), not served here: what
 * to pick (picture, video or audio), how many at most, and a code handed back with the result.
 */
package com.quexin.pickmedialib;

public class PickMediaParameter {
    String mimeType = "image/*";
    int max = 1;
    int requestCode;

    public PickMediaParameter picture() {
        mimeType = "image/*";
        return this;
    }

    public PickMediaParameter video() {
        mimeType = "video/*";
        return this;
    }

    public PickMediaParameter audio() {
        mimeType = "audio/*";
        return this;
    }

    public PickMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
