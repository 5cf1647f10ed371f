package tai.shujibo.okku;

/**
 * The view ids that FlActivity and TestFragment look up by hand.
 */
public final class ViewIds {
    /**
     * Each field holds the same value as its R.id, so a lookup by either name finds the same view.
     */
    public static final int rv = R.id.rv;
    public static final int topBar = R.id.topbar;
    public static final int pickPicture = R.id.pickPicture;
    public static final int pickPictures = R.id.pickPictures;
    public static final int pickVideo = R.id.pickVideo;
    public static final int pickAudio = R.id.pickAudio;

    private ViewIds() {
    }
}
