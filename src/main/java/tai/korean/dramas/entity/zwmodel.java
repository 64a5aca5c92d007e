package tai.korean.dramas.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One quiz row. type picks the quiz (1 to 3 pictures, 4 audio, 5 to 10 video), content is the
 * 1-based number of the right option, and path names the row's picture, clip or video.
 */
public class zwmodel extends LitePalSupport {
    public int type;
    public String title;
    public String optiona;
    public String optionb;
    public String optionc;
    public String optiond;
    /**
     * E.g. content 3 means optionc is correct; 0 matches no option.
     */
    public int content;
    public String path;
}
