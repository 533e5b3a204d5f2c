/*
 * Loads the user's SMS journal and filters it by a search query typed in the toolbar. The list
 * refreshes on swipe. journal() builds one shared stream on its first call. That stream combines
 * the latest journal from the SMS service with a debounced filter. It caches the last result and
 * updates the refresh spinner and the empty state as each list arrives. setMenu() wires the search
 * view to filterSubject, and it restores a query left over from before the menu was rebuilt.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.cyrazo.dcloud.restful.core.SMS;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class SMSJournalViewModel extends PreferenceViewModel<SMSJournalViewModel.Consumer> implements ToolbarMenuHandler {
    public final ObservableBoolean hasEntries = new ObservableBoolean(true);
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    private final PublishSubject<Void> refresher = PublishSubject.create();
    /**
     * Starts empty so the combined stream can emit the full journal before any search is typed.
     */
    private final BehaviorSubject<String> filterSubject = BehaviorSubject.create("");

    /**
     * Built lazily on the first journal() call and reused afterwards, so repeated calls share one
     * request chain.
     */
    private Observable<List<SMS.Journal.Item>> journalObservable;

    public final String userId;
	public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public SMSJournalViewModel(String name, SharedPreferences prefs, String userId) {
        super(name, prefs);
        this.userId = userId;
		refreshListener = () -> {
			C.logD("Refreshing the sms journal");
			refresher.onNext(null);
		};
    }

    @Override
    public void setMenu(final Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(final MenuItem item) {
                C.logD("Search expanded");
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(final MenuItem item) {
                C.logD("Search collapsed");
                // Collapsing the search view clears the filter, so the full list returns; an
                // already empty filter is not pushed again.
                if (!TextUtils.isEmpty(filterSubject.getValue())) {
                    filterSubject.onNext("");
                }
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Nothing to do
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                // Identical text is not pushed again, which avoids refiltering for the same query.
                if (!TextUtils.equals(filterSubject.getValue(), newText)) {
                    filterSubject.onNext(newText);
                }
                return true;
            }
        });

        // When the menu is rebuilt with a non-blank filter still set, the search view is reopened
        // with that query. The query-change call this triggers carries the same text, so the check
        // above ignores it.
        String initialQuery = filterSubject.getValue();
        if (TextUtils.getTrimmedLength(initialQuery) > 0) {
            MenuItemCompat.expandActionView(searchItem);
            searchView.setQuery(initialQuery, true);
        }
    }

    @Override
    public boolean onToolbarMenuItemClickListener(final MenuItem item) {
        // No menu item is handled here.
        return false;
    }

	public Observable<List<SMS.Journal.Item>> journal() {
		if (journalObservable == null) {
			journalObservable = Observable.combineLatest(
					Services.smsServiceObservable(prefs)
							.compose(T.refresh(refresher))
							.compose(T.latest(smsService -> smsService.getJournal(userId)))
							.map(journal -> journal.items),
					filterSubject.compose(T.debounce()),
					(journalItems, filter) -> {
						C.logD("filter %s", filter);
						// A blank filter, such as "" or "  ", returns the journal unchanged.
						if (TextUtils.getTrimmedLength(filter) == 0) {
							return journalItems;
						}

						List<SMS.Journal.Item> filteredJournalItems = new ArrayList<>();
						// The match is case-insensitive: the filter "OUT" becomes "out" and
						// matches an item whose phoneNumber, type or role contains "out" in any
						// case.
						String lowerCaseFilter = filter.toLowerCase();
						for (SMS.Journal.Item item : journalItems) {
							if (item.phoneNumber.toLowerCase().contains(lowerCaseFilter)
									|| item.type.toLowerCase().contains(lowerCaseFilter)
									|| item.role.toLowerCase().contains(lowerCaseFilter)) {
								filteredJournalItems.add(item);
							}
						}
						return filteredJournalItems;
					}
			)
					.compose(T.networkErrors())
					.compose(this.takeUntilDestroy())
					.observeOn(AndroidSchedulers.mainThread())
					.replay(1)
					.autoConnect()
					.doOnNext(l -> {
						refreshing.set(true);
						refreshing.set(false);
						hasEntries.set(!l.isEmpty());
					});

			// Shows the spinner shortly after the stream is first built; the first list through
			// doOnNext hides it.
			Observable
					.timer(1, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(l -> refreshing.set(true), new ErrorLogger());
		}

		// Each caller's subscription ends on unbind, while the cached stream itself lives until
		// destroy.
		return journalObservable.compose(takeUntilUnbind());
    }

    public interface Consumer {
	}
}
