/*
 * Holds the display HTML of one FAQ item: the constructor passes the item's HTML through
 * HtmlSnippet, stores the result in html, and logs any error instead.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import androidx.databinding.ObservableField;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.core.FAQItem;
import de.cyrazo.homecontrol.viewmodel.network.HtmlSnippet;

public class FAQViewModel extends PreferenceViewModel<FAQViewModel.Consumer> {
   public interface Consumer {}

   public ObservableField<String> html = new ObservableField<>();

   public FAQViewModel(String name, SharedPreferences prefs, FAQItem item) {
      super(name, prefs);

      new HtmlSnippet(App.get(), item.html).asObservable().subscribe(
         s -> html.set(s),
         e -> C.logE(e, "faq")
      );
   }
}
