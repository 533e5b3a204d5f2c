/*
 * Exposes the text of each bundled third-party license as a public string field for the licenses
 * screen to bind to. Each field is filled by readLicense as soon as the superclass constructor
 * returns, before the constructor body runs. All fifteen raw files are therefore read eagerly on
 * the calling thread whenever an instance is built. The application object must already be
 * available, because readLicense gets its resources through it.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.annotation.RawRes;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LicensesViewModel extends PreferenceViewModel<LicensesViewModel.Consumer> {

    public interface Consumer {
    }

    /**
     * Each of these initializers opens and reads one raw resource; the field holds the full text,
     * or "" if that read failed.
     */
    public final String retrolambdaLicense = readLicense(R.raw.license_retrolambda);
    public final String androidAptLicense = readLicense(R.raw.license_android_apt);
    public final String frodoLicense = readLicense(R.raw.license_frodo);
    public final String rxAndroidLicense = readLicense(R.raw.license_rxandroid);
    public final String rxPreferencesLicense = readLicense(R.raw.license_rx_preferences);
    public final String rxBindingLicense = readLicense(R.raw.license_rxbinding);
    public final String rxjavaLicense = readLicense(R.raw.license_rxjava);
    public final String persistentCookieJarLicense = readLicense(R.raw.license_persistent_cookie_jar);
    public final String circleImageViewLicense = readLicense(R.raw.license_circle_image_view);
    public final String hellochartsAndroidLicense = readLicense(R.raw.license_hellocharts_android);
    public final String picassoLicense = readLicense(R.raw.license_picasso);
    public final String circleIndicatorLicense = readLicense(R.raw.license_circleindicator);
    public final String jsoupLicense = readLicense(R.raw.license_jsoup);
    public final String androidSegmentedLicense = readLicense(R.raw.license_android_segmented);
    public final String calligraphyLicense = readLicense(R.raw.license_calligraphy);

    public LicensesViewModel(final String id, final SharedPreferences prefs) {
        super(id, prefs);
    }

    /**
     * Reads one raw resource line by line and appends "\n" after every line, including the last,
     * so "a", "b" becomes "a\nb\n". The result is assigned only after the loop finishes, so an
     * IOException at any point returns "" and discards any text read before it.
     */
    private String readLicense(@RawRes int licenseFile) {
        String license = "";
        Resources resources = App.get().getResources();
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(resources.openRawResource(licenseFile)));
        String line;
        try {
            // The first line is read before the loop, so an empty resource skips the loop and
            // yields an empty builder.
            line = reader.readLine();
            StringBuilder sb = new StringBuilder();
            while (line != null) {
                sb.append(line).append("\n");
                line = reader.readLine();
            }
            license = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return license;
    }
}
