/*
 * A LitePal-stored record of an image reference and a title.
 */
package tai.shujibo.okku.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String image;
    public String title;
}
