/*
 * Checks that Robolectric starts the manifest's App class, that App.get() returns that instance,
 * that the default preferences store and return a value, and that version(true) formats the
 * manifest's version name with the version code in parentheses.
 */
package de.cyrazo.homecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsFromTheManifest() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.get());
        App.defaultPreferences().edit().putString("k", "v").commit();
        assertEquals("v", App.defaultPreferences().getString("k", null));
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals("Version 1.9.7 (1463)", app.version(true));
        assertEquals("1.9.7", info.versionName);
    }
}
