package lib.log.config;

/**
 * Switch for the app's debug logging.
 */
public class LogConfig {
    private static boolean enabled;

    /**
     * Static, so one call switches debug logging for the whole process.
     */
    public static void setEnabled(boolean enabled) {
        LogConfig.enabled = enabled;
    }
}
