/*
 * Shows a loading prompt, then downloads an HTML page from a URL resource. It removes every button
 * element with Jsoup, converts the page to a Spanned and publishes it to benefits. The download
 * stops when the view model is destroyed. An error that reaches the subscriber is only logged, and
 * the prompt stays visible.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;

import androidx.databinding.ObservableField;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.viewmodel.network.ContentDownloader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import rx.android.schedulers.AndroidSchedulers;

public class RegistrationBenefitsViewModel extends PreferenceViewModel<RegistrationBenefitsViewModel.Consumer> {

    public ObservableField<Spanned> benefits = new ObservableField<>();

    public RegistrationBenefitsViewModel(String tag,
                                         SharedPreferences defaultPrefs) {
        super(tag, defaultPrefs);
        Resources res = App.get().getResources();
        // This placeholder stays until the converted page arrives.
        benefits.set(new SpannedString(res.getString(R.string.prompt_loading)));

        new ContentDownloader(App.get(), res.getString(R.string.registration_benefits_url))
                .asObservable()
                .map(html -> {
                    // remove all buttons from the HTML
                    Document doc = Jsoup.parse(html);
                    Elements buttonLinks = doc.select("button");
                    // Removes the matched button elements from the parsed tree before the whole
                    // document is serialized back to HTML.
                    buttonLinks.remove();
                    return doc.toString();
                })
                .map(html -> Html.fromHtml(html))
                .compose(de.cyrazo.homecontrol.rxutil.T.networkErrors())
                .compose(takeUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> benefits.set(content),
                        e -> de.cyrazo.homecontrol.C.logE(e, "benefits html"));
    }

    /**
     * Forwards the close request only while a consumer is bound.
     */
    public void onClose() {
        if (consumer != null) {
            consumer.close();
        }
    }

    public interface Consumer {
        void close();
    }
}
