/*
 * Loads one of three bundled legal texts as HTML for data binding. The constructor maps the info
 * type to a raw resource and reads that resource into one string. It passes the string to an
 * HtmlSnippet and writes each value that observable emits into the html field the view binds to.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import androidx.databinding.ObservableField;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.network.HtmlSnippet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LegalInfoViewModel extends PreferenceViewModel<LegalInfoViewModel.Consumer> {

    public interface Consumer {
    }

    /**
     * Accepted values for the constructor's infoType argument; each selects one raw resource.
     */
    public static class Types {
        public static final int DATA_PRIVACY = 1;
        public static final int TERMS_AND_CONDITIONS = 2;
        public static final int LEGAL_NOTICE = 3;
    }

    /**
     * Stays null when the type is unknown or the snippet reports an error; it is set only from the
     * snippet's emissions.
     */
    public final ObservableField<String> html = new ObservableField<>();

    public LegalInfoViewModel(final String id, final SharedPreferences prefs, int infoType) {
        super(id, prefs);

        int rawResId;
        switch (infoType) {
            case Types.DATA_PRIVACY:
                rawResId = R.raw.hc_app_data_privacy;
                break;
            case Types.TERMS_AND_CONDITIONS:
                rawResId = R.raw.hc_app_terms_and_conditions;
                break;
            case Types.LEGAL_NOTICE:
                rawResId = R.raw.hc_app_imprint;
                break;
            // Returns before any reading, so for an unknown type html is never set.
            default:
                C.logD("Unknown info type: " + infoType);
                return;
        }

        BufferedReader reader = new BufferedReader(
                new InputStreamReader(App.get().getResources().openRawResource(rawResId)));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator, so line breaks in the resource are dropped;
                // a word at the end of one line runs straight into the next.
                sb.append(line);
            }
        } catch (IOException e) {
            // After a read error, the text read so far is still passed on to the snippet below.
            C.logE(e, "legal info reader for type: " + infoType);
        } finally {
            // Closing runs in finally, so the resource stream is released whether or not reading
            // failed.
            try {
                reader.close();
            } catch (IOException e) {
                C.logE(e, "legal info reader close for type: " + infoType);
            }
        }

        new HtmlSnippet(App.get(), sb.toString())
                .asObservable()
                .subscribe(html::set, e -> C.logE(e, "legal info html snippet for type: " + infoType));
    }
}
