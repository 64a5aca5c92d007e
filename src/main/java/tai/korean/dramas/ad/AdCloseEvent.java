package tai.korean.dramas.ad;

/**
 * Posted on EventBus when an interstitial closes, or when none is shown, so the waiting fragment
 * goes on.
 */
public class AdCloseEvent {
}
