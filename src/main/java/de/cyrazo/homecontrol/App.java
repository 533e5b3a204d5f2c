/*
 * Application subclass that installs a default font through ViewPump and Calligraphy, exposes
 * itself as a static instance, and holds the shared Rx schedulers. On devices whose total RAM is
 * below lowMem, onCreate points the io and computation schedulers at one single-thread executor,
 * so work on both runs one task at a time. It also builds version strings from the package
 * manager.
 */
package de.cyrazo.homecontrol;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDexApplication;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class App extends MultiDexApplication {
    public static boolean splashScreenShown = false;

    /**
     * These schedulers are mutable statics that onCreate may replace, so a reference taken before
     * onCreate can differ from the value read afterwards.
     */
    public static Scheduler ioScheduler = Schedulers.io();
    public static Scheduler computationScheduler = Schedulers.computation();
    public static Scheduler mainScheduler = AndroidSchedulers.mainThread();

    private static App app;

    // about 1.3GB of RAM
    private final int lowMem = 1395864371;

    public static App get() {
        return app;
    }

    public static SharedPreferences defaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // Until this assignment runs, get() and defaultPreferences() have no instance to use.
        app = this;

        ActivityManager.MemoryInfo info = getAvailableMemory();
        // totalMem is a byte count, compared with the byte threshold in lowMem.
        if (info.totalMem < lowMem) {
            // on low-memory devices run all background work on a single thread
            computationScheduler = ioScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
        }
    }

    private ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    public String version() {
        return version(false);
    }

    /**
     * Gives "Version " plus versionName, with " (" versionCode ")" appended when asked. If the
     * package lookup throws NameNotFoundException, it returns the empty string.
     */
    public String version(boolean includeVersionCode) {
        String version = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (includeVersionCode) {
                version = "Version " + packageInfo.versionName + " (" + packageInfo.versionCode + ")";
            } else {
                version = "Version " + packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return version;
    }
}
