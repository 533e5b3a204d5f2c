/*
 * Backs a screen that edits one dashboard tab: its name and which widgets it holds, kept in a
 * local working list until the user saves. Widget catalogues come in as a stream of WidgetGroups,
 * and the four "all" widgets are fetched through the service. The working list is pushed through a
 * BehaviorSubject, and every push recomputes the per-category label texts and checkbox states the
 * view binds to. Saving compares the name and the widget UID order with the tab's original values
 * and sends only the operations that changed, then notifies the bound Consumer.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.ui.util.ColorUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.page.Dashboard;
import de.cyrazo.mprm.core.fi.page.DashboardTab;
import de.cyrazo.mprm.core.fi.page.DashboardWidgetData;
import de.cyrazo.mprm.core.fi.page.Size;
import de.cyrazo.mprm.core.fi.widget.AllCustomMessagesWidget;
import de.cyrazo.mprm.core.fi.widget.AllRulesWidget;
import de.cyrazo.mprm.core.fi.widget.AllScenesWidget;
import de.cyrazo.mprm.core.fi.widget.AllSchedulesWidget;
import de.cyrazo.mprm.core.fi.widget.DeviceEventsWidget;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.WeatherWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

import static android.text.TextUtils.getTrimmedLength;
import static android.text.TextUtils.join;
import static de.cyrazo.homecontrol.rxutil.T.commonOperators;
import static de.cyrazo.homecontrol.rxutil.T.debounce;
import static de.cyrazo.homecontrol.rxutil.T.firstOf;
import static de.cyrazo.homecontrol.rxutil.T.latest;
import static de.cyrazo.homecontrol.rxutil.T.widgetMap;
import static de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding.create;
import static java.util.Collections.emptyList;
import static rx.android.schedulers.AndroidSchedulers.mainThread;

@SuppressWarnings({"WeakerAccess", "NullableProblems"})
public class DashboardTabEditorViewModel extends PreferenceViewModel<DashboardTabEditorViewModel.Consumer> implements ToolbarMenuHandler {

	// Type codes for onWidgetsClick and onSpecialClick; the picker also receives them through
	// Consumer.showWidgetsPicker. Codes 1 to 6 are list categories, and 7 to 12 are single special
	// widgets toggled by a checkbox.
	public final static int DEVICES             = 1;
	public final static int GROUPS              = 2;
	public final static int SCHEDULES           = 3;
	public final static int SCENES              = 4;
	public final static int NOTIFICATIONS       = 5;
	public final static int RULES               = 6;
	public final static int WEATHER             = 7;
	public final static int LOG                 = 8;
	public final static int ALL_SCHEDULES       = 9;
	public final static int ALL_SCENES          = 10;
	public final static int ALL_NOTIFICATIONS   = 11;
	public final static int ALL_RULES           = 12;


	public final ObservableField<String> name = new ObservableField<>();
	public final ObservableBoolean error = new ObservableBoolean(false);
	// nameValid is computed by setupValidation from the debounced name; validForm mirrors it and
	// gates the save action.
	public final ObservableBoolean nameValid = new ObservableBoolean(true);
	public final ObservableBoolean validForm = new ObservableBoolean(true);

	// Comma-joined display names of the selected widgets in each category, or a tinted "no
	// widgets" placeholder, set in bind.
	public final ObservableField<Spanned> devices = new ObservableField<>(new SpannedString(""));
	public final ObservableField<Spanned> groups = new ObservableField<>(new SpannedString(""));
	public final ObservableField<Spanned> schedules = new ObservableField<>(new SpannedString(""));
	public final ObservableField<Spanned> scenes = new ObservableField<>(new SpannedString(""));
	public final ObservableField<Spanned> notifications = new ObservableField<>(new SpannedString(""));
	public final ObservableField<Spanned> rules = new ObservableField<>(new SpannedString(""));

	// Shows whether each special widget's UID is in the working list; onSpecialClick reads these
	// to decide whether to add or remove.
	public final ObservableBoolean weatherChecked = new ObservableBoolean(false);
	public final ObservableBoolean logChecked = new ObservableBoolean(false);
	public final ObservableBoolean allSchedulesChecked = new ObservableBoolean(false);
	public final ObservableBoolean allScenesChecked = new ObservableBoolean(false);
	public final ObservableBoolean allNotificationsChecked = new ObservableBoolean(false);
	public final ObservableBoolean allRulesChecked = new ObservableBoolean(false);

	private final DashboardTab tab;
	// Mutable working copy of the tab's widgets; every edit changes it in place and then re-emits
	// the same instance through widgetsSubject.
	private final List<DashboardWidgetData> widgets = new ArrayList<>();
	private final BehaviorSubject<List<DashboardWidgetData>> widgetsSubject;
	private final Boolean deletable;
	private final CookiePersistor persistor;

	private final Observable<FIMService> serviceObservable;
	private final Observable<List<Device>> devicesObservable;
	private final Observable<List<Group>> groupsObservable;
	private final Observable<List<Schedule>> schedulesObservable;
	private final Observable<List<Scene>> scenesObservable;
	private final Observable<List<Notification>> notificationsObservable;
	private final Observable<List<Rule>> rulesObservable;
	private final Observable<WeatherWidget> weatherObservable;
	private final Observable<DeviceEventsWidget> logObservable;
	private final Observable<AllSchedulesWidget> allSchedulesObservable;
	private final Observable<AllScenesWidget> allScenesObservable;
	private final Observable<AllCustomMessagesWidget> allNotificationsObservable;
	private final Observable<AllRulesWidget> allRulesObservable;
	private final Observable<WidgetGroups> labelsObservable;

	// Stops a second widget picker opening while one is already pending; it is reset when the
	// picker chain unsubscribes or fails.
	private AtomicBoolean widgetPickerBusy = new AtomicBoolean(false);
	private final String startingName;

	public DashboardTabEditorViewModel(@Nullable final String consumerId, final SharedPreferences prefs, final DashboardTab tab,
									   final Observable<WidgetGroups> widgetGroupsObservable,
									   final Observable<EventData> groupRemovedObservable,
									   final Boolean deletable) {
		super(consumerId, prefs);
		this.tab = tab;
		this.deletable = deletable;
		persistor = new SharedPrefsCookiePersistor(App.get());
		// Copies the tab's widgets so edits stay local until a save calls saveConfiguration.
		Collections.addAll(widgets, tab.getWidgets());
		widgetsSubject = BehaviorSubject.create(widgets);

		// Setup observables
		serviceObservable = Observables.fimService(this.prefs, new SharedPrefsCookiePersistor(App.get()));
		devicesObservable = widgetGroupsObservable.map(widgetGroup -> widgetGroup.devices);
		groupsObservable = widgetGroupsObservable.map(widgetGroup -> widgetGroup.groups);
		schedulesObservable = widgetGroupsObservable.map(widgetGroup -> widgetGroup.schedules);
		scenesObservable = widgetGroupsObservable.map(widgetGroup -> widgetGroup.scenes);
		notificationsObservable = widgetGroupsObservable.map(widgetGroup -> widgetGroup.notifications);
		rulesObservable = widgetGroupsObservable.map(widgetGroup -> widgetGroup.rules);

		// For each WidgetGroups emission, takes the first WeatherWidget among the special widgets;
		// logObservable below does the same for DeviceEventsWidget.
		weatherObservable = widgetGroupsObservable
			.map(widgetGroup -> widgetGroup.special)
			.flatMap(list -> Observable.from(list)
				.filter(widget -> widget.widget instanceof WeatherWidget)
				.map(widget -> (WeatherWidget) widget.widget)
				.first());

		logObservable = widgetGroupsObservable
			.map(widgetGroup -> widgetGroup.special)
			.flatMap(list -> Observable.from(list)
				.filter(widget -> widget.widget instanceof DeviceEventsWidget)
				.map(widget -> (DeviceEventsWidget) widget.widget)
				.first());

		// replay(1).refCount() lets the check subscriber and any setter subscriber share one fetch
		// and its last value while at least one is subscribed.
		allSchedulesObservable = serviceObservable.compose(latest(AllSchedulesWidget.Factory::all)).compose(firstOf())
			.compose(takeUntilDestroy())
			.replay(1).refCount();

		allScenesObservable = serviceObservable.compose(latest(AllScenesWidget.Factory::all)).compose(firstOf())
			.compose(takeUntilDestroy())
			.replay(1).refCount();

		allNotificationsObservable = serviceObservable.compose(latest(AllCustomMessagesWidget.Factory::all)).compose(firstOf())
			.compose(takeUntilDestroy())
			.replay(1).refCount();

		allRulesObservable = serviceObservable.compose(latest(AllRulesWidget.Factory::all)).compose(firstOf())
			.compose(takeUntilDestroy())
			.replay(1).refCount();

		// Setup name and validation
		setupValidation();
		// startingName keeps the raw tab name for the save comparison; the field may show a
		// default instead. Example: a null name shows the default string, so
		// TextUtils.equals(null, default) is false and a save renames the tab.
		startingName = tab.getItemName();
		final String tabName = tab.getItemName();
		this.name.set(tabName == null || tabName.length() == 0 ? App.get().getString(R.string.dashboard_tab_default_name) : tabName);

		// Resolve the selected widgets into their typed groups
		labelsObservable = Observable.combineLatest(widgetsSubject,
			devicesObservable.compose(widgetMap()),
			groupsObservable.compose(widgetMap()),
			schedulesObservable.compose(widgetMap()),
			scenesObservable.compose(widgetMap()),
			notificationsObservable.compose(widgetMap()),
			rulesObservable.compose(widgetMap()), (widgets, devices, groups, schedules, scenes, msgs, rules) -> {
				final ArrayList<Device> devicesSelected = new ArrayList<>();
				final ArrayList<Group> groupsSelected = new ArrayList<>();
				final ArrayList<Schedule> schedulesSelected = new ArrayList<>();
				final ArrayList<Scene> scenesSelected = new ArrayList<>();
				final ArrayList<Notification> msgsSelected = new ArrayList<>();
				final ArrayList<Rule> rulesSelected = new ArrayList<>();
				// Looks up each working-list UID in every category map, so each category list
				// keeps the order of the working list, and UIDs found in no map are skipped. The
				// special list is left empty because special widgets are shown as checkboxes.
				for (final DashboardWidgetData widget : widgets) {
					if (devices.containsKey(widget.widgetUID)) {
						devicesSelected.add(devices.get(widget.widgetUID));
					}
					if (groups.containsKey(widget.widgetUID)) {
						groupsSelected.add(groups.get(widget.widgetUID));
					}
					if (schedules.containsKey(widget.widgetUID)) {
						schedulesSelected.add(schedules.get(widget.widgetUID));
					}
					if (scenes.containsKey(widget.widgetUID)) {
						scenesSelected.add(scenes.get(widget.widgetUID));
					}
					if (msgs.containsKey(widget.widgetUID)) {
						msgsSelected.add(msgs.get(widget.widgetUID));
					}
					if (rules.containsKey(widget.widgetUID)) {
						rulesSelected.add(rules.get(widget.widgetUID));
					}
				}
				return new WidgetGroups(devicesSelected, groupsSelected, schedulesSelected, scenesSelected, msgsSelected, rulesSelected, emptyList());
			})
			.compose(commonOperators(takeUntilDestroy()))
			.replay(1).autoConnect();
	}

	@Override
	public void bind(final Consumer c) {
		super.bind(c);

		final Resources res = App.get().getResources();
		// Each emission rewrites all six label fields. Example: devices [Lamp, Fan] gives "Lamp,
		// Fan", and an empty category gets the placeholder tinted with the tertiary text color.
		labelsObservable.compose(takeUntilUnbind()).subscribe(widgets -> {
			final Spanned noWidgets = Html.fromHtml("<font color=\"" + ColorUtil.colorToHex(res.getColor(R.color.textTernary)) + "\">" + res.getString(R.string.dashboard_editor_no_widgets) + "</font>");
			if (widgets.devices.size() > 0) {
				devices.set(new SpannedString(join(", ", widgets.devices)));
			}
			else {
				devices.set(noWidgets);
			}
			if (widgets.groups.size() > 0) {
				groups.set(new SpannedString(join(", ", widgets.groups)));
			}
			else {
				groups.set(noWidgets);
			}
			if (widgets.schedules.size() > 0) {
				schedules.set(new SpannedString(join(", ", widgets.schedules)));
			}
			else {
				schedules.set(noWidgets);
			}
			if (widgets.scenes.size() > 0) {
				scenes.set(new SpannedString(join(", ", widgets.scenes)));
			}
			else {
				scenes.set(noWidgets);
			}
			if (widgets.notifications.size() > 0) {
				notifications.set(new SpannedString(join(", ", widgets.notifications)));
			}
			else {
				notifications.set(noWidgets);
			}
			if (widgets.rules.size() > 0) {
				rules.set(new SpannedString(join(", ", widgets.rules)));
			}
			else {
				rules.set(noWidgets);
			}
		}, new ErrorLogger("dashboard tab editor widget group"));

		// Each check subscriber sets its checkbox from whether that special widget's UID is
		// present in the working list.
		new SpecialWidgetCheckSubscriber<>(weatherObservable, weatherChecked, WEATHER);
		new SpecialWidgetCheckSubscriber<>(logObservable, logChecked, LOG);
		new SpecialWidgetCheckSubscriber<>(allSchedulesObservable, allSchedulesChecked, ALL_SCHEDULES);
		new SpecialWidgetCheckSubscriber<>(allScenesObservable, allScenesChecked, ALL_SCENES);
		new SpecialWidgetCheckSubscriber<>(allNotificationsObservable, allNotificationsChecked, ALL_NOTIFICATIONS);
		new SpecialWidgetCheckSubscriber<>(allRulesObservable, allRulesChecked, ALL_RULES);
	}

	@Override
	public void setMenu(final Menu menu) {
		final MenuItem item = menu.findItem(R.id.action_save);
		if (item != null) {
			// The save item shows a progress view until the labels have been computed once, so
			// saving is not offered before the widget data has arrived.
			MenuItemCompat.setActionView(item, R.layout.menu_item_progress);
			// Show progress until the labels have been loaded once
			labelsObservable.take(1).compose(takeUntilUnbind()).subscribe(widgetGroups -> {
				MenuItemCompat.setActionView(item, null);
			}, new ErrorLogger("dashboard tab editor loading"));
		}
		if (!deletable) {
			final MenuItem deleteItem = menu.findItem(R.id.action_remove);
			if (deleteItem != null) {
				deleteItem.setVisible(false);
			}
		}
	}

	@Override
	public boolean onToolbarMenuItemClickListener(final MenuItem item) {
		// Without a bound consumer neither action can report back, so the click is left unhandled.
		if (consumer == null) {
			return false;
		}
		switch (item.getItemId()) {
			case R.id.action_remove:
				// Loads the dashboard and removes this tab by UID. The observable is handed to the
				// consumer rather than subscribed here; progress appears when it is subscribed and
				// is cleared on the first item or on an error.
				consumer.removeDashboardTab(serviceObservable.compose(latest(service -> Dashboard.Factory.all(service).compose(firstOf()).flatMap(dashboard -> {
					return dashboard.removeTab(tab.uid);
				}))).observeOn(mainThread()).doOnSubscribe(() -> {
					item.setActionView(R.layout.menu_item_progress);
				}).doOnNext(a -> item.setActionView(null))
				  .doOnError(e -> item.setActionView(null))
				  .compose(commonOperators(takeUntilUnbind())));
				return true;
			case R.id.action_save:
				// An invalid form does nothing but still reports the click as handled.
				if (validForm.get()) {
					MenuItemCompat.setActionView(item, R.layout.menu_item_progress);
					final Observer<Void> observer = new Observer<Void>() {
						@Override
						public void onCompleted() {
						}

						@Override
						public void onError(final Throwable e) {
							C.logE(e, "dashboard tab save");
							// On failure the progress view is cleared and the error flag is set. A
							// timer clears the flag again after five seconds.
							MenuItemCompat.setActionView(item, null);
							error.set(true);
							Observable.timer(5, TimeUnit.SECONDS).subscribe(l -> {
								error.set(false);
							}, new ErrorLogger());
						}

						@Override
						public void onNext(final Void v) {
							MenuItemCompat.setActionView(item, null);
							if (consumer != null) {
								consumer.onSave();
							}
						}
					};
					// Setup name change observable if needed
					Observable<Void> nameObservable = Observable.just(null);
					if (!TextUtils.equals(startingName, name.get())) {
						nameObservable = tab.setItemName(name.get()).map(a -> null);
					}
					// Setup widgets changes observable if needed
					boolean widgetsChanged = false;
					final DashboardWidgetData[] oldWidgets = tab.getWidgets();
					if (oldWidgets.length != widgets.size()) {
						widgetsChanged = true;
					}
					else {
						for (int i = 0; i < oldWidgets.length; i++) {
							if (!oldWidgets[i].widgetUID.equals(widgets.get(i).widgetUID)) {
								widgetsChanged = true;
								break;
							}
						}
					}
					// An operation with nothing to do is replaced by just(null), so the zip below
					// always has two sources.
					Observable<Void> widgetsObservable = Observable.just(null);
					if (widgetsChanged) {
						widgetsObservable = tab.saveConfiguration(widgets.toArray(new DashboardWidgetData[widgets.size()]));
					}
					// Setup and call combine of the operations
					nameObservable.zipWith(widgetsObservable, (a, b) -> (Void) null).observeOn(mainThread()).subscribe(observer);
				}
				return true;
		}
		return false;
	}

	public void onWidgetsClick(final int type) {
		// compareAndSet makes the check and the claim of the busy flag a single step; a click
		// while a picker is pending returns at once.
		if (!widgetPickerBusy.compareAndSet(false, true)) {
			return;
		}
		final Observable<List<? extends CommonWidget>> widgetsObservable;
		switch (type) {
			case DEVICES:
				widgetsObservable = devicesObservable.map(ArrayList::new);
				break;
			case GROUPS:
				widgetsObservable = groupsObservable.map(ArrayList::new);
				break;
			case SCHEDULES:
				widgetsObservable = schedulesObservable.map(ArrayList::new);
				break;
			case SCENES:
				widgetsObservable = scenesObservable.map(ArrayList::new);
				break;
			case NOTIFICATIONS:
				widgetsObservable = notificationsObservable.map(ArrayList::new);
				break;
			case RULES:
				widgetsObservable = rulesObservable.map(ArrayList::new);
				break;
			default:
				// An unknown type must release the flag itself, since no chain is subscribed that
				// would do it.
				widgetPickerBusy.set(false);
				return;
		}
		// Takes one snapshot of the category and sorts it by display name ignoring case. It then
		// builds parallel arrays of UIDs, names and pre-checked flags for the widgets already in
		// the working list.
		widgetsObservable.take(1).map(widgetList -> {
			Collections.sort(widgetList, (w1, w2) -> w1.toString().compareToIgnoreCase(w2.toString()));
			return widgetList;
		}).switchMap(widgetList -> {
			if (consumer == null) {
				// With no consumer the chain completes empty, and its unsubscribe still releases
				// the busy flag.
				return Observable.<Pair<List<? extends CommonWidget>, List<Boolean>>>empty();
			}
			final List<String> uids = new ArrayList<>(widgetList.size());
			final String[] names = new String[widgetList.size()];
			for (int i = 0; i < widgetList.size(); i++) {
				uids.add(widgetList.get(i).uid);
				names[i] = widgetList.get(i).toString();
			}
			final boolean[] selectedWidgets = new boolean[uids.size()];
			for (final DashboardWidgetData w : widgets) {
				final int index = uids.indexOf(w.widgetUID);
				if (index > -1) {
					selectedWidgets[index] = true;
				}
			}
			return consumer.showWidgetsPicker(uids, names, selectedWidgets, type)
				.map(listSelected -> new Pair<>(widgetList, listSelected))
				.take(1);
		}).doOnUnsubscribe(() -> widgetPickerBusy.set(false))
		  .subscribe(widgetResult -> {
			  final List<? extends CommonWidget> selectedWidgetList = widgetResult.first;
			  final List<Boolean> selectedWidgetsResult = widgetResult.second;

			  // Maps each picker UID to its position in the picker result, so a result can be
			  // found by UID.
			  final Map<String, Integer> changesTriggered = new HashMap<>();
			  for (int i = 0; i < selectedWidgetList.size(); i++) {
				  changesTriggered.put(selectedWidgetList.get(i).uid, i);
			  }

			  // Remove widgets not selected anymore (and track which widget are still selected)
			  Iterator<DashboardWidgetData> iter = widgets.iterator();
			  while (iter.hasNext()) {
				  final DashboardWidgetData w = iter.next();
				  final Integer removedOffset = changesTriggered.remove(w.widgetUID);
				  if (removedOffset != null && (boolean) selectedWidgetsResult.get(removedOffset) == false) {
					  iter.remove();
				  }
			  }

			  // Add missing widgets (remaining in the list)
			  for (int i = 0; i < selectedWidgetsResult.size(); i++) {
				  if (selectedWidgetsResult.get(i)) {
					  final CommonWidget widget = selectedWidgetList.get(i);
					  if (changesTriggered.containsKey(widget.uid)) {
						  final String[] elementUIDs = rearrangeElementUIDsForWidgetAddition(widget.widget.getElementUIDs(), widget.widget);
						  final DashboardWidgetData dashboardWidgetData = new DashboardWidgetData(elementUIDs, new Size(1, 1), widget.uid);
						  widgets.add(dashboardWidgetData);
					  }
				  }
			  }
			  widgetsSubject.onNext(widgets);
		  }, e -> {
			  widgetPickerBusy.set(false);
			  new ErrorLogger("dashboard tab editor devices click").call(e);
		  });
	}

	// For a device widget with the shutter model UID, the element starting with the blinds prefix
	// is moved to index 0, and the other elements keep their relative order from index 1. Example:
	// [a, blinds, b] becomes [blinds, a, b]. Every other widget's UIDs are returned unchanged.
	private String[] rearrangeElementUIDsForWidgetAddition(final String[] elementUIDs, final Widget widget) {
		if (widget instanceof DeviceWidget) {
			DeviceWidget deviceWidget = (DeviceWidget) widget;
			if (deviceWidget.getDeviceModelUID() != null && deviceWidget.getDeviceModelUID().equalsIgnoreCase("cyrazo.model.shutter")) {
				// For shutter widgets the blinds element has to be the first element of the list.
				String[] custom = new String[elementUIDs.length];
				int currentIndex = 1;
				for (String elementUID : elementUIDs) {
					if (elementUID.startsWith("cyrazo.Blinds:hdm")) {
						custom[0] = elementUID;
						continue;
					}
					custom[currentIndex] = elementUID;
					currentIndex++;
				}
				return custom;
			}
		}
		return elementUIDs;
	}

	public void onSpecialClick(final int type) {
		// Weather and log widgets are 1 wide and 2 high; the four "all" widgets are 1x1.
		final Size size = (type == WEATHER || type == LOG) ? new Size(1, 2) : new Size(1, 1);
		switch (type) {
			case WEATHER:
				// The checkbox value at click time says whether to add or remove. Weather and log
				// read only the first item, because their source emits again on every WidgetGroups
				// update.
				new SpecialWidgetSetterSubscriber<>(weatherObservable.take(1), size, weatherChecked.get());
				break;
			case LOG:
				new SpecialWidgetSetterSubscriber<>(logObservable.take(1), size, logChecked.get());
				break;
			case ALL_SCHEDULES:
				new SpecialWidgetSetterSubscriber<>(allSchedulesObservable, size, allSchedulesChecked.get());
				break;
			case ALL_SCENES:
				new SpecialWidgetSetterSubscriber<>(allScenesObservable, size, allScenesChecked.get());
				break;
			case ALL_NOTIFICATIONS:
				new SpecialWidgetSetterSubscriber<>(allNotificationsObservable, size, allNotificationsChecked.get());
				break;
			case ALL_RULES:
				new SpecialWidgetSetterSubscriber<>(allRulesObservable, size, allRulesChecked.get());
				break;
		}
	}

	private void setupValidation() {
		// The name is valid when it is non-null and has at least one non-whitespace character. It
		// is checked after debouncing, so validity lags typing slightly.
		create(name).compose(debounce()).subscribe(obs -> {
			nameValid.set(true);
			nameValid.set(obs.get() != null && getTrimmedLength(obs.get()) > 0);
		}, new ErrorLogger());
		// validForm follows every change of nameValid; other form fields would need adding here.
		new PropertyChangedUtil(o -> {
			validForm.set(nameValid.get());
		}).addTo(nameValid);
	}

	// Applies one special-widget toggle: when unchecked it removes the first entry with the
	// widget's UID, and when checked it appends a new entry of the given size. Either way it
	// re-emits the list, which refreshes the labels. The add path does not check for an existing
	// entry.
	private class SpecialWidgetSetterSubscriber<W extends Widget> implements Action1<W> {
		private final Size size;
		private final boolean checked;

		public SpecialWidgetSetterSubscriber(final Observable<W> obs, final Size size, final boolean checked) {
			this.size = size;
			this.checked = checked;
			obs.compose(commonOperators(takeUntilUnbind()))
			   .observeOn(mainThread())
			   .subscribe(this, new ErrorLogger("dashboard tab editor for setter"));
		}

		@Override
		public void call(final W w) {
			if (!checked) {
				for (int i = 0; i < widgets.size(); i++) {
					if (widgets.get(i).widgetUID.equals(w.uid)) {
						widgets.remove(i);
						break;
					}
				}
			}
			else {
				widgets.add(new DashboardWidgetData(w.getElementUIDs(), size, w.uid));
			}
			widgetsSubject.onNext(widgets);
		}
	}

	// Sets its checkbox from whether any working-list entry has the widget's UID. It runs on each
	// emission of the widget source, on the main thread.
	private class SpecialWidgetCheckSubscriber<W extends Widget> implements Action1<W> {
		private final ObservableBoolean state;

		public SpecialWidgetCheckSubscriber(final Observable<W> obs, final ObservableBoolean state, final int type) {
			this.state = state;
			obs.compose(commonOperators(takeUntilUnbind()))
			   .observeOn(mainThread())
			   .subscribe(this, new ErrorLogger("dashboard tab editor for check " + type));
		}

		@Override
		public void call(final W w) {
			boolean checked = false;
			for (final DashboardWidgetData data : widgets) {
				if (data.widgetUID.equals(w.uid)) {
					checked = true;
					break;
				}
			}
			state.set(checked);
		}
	}

	// Implemented by the view layer. showWidgetsPicker must emit a list of booleans in the same
	// order as uids, because onWidgetsClick indexes it by picker position. removeDashboardTab
	// receives an unsubscribed observable for the consumer to run.
	public interface Consumer {
		void onSave();

		Observable<List<Boolean>> showWidgetsPicker(final List<String> uids, final String[] items, final boolean[] selected, final int type);

		void removeDashboardTab(final Observable<Void> o);
	}
}
