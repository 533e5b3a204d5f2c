/*
 * Lets the user pick one widget (a device, group, schedule, scene, notification or rule) for a
 * rule's condition or operation. The widget groups, minus the widgets in used, are split into six
 * lists, each filtered by whether a widget can serve as a condition or as an action. A working
 * copy of the caller's uid selects one widget, which is rendered as a static view model.
 * onWidgetsClick shows a picker for one list through the consumer and writes the choice into the
 * working uid. Only the save action copies it back to the caller's field, and remove clears that
 * field instead.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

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
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;

public class RuleEditorWidgetPickerViewModel extends PreferenceViewModel<RuleEditorWidgetPickerViewModel.Consumer> implements ToolbarMenuHandler, WidgetViewModel.Consumer<Object> {

	/**
	 * Implemented by the screen; the Integer that showWidgetsPicker emits is used as an index into
	 * the ids it was given.
	 */
	public interface Consumer {

		void onSave();

		void showColorSelector(AdjustableColorSwitchHSBFI fi, BinarySwitchFI binarySwitchFI, Observable<EventData> eventStream);

		Observable<Integer> showWidgetsPicker(List<String> ids, String[] names, int target, int type);

	}

	/**
	 * Type codes passed to onWidgetsClick and handed back through showWidgetsPicker; any other
	 * value makes onWidgetsClick return without showing anything.
	 */
	public static final int GROUPS = 2, SCHEDULES = 3, SCENES = 4, NOTIFICATIONS = 5, RULES = 6;
	public static final int DEVICES=1;
	public final ObservableBoolean error = new ObservableBoolean(false);
	public final ObservableField<String> devices = new ObservableField<>("");
	public final ObservableField<String> groups = new ObservableField<>("");
	public final ObservableField<String> schedules = new ObservableField<>("");
	public final ObservableField<String> scenes = new ObservableField<>("");
	public final ObservableField<String> notifications = new ObservableField<>("");
	public final ObservableField<String> rules = new ObservableField<>("");


	/**
	 * Scenes and notifications become pickable only when the widget type is OPERATION.
	 */
	public final ObservableBoolean canPickScenes = new ObservableBoolean(false);
	public final ObservableBoolean canPickNotifications = new ObservableBoolean(false);
	public final ObservableBoolean canAdd = new ObservableBoolean(false);

	private final Observable<List<Device>> devicesObservable;
	private final Observable<List<Group>> groupsObservable;
	private final Observable<List<Schedule>> schedulesObservable;
	private final Observable<List<Scene>> scenesObservable;
	private final Observable<List<Notification>> notificationsObservable;
	private final Observable<List<Rule>> rulesObservable;
	private final Observable<EventData> eventStream;

	/**
	 * The widget whose uid matches the working uid, or null when that uid is empty or matches
	 * nothing. replay(1) lets setMenu and the picker read the current selection at once.
	 */
	@SuppressWarnings("rawtypes")
	private final Observable<CommonWidget> selectedWidgetObservable;
	private final Observable<WidgetViewModel> widgetViewModelObservable;

	/**
	 * parentUid is the caller's field and is written only by the save and remove actions; uid is
	 * the local selection that the picker edits.
	 */
	private final ObservableField<String> parentUid;
	private final ObservableField<String> uid;

	/**
	 * Set while a picker is pending so that a second tap cannot open another one.
	 */
	private AtomicBoolean widgetPickerBusy = new AtomicBoolean(false);

	public RuleEditorWidgetPickerViewModel(String name,
										  SharedPreferences preferences,
										  ObservableField<String> uid,
										   Observable<WidgetGroups> widgetGroups,
										  Observable<EventData> widgetsEventsObservable,
										  RuleEditorViewModel.WidgetType widgetType,
										  Set<String> used) {

		super(name, preferences);

		this.parentUid = uid;
		this.uid = new ObservableField<>(this.parentUid.get());
		this.eventStream = widgetsEventsObservable;

		// Widgets whose uid is in used are left out of every list; with an empty set the groups
		// pass through unchanged.
		if(used.size()>0){
			widgetGroups = widgetGroups.map(wrapper -> wrapper.excludeByWidgetUID(used));

		}
		// Each groups emission becomes one filtered list: for CONDITION, items whose isCondition()
		// is true; otherwise, those whose isActionable() is true. The same pattern builds the five
		// lists below.
		devicesObservable = widgetGroups.map(wrapper -> wrapper.devices)
				.flatMap(list->Observable.from(list)
						.filter(item->widgetType== RuleEditorViewModel.WidgetType.CONDITION ? item.isCondition() : item.isActionable()).toList())
				.compose(this.<List<Device>>takeUntilDestroy()).replay(1).refCount();

		groupsObservable = widgetGroups.map(wrapper -> wrapper.groups)
				.flatMap(list->Observable.from(list).filter(item->widgetType== RuleEditorViewModel.WidgetType.CONDITION ? item.isCondition() : item.isActionable()).toList())
				.compose(this.<List<Group>>takeUntilDestroy()).replay(1).refCount();

		schedulesObservable = widgetGroups.map(wrapper -> wrapper.schedules)
				.flatMap(list->Observable.from(list).filter(item->widgetType== RuleEditorViewModel.WidgetType.CONDITION ? item.isCondition() : item.isActionable()).toList())
				.compose(this.<List<Schedule>>takeUntilDestroy()).replay(1).refCount();

		scenesObservable = widgetGroups.map(wrapper -> wrapper.scenes)
				.flatMap(list->Observable.from(list).filter(item->widgetType== RuleEditorViewModel.WidgetType.CONDITION ? item.isCondition() : item.isActionable()).toList())
				.compose(this.<List<Scene>>takeUntilDestroy()).replay(1).refCount();

		notificationsObservable = widgetGroups.map(wrapper -> wrapper.notifications)
				.flatMap(list->Observable.from(list).filter(item->widgetType== RuleEditorViewModel.WidgetType.CONDITION ? item.isCondition() : item.isActionable()).toList())
				.compose(this.<List<Notification>>takeUntilDestroy()).replay(1).refCount();

		rulesObservable = widgetGroups.map(wrapper -> wrapper.rules)
				.flatMap(list->Observable.from(list).filter(item->widgetType== RuleEditorViewModel.WidgetType.CONDITION ? item.isCondition() : item.isActionable()).toList())
				.compose(this.<List<Rule>>takeUntilDestroy()).replay(1).refCount();

		if (widgetType == RuleEditorViewModel.WidgetType.OPERATION) {
			canPickScenes.set(true);
			canPickNotifications.set(true);
		}

		// Emits the working uid on each change, starting with its current value so the combination
		// below has a selection from the start.
		Observable<String> selectedUidObservable = RxDataBinding.create(this.uid)
				.map(ObservableField::get)
				.startWith(this.uid.get())
				.compose(this.<String>takeUntilDestroy());

		// Waits until all six lists have emitted once, then concatenates them in device, group,
		// schedule, scene, notification, rule order and returns the first widget whose uid equals
		// the selection.
		@SuppressWarnings({"Convert2MethodRef", "unchecked"})
		Observable<CommonWidget> widgetObservable = Observable.combineLatest(Observable.combineLatest(devicesObservable, groupsObservable, schedulesObservable, scenesObservable, notificationsObservable, rulesObservable, (a,g,s,c,n,r)->{
			List<CommonWidget> list = new ArrayList<>();
			list.addAll(a);
			list.addAll(g);
			list.addAll(s);
			list.addAll(c);
			list.addAll(n);
			list.addAll(r);
			return list;
		})
										   .compose(this.<List<CommonWidget>>takeUntilDestroy()).replay(1).refCount(),
				selectedUidObservable, (list, selectedUid) -> {
					if (!TextUtils.isEmpty(selectedUid)) {
						for (CommonWidget gwd : list) {
							if (gwd.uid.equals(selectedUid)) {
								return gwd;
							}
						}
					}
					return null;
				});

		// Compares by uid so that a new groups emission with the same selection does not rebuild
		// the view model; a null widget compares by a null key.
		selectedWidgetObservable = widgetObservable.compose(this.<CommonWidget>takeUntilDestroy())
												   .distinctUntilChanged(widget -> (widget == null) ? null : widget.uid)
												   .replay(1).refCount();

		// Null results are filtered out, so when no view model is built nothing new is emitted and
		// replay(1) keeps the last one.
		widgetViewModelObservable = selectedWidgetObservable.map(				widget -> {
			final WidgetViewModel widgetViewModel = WidgetViewModel.create(widget);
			if (widgetViewModel == null) {
				return null;
			}

			// static information only
			widgetViewModel.bindTo(RuleEditorWidgetPickerViewModel.this, Observable.<Boolean>empty());
			widgetViewModel.representStaticData();

			return widgetViewModel;
		})
		.filter(wvm -> wvm != null)
		.compose(T.<WidgetViewModel>commonOperators(takeUntilDestroy()))
		.replay(1).refCount();
	}

	@Override
	public void setMenu(Menu menu) {

		// The save item shows a progress view until the first selection has been resolved; both
		// completion and error remove it again.
		MenuItem saveMenuItem = menu.findItem(R.id.action_save);
		if (saveMenuItem != null) {
			MenuItemCompat.setActionView(saveMenuItem, R.layout.menu_item_progress);

			selectedWidgetObservable.take(1)
					.compose(T.<CommonWidget>commonOperators(takeUntilUnbind()))
								  .toCompletable()
								  .subscribe(() -> MenuItemCompat.setActionView(saveMenuItem, null),
											 e -> MenuItemCompat.setActionView(saveMenuItem, null));
		}
	}

	@Override
	public boolean onToolbarMenuItemClickListener(MenuItem menuItem) {
		if (consumer == null) {
			return false;
		}

		switch (menuItem.getItemId()) {
			// Clears the caller's uid and saves at once, whatever the working selection is.
			case R.id.action_remove:
				this.parentUid.set(null);
				consumer.onSave();
				return true;
			case R.id.action_save:
				// Commits the working uid to the caller before onSave runs, so the consumer reads
				// the new value.
				MenuItemCompat.setActionView(menuItem, R.layout.menu_item_progress);

				this.parentUid.set(this.uid.get());

				if (consumer != null) {
					consumer.onSave();
				}
				return true;
			default:
				return false;
		}
	}

	@Override
	public void showColorSelector(AdjustableColorSwitchHSBFI fi,
								  BinarySwitchFI binarySwitchFI,
								  Observable<EventData> eventStream) {
		if (consumer != null) {
			// Forwards the view model's own widget event stream, not the stream passed in.
			consumer.showColorSelector(fi, binarySwitchFI, this.eventStream);
		}
	}

	@Override
	public Observable<Boolean> showAlertDialog(String title, String message) {
		// This view model shows no dialogs; the returned observable never emits.
		return Observable.never();
	}

	public Observable<WidgetViewModel> widgetViewModelObservable() {
		return widgetViewModelObservable.compose(T.<WidgetViewModel>commonOperators(takeUntilUnbind()));
	}

	public void onWidgetsClick(int type) {

		// compareAndSet lets only one call through while a picker is pending. The flag is cleared
		// on an unknown type, on error and when the chain unsubscribes.
		if (!widgetPickerBusy.compareAndSet(false, true)) {
			return;
		}
		Observable<ArrayList<? extends CommonWidget>> widgetsObservable;
		switch (type) {
			case RuleEditorWidgetPickerViewModel.DEVICES:
				widgetsObservable = devicesObservable.map(ArrayList::new); 			break;
			case RuleEditorWidgetPickerViewModel.GROUPS:
				widgetsObservable = groupsObservable.map(ArrayList::new); 			break;
			case RuleEditorWidgetPickerViewModel.SCHEDULES:
				widgetsObservable = schedulesObservable.map(ArrayList::new); 		break;
			case RuleEditorWidgetPickerViewModel.SCENES:
				widgetsObservable = scenesObservable.map(ArrayList::new); 			break;
			case RuleEditorWidgetPickerViewModel.NOTIFICATIONS:
				widgetsObservable = notificationsObservable.map(ArrayList::new); 	break;
			case RuleEditorWidgetPickerViewModel.RULES:
				widgetsObservable = rulesObservable.map(ArrayList::new); 			break;
			default:
				widgetPickerBusy.set(false);
				return;
		}

		// Only the list current at the click is used, so later updates do not reopen the dialog.
		widgetsObservable.take(1)
				.map(widgets -> {
					// sort alphabetically case insensitive
					Collections.sort(widgets, (lhs, rhs) -> lhs.toString().compareToIgnoreCase(rhs.toString()));
					return widgets;
				})
						.flatMap(widgets -> {
							List<String> ids = new ArrayList<>(widgets.size());
							String[] widgetStrings = new String[widgets.size()];
							// ids and widgetStrings share positions with the sorted widgets list,
							// so the index the picker returns addresses all three.
							for (int i = 0; i < widgets.size(); i++) {
								ids.add(widgets.get(i).uid);
								widgetStrings[i] = widgets.get(i).widget.getItemName();
								if(type==RuleEditorWidgetPickerViewModel.DEVICES && widgets.get(i) instanceof Device){
									String zone = ((Device)widgets.get(i)).widget.getZone();
									if(zone!=null && zone.length()>0){
										// For example, a device named Lamp in zone Kitchen is
										// listed as "Lamp (Kitchen)"; a null or empty zone adds
										// nothing.
										widgetStrings[i] = widgetStrings[i] + " (" + zone + ")";
									}
								}
							}

							return selectedWidgetObservable.take(1)
									.compose(T.<CommonWidget>commonOperators(takeUntilUnbind())).flatMap(selectedWidget -> {
										// Without a consumer the chain completes empty, and
										// doOnUnsubscribe clears the busy flag.
										if (consumer == null) {
											return Observable.empty();
										}

										// Preselects the current widget: if it sits third in the
										// sorted list, target is 2. It is -1 when nothing is
										// selected or the selection is not in this list, because
										// indexOf returns -1.
										final int target = (selectedWidget != null)
												? ids.indexOf(selectedWidget.uid)
												: -1;

										// The emitted index is mapped back to a widget of the
										// sorted list.
										return consumer.showWidgetsPicker(ids, widgetStrings, target, type);
									})
									.map(widgets::get);
						})
				.takeWhile(widget -> widget != null)
						  .filter(widget -> widget != null)
						  .map(selectedGroup -> selectedGroup.uid)
						  .doOnUnsubscribe(() -> widgetPickerBusy.set(false))
						  .subscribe(selectedUid -> uid.set(selectedUid),
										e -> {
										// Errors clear the busy flag and are logged, so the next
										// tap can open the picker again.
										widgetPickerBusy.set(false);
											new ErrorLogger("schedule widget picker selector").call(e);
										});
	}

	@Override
	public void toggleExpansion(Object widget) {
		/* ignored */
	}

}
