package tai.korean.dramas;

/**
 * View ids of the quiz screens (activity_audio, activity_vedio_main, activity_pic).
 */
public class ViewIds {
    public static final int btnPlay = R.id.btnPlay;
    public static final int btnBack = R.id.btnBack;
    public static final int recyclerView = R.id.recyclerView;
    public static final int btnPrev = R.id.btnPrev;
    public static final int btnNext = R.id.btnNext;
    public static final int btnAnswer = R.id.btnAnswer;
    public static final int tvTitle = R.id.tvTitle;
    public static final int ivCover = R.id.ivCover;
    public static final int videoView = R.id.videoView;
    public static final int playButton = R.id.playButton;
    public static final int backButton = R.id.backButton;
    public static final int optionList = R.id.optionList;
    public static final int prevButton = R.id.prevButton;
    public static final int nextButton = R.id.nextButton;
    public static final int hintButton = R.id.hintButton;
    public static final int titleText = R.id.titleText;
    public static final int picture = R.id.picture;
}
