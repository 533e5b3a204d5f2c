/*
 * Holds the widget list for one dashboard tab and removes widgets from that tab's saved
 * configuration. Each tab emission is turned into its widget list, which is shared and replayed so
 * a late subscriber gets the current list at once. Dismissal reads the current tab once, drops the
 * widget and saves the remaining entries.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.page.DashboardTab;
import de.cyrazo.mprm.core.fi.page.DashboardWidgetData;
import de.cyrazo.mprm.core.fi.widget.Widget;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import static de.cyrazo.homecontrol.rxutil.T.latest;
import static de.cyrazo.homecontrol.rxutil.T.networkErrors;

public class DashboardTabViewModel extends PreferenceViewModel<DashboardTabViewModel.Consumer> {

	private final Observable<DashboardTab> tabObservable;
	private final Observable<List<CommonWidget<? extends Widget>>> widgetGroups;

	public DashboardTabViewModel(String prefsName, SharedPreferences prefs,
								 Observable<DashboardTab> tabObservable,
								 Observable<WidgetGroups> widgetGroupsObservable,
								 Observable<EventData> eventStream
	) {
		super(prefsName, prefs);

		this.tabObservable = tabObservable;
		// replay(1).refCount() shares one upstream subscription among all subscribers and replays
		// the last list. The upstream is released when the last subscriber leaves.
		this.widgetGroups = tabObservable
				.compose(latest(tab -> Observables.tabWidgets(tab, widgetGroupsObservable, eventStream)))
				.compose(takeUntilDestroy())
				.replay(1).refCount();
	}

	public Observable<List<CommonWidget<? extends Widget>>> widgetGroups() {
		return widgetGroups.observeOn(AndroidSchedulers.mainThread()).compose(takeUntilUnbind());
	}

	public void onItemDismissed(CommonWidget item) {
		// take(1) saves against the tab's current state only once, even though tabObservable keeps
		// emitting. Every entry whose widgetUID equals item.uid is removed; an unmatched uid saves
		// the list unchanged.
		tabObservable.take(1)
			.flatMap(dashboardTab -> Observable.from(dashboardTab.getWidgets())
				.filter(dashboardWidgetData -> !dashboardWidgetData.widgetUID.equals(item.uid))
				.toList()
				.map(dashboardWidgetDatas -> dashboardWidgetDatas
					.toArray(new DashboardWidgetData[dashboardWidgetDatas.size()])
				)
				.flatMap(dashboardTab::saveConfiguration)
			)
			.compose(networkErrors())
			.compose(takeUntilDestroy())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(nothing -> {
			}, new ErrorLogger("swipe to dismiss dashboard widget"));
	}

	public interface Consumer {
		Observable<Boolean> showAlertDialog(String title, String message);
	}
}
