package ext.support;

import android.app.Application;

import androidx.multidex.MultiDex;

/**
 * Installs what the application context needs before onCreate: the secondary dex files on VMs
 * without native multidex support.
 */
public class ContextHelper {

    public static void install(Application application) {
        MultiDex.install(application);
    }
}
