/*
 * A LitePal-stored record of nine text fields, which include a score and a popularity value kept
 * as strings.
 */
package tai.shujibo.okku.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;
    public String title;
    public String yunyingshang;
    public String image;
    public String renqi;
    public String biaoqian;
    public String type;
    public String score;
    public String huamian;
}
