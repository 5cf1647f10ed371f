/*
 * A LitePal-stored document record of title, path and integer type in which title and path can
 * never be set to null.
 */
package tai.shujibo.okku.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {
    private String title;
    private String path;
    private int type;

    /**
     * The mask 7 is 1|2|4, so the masked constructor swaps all three arguments for defaults: title
     * "", path "", type 0. The nulls passed here never reach the null checks.
     */
    public DocumentModel() {
        this(null, null, 0, 7, null);
    }

    public DocumentModel( String title, String path, int type) {
        // Both string arguments are checked first, so a null title or path throws before any field
        // is set.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        this.title = title;
        this.path = path;
        this.type = type;
    }

    /**
     * Each mask bit chooses a default for one argument: bit 1 makes title "", bit 2 makes path "",
     * bit 4 makes type 0. With mask 2, for example, the given title and type are kept but path
     * becomes "". The marker argument is ignored.
     */
    public DocumentModel( String title, String path, int type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : path, (mask & 4) != 0 ? 0 : type);
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setPath(String path) {
        // Rejects null, so path stays non-null after construction.
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
