/*
 * A LitePal-stored record of a path, name, two counters, a type and an image path.
 */
package tai.shujibo.okku.entity;

import org.litepal.crud.LitePalSupport;

public class SjModel  extends LitePalSupport {
    public Long id;
    public String path;
    public String name;
    /**
     * tatol and num are plain counters with no link kept between them here.
     */
    public int tatol;
    public int num;
    public String type;
    public String imagepath;
}
