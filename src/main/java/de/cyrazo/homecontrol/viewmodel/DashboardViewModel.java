/*
 * Drives the dashboard pager. It loads the dashboard and its tabs from the service and keeps
 * refresh, toolbar and add-tab state in data-binding fields. It also caches one
 * DashboardTabViewModel per tab uid. The shared refresher subject restarts the sunrise/sunset
 * lookup and is fed into the dashboard chain. The page listener feeds pageSubject, which the edit
 * action and onAddDashboardTab use to pick a tab. bind fires a refresh each time a consumer
 * attaches, and destroy unbinds and destroys every cached tab model.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.ui.view.adapter.DashboardAdapter;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.v2.user.acl.UserACLImpl;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.page.Dashboard;
import de.cyrazo.mprm.core.fi.page.DashboardTab;
import de.cyrazo.mprm.core.fi.page.Schedules;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import static de.cyrazo.homecontrol.C.logD;
import static de.cyrazo.homecontrol.rxutil.T.firstOf;
import static de.cyrazo.homecontrol.rxutil.T.infinite;
import static de.cyrazo.homecontrol.rxutil.T.latest;
import static de.cyrazo.homecontrol.rxutil.T.networkErrors;
import static de.cyrazo.homecontrol.rxutil.T.onExpiredSessionRetryAndReturn;
import static de.cyrazo.homecontrol.rxutil.T.refresh;

public class DashboardViewModel extends PreferenceViewModel<DashboardViewModel.Consumer>
	implements ToolbarMenuHandler, DashboardAdapter.ViewModelManager, DashboardAdapter.SelectionStateCallback {

	/**
	 * The add-tab button is shown only while the tab count is below this value, so it hides at
	 * seven tabs.
	 */
	private static final int MAX_TABS = 7;
	public final ObservableBoolean refreshing = new ObservableBoolean(false);
	public final ObservableInt currentPage = new ObservableInt(0);
	public final ObservableBoolean refreshEnabled = new ObservableBoolean(true);
	public final int offscreenPageLimit = 2;
	public final ObservableBoolean addDashboardTabEnabled = new ObservableBoolean(true);
	public final ObservableBoolean addDashboardTabVisible = new ObservableBoolean(false);
	public final ObservableBoolean pagerIndicatorVisible = new ObservableBoolean(true);
	public final Observable<WidgetGroups> widgetGroups;
	public final Observable<EventData> eventStream;
	public final Observable<Boolean> activeOwner;
	public final PublishSubject<Void> refresher;
	public final Observable<UserACL> aclObservable;
	public final SwipeRefreshLayout.OnRefreshListener refreshListener;
	public final Observable<Pair<Integer, Integer>> astronomicalTimesObservable;
	public final Observable<List<DashboardTab>> tabsObservable;
	/**
	 * Holds the selected pager position, starting at 0. As a BehaviorSubject it hands the latest
	 * position to each new subscriber, which the edit action's zip relies on.
	 */
	public BehaviorSubject<Integer> pageSubject = BehaviorSubject.create(0);
	private final Observable<Pair<FIMService, Dashboard>> dashboardServiceObservable;
	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener();
	private DataSetObserver pagerDataSetObserver = new PagerDataSetObserver();
	/**
	 * Keyed by tab uid. An entry lives until removeViewModel or destroy unbinds and destroys it.
	 */
	private final Map<String, DashboardTabViewModel> viewModelCache;
	private final CookiePersistor persistor;

	public DashboardViewModel(String prefsName,
							  SharedPreferences preferences,
							  Observable<WidgetGroups> widgetGroups,
							  Observable<EventData> eventStream,
							  PublishSubject<Void> refresher,
							  Observable<Boolean> activeOwner,
							  Observable<UserACL> aclObservable
	) {
		super(prefsName, preferences);

		viewModelCache = new HashMap<>();

		this.widgetGroups = widgetGroups;
		this.eventStream = eventStream;
		this.activeOwner = activeOwner;
		this.refresher = refresher;
		this.aclObservable = aclObservable;


		// Swipe-to-refresh pushes a null Void into refresher. This restarts the astronomical-times
		// lookup and reaches the dashboard chain through refresh(refresher).
		refreshListener = () -> {
			logD("Refreshing the dashboard widget list");
			refresher.onNext(null);
		};

		persistor = new SharedPrefsCookiePersistor(App.get());

		Observable<FIMService> fimService = Observables.fimService(this.prefs, persistor);

		// startWith(null) runs the lookup once immediately, and switchMap drops an in-flight
		// lookup when a new refresh arrives. replay(1).autoConnect connects on the first
		// subscription, stays connected, and gives later subscribers the last pair.
		this.astronomicalTimesObservable = refresher.startWith((Void) null)
			.switchMap(nothing -> fimService
				.flatMap(Schedules.Factory::all)
				.compose(firstOf())
				.flatMap(schedules -> Observable.zip(
					schedules.calculateTodaySunrise(), schedules.calculateTodaySunset(), new Func2<Integer, Integer, Pair<Integer, Integer>>() {
						@Override
						public Pair<Integer, Integer> call(Integer sunrise, Integer sunset) {
							return new Pair<>(sunrise, sunset);
						}
					})
					.retryWhen(observable -> observable
						.zipWith(Observable.range(1, 5), (throwable, integer) -> integer)
						.flatMap(integer -> {
							if (integer == 5)
								return Observable.error(new RuntimeException());

							return Observable.timer(1, TimeUnit.SECONDS);
						}))
					.onErrorReturn(throwable -> new Pair<>(25200, 68400)) // 7AM and 7PM respectively
				)
				.take(1)
			)
			.compose(this.<Pair<Integer, Integer>>takeUntilDestroy())
			.replay(1)
			.autoConnect();

		// Pairs each service with its dashboard. Pairs with a null dashboard are dropped before
		// refresh and error handling, so downstream code can use second directly.
		this.dashboardServiceObservable = fimService
			.compose(latest(fIMService ->
				{
					return Dashboard.Factory.all(fIMService)
						.compose(firstOf())
						.compose(onExpiredSessionRetryAndReturn(null))
						.map(dashboard -> new Pair<>(fIMService, dashboard));

				}
			))
			.filter(dashboardServicePair -> dashboardServicePair.second != null)
			.compose(refresh(refresher))
			.compose(networkErrors())
			.compose(takeUntilDestroy())
			.replay(1)
			.refCount();

		// Tabs are derived from the latest service/dashboard pair and shared with refCount. The
		// pager, the ACL combination below and the edit and add actions therefore read one
		// upstream subscription while any of them is subscribed.
		this.tabsObservable = dashboardServiceObservable
			.compose(latest(servicePair -> Observables.dashboardTabs(servicePair.first, eventStream, servicePair.second)))
			.compose(networkErrors())
			.compose(takeUntilDestroy())
			.replay(1)
			.refCount();

		// Sets refreshing to true on the main thread after a one-millisecond timer instead of
		// directly inside the constructor.
		Observable
			.timer(1, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(s -> refreshing.set(true), new ErrorLogger());

		// Both flags are recomputed whenever the ACL or the tab list changes. For example, seven
		// tabs hide the add button for any role, three tabs as admin or sharer show it, and a
		// single tab hides the pager indicator.
		Observable
			.combineLatest(aclObservable, tabsObservable, Pair::new)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(pair -> {
				List<DashboardTab> tabList = pair.second;
				UserACL acl = pair.first;
				addDashboardTabVisible.set(tabList.size() < MAX_TABS && (acl.getRole() == UserACLImpl.UserACLRole.admin || acl.getRole() == UserACLImpl.UserACLRole.sharer));
				pagerIndicatorVisible.set(tabList.size() > 1);
			}, new ErrorLogger("tab list fab"));
	}

	@Override
	public void bind(Consumer consumer) {
		super.bind(consumer);

		// The first pulse waits for both the first tab list and the first widget groups; every
		// later widget-groups emission pulses again. An error is replaced by one empty
		// WidgetGroups pulse.
		addToBindingDisp(Observable
			.zip(tabsObservable.take(1), widgetGroups.take(1), (dashboard, widgetGroups) -> widgetGroups)
			.concatWith(widgetGroups)
			.onErrorResumeNext(Observable.just(WidgetGroups.empty()))
			.compose(takeUntilDestroy())
			.compose(infinite(5, TimeUnit.SECONDS))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				widgetGroups -> {
					// ObservableBoolean notifies only when its value changes. Setting true first
					// guarantees the false below is delivered even when refreshing was already
					// false.
					refreshing.set(true);
					refreshing.set(false);
				},
				new ErrorLogger("group list refreshing set")
			)
		);

		// Triggers a refresh of every pipeline driven by refresher each time a consumer binds.
		refresher.onNext(null);
	}

	@Override
	public void destroy() {
		super.destroy();

		// Tab models are unbound before they are destroyed. Clearing the cache makes getViewModel
		// build fresh ones afterwards.
		for (DashboardTabViewModel viewModel : viewModelCache.values()) {
			viewModel.unbind();
			viewModel.destroy();
		}
		viewModelCache.clear();

	}

	@Override
	public void setMenu(Menu menu) {
		aclObservable
			.observeOn(AndroidSchedulers.mainThread())
			.compose(this.<UserACL>takeUntilUnbind())
			.subscribe(userACL -> {
				// Edit is visible only for the admin and sharer roles. Visibility follows each ACL
				// emission until unbind.
				menu.findItem(R.id.action_edit).setVisible(userACL.getRole() == UserACLImpl.UserACLRole.admin || userACL.getRole() == UserACLImpl.UserACLRole.sharer);
			}, new ErrorLogger("device details active owner"));
	}

	@Override
	public boolean onToolbarMenuItemClickListener(MenuItem menuItem) {
		if (consumer != null) {
			switch (menuItem.getItemId()) {
				case R.id.action_edit:
					// zip pairs the tab list with the page position, and take(1) uses only the
					// first pair. A position past the end of the list yields null, which the
					// subscriber ignores. The Boolean tells the consumer whether more than one tab
					// exists.
					Observable
						.zip(tabsObservable, pageSubject, (list, position) -> {
							if (list.size() > position) {
								return new Pair<>(list.get(position), list.size() > 1);
							} else
								return null;
						})
						.observeOn(AndroidSchedulers.mainThread())
						.take(1)
						.subscribe(pair -> {
								if (consumer != null && pair != null) {
									consumer.editDashboardTab(pair.first, pair.second);
								}
							}
							, new ErrorLogger("dashboard tab edit")
						);
					return true;
			}
		}
		return false;
	}

	@Override
	public DashboardTabViewModel getViewModel(String uid, Observable<DashboardTab> tabObservable,
											  Observable<WidgetGroups> widgetGroups,
											  Observable<EventData> eventStream
	) {
		// A cached model is returned as is, so the observables passed here are ignored and those
		// from the first call for the uid stay in effect.
		if (viewModelCache.containsKey(uid))
			return viewModelCache.get(uid);

		// The preference name joins this class name and the tab uid, so each tab model gets a
		// distinct name.
		DashboardTabViewModel viewModel = new DashboardTabViewModel(
			DashboardViewModel.class.getName() + "@" + uid,
			App.defaultPreferences(),
			tabObservable,
			widgetGroups,
			eventStream);
		viewModelCache.put(uid, viewModel);

		return viewModel;
	}

	@Override
	public void removeViewModel(String uid) {
		DashboardTabViewModel model = viewModelCache.get(uid);
		if (model != null) {
			viewModelCache.remove(uid);
			model.unbind();
			model.destroy();
		}
	}

	@Override
	public void onSelectionStateChange(int numSelected) {
		// Swipe-to-refresh is allowed only while no widget is selected.
		refreshEnabled.set(numSelected == 0);
	}

	public ViewPager.OnPageChangeListener getPageChangeListener() {
		return pageChangeListener;
	}

	public DataSetObserver getDataSetObserver() {
		return pagerDataSetObserver;
	}

	public void onAddDashboardTab() {
		// Re-enabled when the new tab is delivered below or the request fails.
		addDashboardTabEnabled.set(false);

		dashboardServiceObservable
			.compose(latest(fIMServiceDashboardPair -> {
						Resources resources = App.get().getResources();
						// The new tab's title is the localized dashboard label plus the existing
						// tab UID count plus one; with two tabs it ends in 3. After the server
						// returns the new uid, tab lists are scanned until one contains that uid.
						// firstOrDefault(null) and the null filter skip lists that lack it.
						return fIMServiceDashboardPair.second
							.addTab(resources.getString(R.string.navigation_dashboard) + " " + (fIMServiceDashboardPair.second.getTabUIDs().length + 1))
							.flatMap(uid -> tabsObservable
								.flatMap(tabs -> Observable
									.from(tabs)
									.filter(dashboardTab -> dashboardTab.uid.equals(uid))
									.firstOrDefault(null)
								)
								.filter(dashboardTab -> dashboardTab != null)
								.map(dashboardTab -> Pair.create(dashboardTab, fIMServiceDashboardPair.second.getTabUIDs().length - 1))
								.take(1)
							);
					}
				)
			)
			.take(1)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnError(throwable -> addDashboardTabEnabled.set(true))
			.subscribe(pair -> {
					addDashboardTabEnabled.set(true);
					DashboardTab tab = pair.first;
					// Publishing the index makes later edit actions target the new tab. The
					// consumer is then told that multiple tabs exist.
					pageSubject.onNext(pair.second);

					if (consumer != null) {
						consumer.editDashboardTab(tab, true);
					}

				}
				, new ErrorLogger("dashboard add tab"));
	}

	public Observable<Boolean> dashboardAddProgress() {
		// Emits true while an add-tab request is running, the inverse of addDashboardTabEnabled.
		return RxDataBinding.create(addDashboardTabEnabled).map(b -> !b.get()).compose(takeUntilUnbind()).observeOn(AndroidSchedulers.mainThread());
	}

	private class PagerDataSetObserver extends DataSetObserver {
		@Override
		public void onChanged() {

		}
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			pageSubject.onNext(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Refresh is enabled only while the pager is idle, not while it is dragging or
			// settling.
			refreshEnabled.set(state == ViewPager.SCROLL_STATE_IDLE);
		}
	}

	public interface Consumer {
		void editDashboardTab(DashboardTab tab, Boolean multipleTabs);
	}

}
