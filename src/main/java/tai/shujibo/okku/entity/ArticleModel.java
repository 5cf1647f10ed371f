/*
 * A serializable article entry of title, description, image address and target address, filled
 * only through its two constructors.
 */
package tai.shujibo.okku.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;//标题
    public String des;//描述
    public String img1;//第一张图
    public String url;//跳转地址

    /**
     * The three-argument form leaves des null, so readers must allow a missing description.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
