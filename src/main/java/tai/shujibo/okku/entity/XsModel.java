/*
 * A LitePal-stored book record with id, image, name, type and content. The home screen filters on
 * type and opens content as text.
 */
package tai.shujibo.okku.entity;

import org.litepal.crud.LitePalSupport;

public class XsModel extends LitePalSupport {
    public long id;
    public String image;
    public String name;
    public String type;
    public String content;
}
