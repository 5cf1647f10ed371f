/*
 * A LitePal-stored article record of image, name and content. The home screen lists these and
 * opens name and content.
 */
package tai.shujibo.okku.entity;

import org.litepal.crud.LitePalSupport;

public class Zzmodel extends LitePalSupport {
    public String image;
    public String name;
    public String content;
}
