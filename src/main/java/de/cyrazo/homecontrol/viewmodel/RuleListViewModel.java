/*
 * Shows the rules found in the widget groups, filtered to all, custom or system rules, and drives
 * the list screen's refresh spinner, empty state and add button. The spinner is switched on
 * shortly after construction and whenever the home control id or server URL preference changes. It
 * is switched off when bind() receives the next group list. rules() combines the groups with the
 * chosen filter, and onRockerSwitch() changes that filter. Add and detail clicks go to the bound
 * Consumer together with the shared streams, so the next screen can reuse them.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.mprm.core.EventData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class RuleListViewModel extends PreferenceViewModel<RuleListViewModel.Consumer> {
	public final ObservableBoolean hasRules = new ObservableBoolean(true);
	public final ObservableBoolean refreshing = new ObservableBoolean(false);
	public final ObservableBoolean canAdd = new ObservableBoolean(false);
	public final ObservableInt rockerValue = new ObservableInt(FILTER_ALL);
	/**
	 * Only pushes a signal into the refresh subject passed in; whoever owns that subject does the
	 * actual reload.
	 */
	public final SwipeRefreshLayout.OnRefreshListener refreshListener;

	public static final int FILTER_ALL = 0;
	public static final int FILTER_CUSTOM = 1;
	public static final int FILTER_SYSTEM = 2;

	private final Observable<WidgetGroups> widgetGroups;
	public final Observable<EventData> eventStream;
	private final Observable<Boolean> activeOwner;
	private final Observable<UserACL> aclObservable;
	/**
	 * Starts at FILTER_ALL so combineLatest in rules() can emit as soon as the first group list
	 * arrives, without waiting for a rocker switch.
	 */
	private final BehaviorSubject<Integer> ruleFilter = BehaviorSubject.create(FILTER_ALL);

	public RuleListViewModel(String name,
							 SharedPreferences preferences,
							 Observable<WidgetGroups> groups,
							 Observable<EventData> eventStream,
							 Observable<Boolean> activeOwner,
							 PublishSubject<Void> refreshSubject,
							 Observable<UserACL> aclObservable
	) {
		super(name, preferences);
		widgetGroups = groups;

		this.eventStream = eventStream;
		this.aclObservable = aclObservable;

		// Keeps the rocker in step with the filter's starting value.
		rockerValue.set(ruleFilter.getValue());

		refreshListener = () -> {
			C.logD("Refreshing the device list");
			refreshSubject.onNext(null);
		};

		// simply said: as soon as homeControlIdID or mprm url changes, we set refreshing to true
		Observable.combineLatest(
				prefs.getString("home_control_id").asObservable().distinctUntilChanged(),
				prefs.getString("mprm_url").asObservable().distinctUntilChanged(),
				(a, b) -> null
		)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(this.takeUntilDestroy())
				.subscribe(o -> refreshing.set(true), new ErrorLogger());

		this.activeOwner = activeOwner;
		activeOwner
				.observeOn(AndroidSchedulers.mainThread())
				.compose(this.takeUntilDestroy())
				.subscribe(canAdd::set, new ErrorLogger("rule list active owner"));

		// Turns the spinner on right after construction, on the main thread; the first list
		// handled in bind() turns it off again.
		Observable
				.timer(1, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(l -> refreshing.set(true), new ErrorLogger());
	}

	@Override
	public void bind(Consumer consumer) {
		super.bind(consumer);

		// If the groups stream fails, an empty list is used instead, so hasRules becomes false and
		// the empty state shows rather than an error.
		addToBindingDisp(widgetGroups
				// Extract all rules from the groups
				.map(g -> g.rules)
				// Errors fall back to an empty list
				.onErrorResumeNext(Observable.just(Collections.emptyList()))
				.compose(this.takeUntilDestroy())
				.compose(T.infinite(5, TimeUnit.SECONDS))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(l -> {
					// First set refreshing to true, then finish refreshing
					refreshing.set(true);
					// ObservableBoolean notifies only when its value changes, so setting true
					// first makes sure listeners also see the switch to false.
					refreshing.set(false);
					hasRules.set(!l.isEmpty());
				}, new ErrorLogger("group list refreshing set")));
	}

	public Observable<List<Rule>> rules() {
		// Emits again whenever either the groups or the filter change, so switching the rocker
		// re-filters the last group list without reloading it.
		return Observable.combineLatest(
				widgetGroups.map(g -> g.rules),
				ruleFilter,
				(rules, type) -> {
					switch (type) {
					case FILTER_CUSTOM:
						// Each uid must contain a colon, because index 1 of the split is read.
						// With a limit of 2, the part after the first colon is kept whole: "a:b:c"
						// gives "b:c", which counts as custom, while "a:-3" gives "-3", which
						// counts as system.
						return Stream.of(rules)
								.filter(rule -> !rule.uid.split(":", 2)[1].startsWith("-"))
								.collect(Collectors.toList());
					case FILTER_SYSTEM:
						return Stream.of(rules)
								.filter(rule -> rule.uid.split(":", 2)[1].startsWith("-"))
								.collect(Collectors.toList());
					// FILTER_ALL and any unknown value return the list unfiltered.
					default:
						return rules;
					}
				}
		)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(takeUntilUnbind());
	}

	public void onAddRule() {
		if (consumer != null) {
			consumer.addRule(widgetGroups, eventStream);
		}
	}

	public Action1<Rule> clickListener() {
		return r -> {
			if (consumer != null) {
				consumer.showRuleDetails(r, widgetGroups, eventStream, activeOwner, aclObservable);
			}
		};
	}

	/**
	 * The state is expected to be one of the FILTER_* values; any other value shows all rules.
	 * Pushing it into ruleFilter makes every open rules() stream emit again.
	 */
	public void onRockerSwitch(int state) {
		ruleFilter.onNext(state);
		rockerValue.set(state);
	}

	public interface Consumer {
		void addRule(
				Observable<WidgetGroups> widgetGroups,
				Observable<EventData> eventStream
		);

		void showRuleDetails(
				Rule rule,
				Observable<WidgetGroups> widgetGroups,
				Observable<EventData> eventStream,
				Observable<Boolean> activeOwner,
				Observable<UserACL> aclObservable
		);
	}
}
