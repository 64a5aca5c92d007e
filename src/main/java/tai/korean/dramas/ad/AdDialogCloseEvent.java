package tai.korean.dramas.ad;

/**
 * EventBus event for the close of an ad dialog.
 */
public class AdDialogCloseEvent {
}
