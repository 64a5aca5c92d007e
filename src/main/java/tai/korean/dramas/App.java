/*
 * Application subclass that sets up process-wide state once. It installs MultiDex when the base
 * context is attached. In onCreate it stores a static self reference and then initialises logging,
 * the LitePal database, the swipe-back activity manager, the startup components and finally the
 * UMConfigure pre-init.
 */
package tai.korean.dramas;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import lib.log.config.LogConfig;
import tai.korean.dramas.ad.AdConfig;
import tai.korean.dramas.startup.Bootstrapper;
import tai.korean.dramas.startup.ComponentInitializer;

public class App extends Application {


    private static App instance;


    /**
     * Returns null until onCreate has run, and this Application object afterwards.
     */
    public static App getInstance() {
        return instance;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, so the secondary dex files load
        // before onCreate.
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        LogConfig.setEnabled(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);

        ComponentInitializer.init(this);

        new Bootstrapper().start(instance);

        // Runs last, with the app key from AdConfig and the channel read from the string
        // resources.
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }

}
