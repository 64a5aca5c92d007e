/*
 * LitePal-backed record with an image string and a title.
 */
package tai.korean.dramas.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String image;
    public String title;
}
