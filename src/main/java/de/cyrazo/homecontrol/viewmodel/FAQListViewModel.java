/*
 * Loads the online help pages as a searchable FAQ list and tracks connectivity while they load.
 * The constructor downloads each configured section in order, parses it into a header item plus
 * one item per panel, and collects everything into one cached list. bind switches refreshing on
 * and watches connectivity changes. items() combines the cached list with the debounced search
 * text, and its first emission ends refreshing, disables refresh and stops the connectivity watch.
 * bind must run before items() emits, since that emission unsubscribes the subscription bind
 * creates.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.FAQItem;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.RxBroadcastReceiver;
import de.cyrazo.homecontrol.viewmodel.network.ContentDownloader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

import static de.cyrazo.homecontrol.rxutil.T.commonOperators;
import static de.cyrazo.homecontrol.rxutil.T.debounce;
import static de.cyrazo.homecontrol.rxutil.T.networkErrors;

public class FAQListViewModel extends PreferenceViewModel<FAQListViewModel.Consumer> implements ToolbarMenuHandler, SearchActionViewHandler {
   public interface Consumer {
      ConnectivityManager getConnectivityManager();
   };

   public final ObservableBoolean refreshing = new ObservableBoolean(false);
   public final ObservableBoolean refreshEnabled = new ObservableBoolean(true);
   public final ObservableBoolean hasConnection = new ObservableBoolean(false);
   private final BehaviorSubject<String> filterSubject = BehaviorSubject.create("");

   private final Observable<List<FAQItem>> itemsObservable;

   private Subscription connection;

   public FAQListViewModel(String name, SharedPreferences prefs) {
      super(name, prefs);

      final Resources resources = App.get().getResources();

      // The base URL from preferences with "root" appended is handed to ContentDownloader together
      // with the per-section path /onlinehelp/<id>.html.
      final String url = this.prefs.getString("mprm_url").get();
      String urlRoot = url + "root";

      //Section IDs and associated titles
      final List<String> sectionIds = new ArrayList<>();
      // faq_section_ids and faq_section_names must line up index by index, because a section's
      // title is read at the position of its ID. A missing title throws IndexOutOfBoundsException,
      // and a duplicate ID gets the title of its first occurrence.
      Collections.addAll(sectionIds, resources.getStringArray(R.array.faq_section_ids));
      final List<String> sectionTitles = new ArrayList<>();
      Collections.addAll(sectionTitles, resources.getStringArray(R.array.faq_section_names));

      // concatMap keeps sections and their items in resource order. toList emits the whole list
      // only after every section has been downloaded. replay(1).autoConnect starts the download on
      // the first subscriber and hands the cached list to later ones.
      itemsObservable = Observable
         .from(sectionIds)
         .concatMap(sectionId -> {
            final String remoteUrl = "/onlinehelp/" + sectionId + ".html";
            return new ContentDownloader(App.get(), urlRoot, remoteUrl)
               .asObservable()
               //Pair section ID with raw content
               .map(s -> new Pair<>(sectionId, s));
         })
         //Extract FAQ items
         .concatMap(pair -> {
            final List<FAQItem> l = new ArrayList<>();
            final Document doc = Jsoup.parse(pair.second);
            final int index = sectionIds.indexOf(pair.first);
            final String title = sectionTitles.get(index);
            // Each section begins with a header item carrying its title, added even when the page
            // contains no panels.
            l.add(new FAQItem(pair.first, title));

            // Every element with class panel becomes one item: the text of its .panel-title as
            // question, plus the element's HTML and its plain text.
            for (final Element e : doc.select(".panel")) {
               final String question = e.select(".panel-title").text();
               l.add(new FAQItem(pair.first, question, e.toString(), e.text()));
            }

            return Observable.from(l);
         })
         .toList()
         .compose(networkErrors())
         .compose(takeUntilDestroy())
         .replay(1)
         .autoConnect();
   }

   /**
    * Returns false while no consumer is bound, so calls before bind or after unbind never reach a
    * ConnectivityManager.
    */
   private boolean checkConnection() {
      if (consumer == null) return false;
      final NetworkInfo info = consumer.getConnectivityManager().getActiveNetworkInfo();
      return info != null && info.isConnectedOrConnecting();
   }

   @Override
   public boolean onMenuSearchViewExpand(MenuItem item) {
      C.logD("Search expanded");

      return true;
   }

   @Override
   public boolean onMenuSearchViewCollapse(MenuItem item) {
      C.logD("Search collapsed");
      if (!TextUtils.isEmpty(filterSubject.getValue())) filterSubject.onNext("");
      return true;
   }

   @Override
   public void setMenu(Menu menu) {
      final MenuItem item = menu.findItem(R.id.action_search);
      final SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
      searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
         @Override
         public boolean onQueryTextSubmit(String text) {
            //Ignore
            return false;
         }

         @Override
         public boolean onQueryTextChange(String text) {
            if (!TextUtils.equals(filterSubject.getValue(), text)) {
               //Prevent the initiation of another refresh cycle by the same query
               filterSubject.onNext(text);
            }
            return true;
         }
      });

      final String initial = filterSubject.getValue();
      if (TextUtils.getTrimmedLength(initial) > 0) {
         //Restore filter state
         MenuItemCompat.expandActionView(item);
         searchView.setQuery(initial, true);
      }
   }

   @Override
   public boolean onToolbarMenuItemClickListener(MenuItem item) {
      return false;
   }

   @Override @CallSuper
   public void bind(Consumer consumer) {
      super.bind(consumer);

      hasConnection.set(checkConnection());

      final IntentFilter filter = new IntentFilter();
      filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
      // Kept in connection so items() can stop listening once content has arrived; each
      // connectivity broadcast rechecks the active network.
      connection = RxBroadcastReceiver
         .forFilter(filter, true)
         .compose(takeUntilUnbind())
         .subscribe(i -> hasConnection.set(checkConnection()), new ErrorLogger());

      // refreshing is switched on one millisecond later on the main thread rather than directly
      // inside bind.
      Observable.timer(1, TimeUnit.MILLISECONDS)
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(l -> refreshing.set(true), new ErrorLogger());
   }

   public Observable<List<FAQItem>> items() {
      return Observable
         .combineLatest(
            itemsObservable,
            filterSubject.compose(debounce()),
            (items, filter) -> {
               C.logD("device filter %s", filter);
               // A blank or whitespace-only filter returns the full list unchanged; otherwise a
               // new list holds only the items whose match accepts the text.
               if (TextUtils.getTrimmedLength(filter) == 0) return items;
               final List<FAQItem> l = new ArrayList<>();
               for (final FAQItem item : items) {
                  if (item.match(filter)) {
                     l.add(item);
                  }
               }
               return l;
            }
         )
         .doOnNext(items -> {
            // Once a list has arrived the content is available, so the connectivity watch is
            // dropped and hasConnection is forced true regardless of the actual network.
            refreshing.set(false);
            refreshEnabled.set(false);
            connection.unsubscribe(); //No additional connections for now
            hasConnection.set(true);
         })
         .compose(commonOperators(takeUntilUnbind()));
   }
}
