package tai.korean.dramas.entity;

import org.litepal.crud.LitePalSupport;

/**
 * An article of the review tab; content is its HTML.
 */
public class jiedu extends LitePalSupport {
    public String title;
    /**
     * Stored as one text column in the LitePal table.
     */
    public String content;
}
