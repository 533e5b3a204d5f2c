/*
 * Shows one rule's details read-only. It finds the rule's service element and follows its live
 * service state, turning it into a condition-operator label, a disable-after-execution flag and
 * two lists of disabled widget view models: one for the widgets the rule's conditions reference
 * and one for the widgets its operations reference. The service stream is shared and replayed to
 * every derived stream, and each constructor pipeline ends when the view model is destroyed. bind
 * starts tracking the rule in the widget groups and reports to the consumer when it disappears.
 * The toolbar offers editing only while the user's ACL allows rule updates.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.v2.user.acl.UserACLItem;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.widget.RuleViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.ServiceBean;
import de.cyrazo.mprm.core.fi.common.ServiceCondition;
import de.cyrazo.mprm.core.fi.common.ServiceOperation;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.control.ServiceFI;
import de.cyrazo.mprm.core.fi.widget.Widget;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RuleDetailsViewModel extends PreferenceViewModel<RuleDetailsViewModel.Consumer> implements ToolbarMenuHandler, WidgetViewModel.Consumer<Object> {

	/**
	 * Text picked from the rule_condition_op string array by the service's condition operator; it
	 * stays empty until the service emits.
	 */
	public final ObservableField<String> conditionOp = new ObservableField<>("");
	/**
	 * Mirrors the service's disableAfterExec flag and stays false until the first service value
	 * arrives.
	 */
	public final ObservableBoolean disableAfterExec = new ObservableBoolean(false);
	public final RuleViewModel itemViewModel;
	private final Rule rule;
	private final Observable<WidgetGroups> widgetGroups;
	private final Observable<EventData> eventStream;
	private final Observable<Boolean> activeOwner;
	private final Observable<ServiceBean> service;
	private final Observable<UserACL> aclObservable;
	private final Observable<List<WidgetViewModel>> conditionViewModels;
	private final Observable<List<WidgetViewModel>> operationViewModels;
	/**
	 * While true, bind does not report a missing rule to the consumer; it starts false.
	 */
	private boolean interactiveRemoval = false;


	public RuleDetailsViewModel(String name,
								SharedPreferences preferences,
								Rule rule,
								Observable<WidgetGroups> widgetGroups,
								Observable<EventData> eventStream,
								Observable<Boolean> activeOwner, Observable<UserACL> aclObservable) {

		super(name, preferences);

		this.rule = rule;
		this.widgetGroups = widgetGroups;
		this.eventStream = eventStream;
		this.activeOwner = activeOwner;

		itemViewModel = RuleViewModel.create(rule);

		this.aclObservable = aclObservable;


		Resources res = App.get().getResources();

		// Takes the first ServiceFI among the rule's elements, and single() throws if there is
		// none, so the rule must contain a service element. The element's service changes are
		// reduced to their current value and start with the already known service.
		// replay(1).autoConnect shares one upstream subscription, so each later stream gets the
		// latest bean at once.
		service = Stream.of(rule.elements).filter(value->value instanceof ServiceFI).map(value->(ServiceFI)value).limit(1).map(value ->{
			ServiceFI serviceFI = value;
			return serviceFI.observeService(eventStream).map(change->change.current).startWith(serviceFI.getService()).compose(this.takeUntilDestroy()).replay(1).autoConnect();
			}
		).single();

		service.map(
				serviceBean ->{
					int op = serviceBean.conditionOperator;
					// Turns the operator into an array index: operator 1 selects entry 0, and
					// every other value, such as 0 or 2, selects entry 1.
					op = op == 1 ? 0 : 1;
					return op;}
		)
		.map(op -> res.getStringArray(R.array.rule_condition_op)[op])
		.compose(T.<String>commonOperators(takeUntilDestroy()))
		.subscribe(conditionOp::set, new ErrorLogger("rule details service condition op"));

		service.map(serviceBean -> serviceBean.disableAfterExec).compose(T.<Boolean>commonOperators(takeUntilDestroy())).subscribe(disableAfterExec::set, new ErrorLogger("rule details disable after exec"));

		// Indexes conditions by the element UID of each condition's first entry, and operations by
		// their scene data's widget element UID, so a widget can be matched through any of its
		// elements' uids.
		Observable<Map<String,ServiceCondition>> serviceConditionMap = service.map(serviceBean -> Stream.of(serviceBean.serviceConditions).collect(Collectors.toMap(condition->condition.conditions[0].elementUID))).replay(1).refCount();
		Observable<Map<String,ServiceOperation>> serviceOperationMap = service.map(serviceBean -> Stream.of(serviceBean.serviceOperations).collect(Collectors.toMap(operation->operation.sceneData.widgetElementUID))).replay(1).refCount();
		// Keeps only widgets with at least one element that a condition references. combineLatest
		// emits nothing until both the widget groups and the condition map have emitted, then
		// recomputes whenever either changes.
		Observable<List<CommonWidget<? extends Widget>>> sourceWidgets = Observable.combineLatest(
				widgetGroups
						.map(WidgetGroups::toList),
				serviceConditionMap,
				(source, conditionMap) -> Stream.of(source).filter(widget -> Stream.of(widget.elements).filter(element -> conditionMap.containsKey(element.uid)).findFirst().isPresent()).collect(Collectors.toList()))
				.compose(this.takeUntilDestroy()).replay(1).refCount();
		Observable<List<CommonWidget<? extends Widget>>> targetWidgets = Observable.combineLatest(
				widgetGroups
						.map(WidgetGroups::toList),
				serviceOperationMap,
				(target, operationMap) -> Stream.of(target).filter(widget -> Stream.of(widget.elements).filter(element -> operationMap.containsKey(element.uid)).findFirst().isPresent()).collect(Collectors.toList()))
				.compose(this.takeUntilDestroy()).replay(1).refCount();
		// For each widget list, reads the current condition map once and builds one view model per
		// widget, dropping widgets for which WidgetViewModel.create returns null.
		conditionViewModels = sourceWidgets.flatMap(list -> serviceConditionMap.take(1)
																			   .map(conditionMap -> Stream.of(list)
																										  .map(widgetInWidgetEditing -> {
																											Optional<WidgetViewModel> widgetViewModelOptional = Optional.ofNullable(WidgetViewModel.create(widgetInWidgetEditing));
																											widgetViewModelOptional.ifPresent(widgetViewModel -> {
																												// Bound with an empty stream so the view model
																												// receives no live events; it shows static data
																												// only, stays disabled, and then gets the condition
																												// of each matching element applied.
																												widgetViewModel.bindTo(this,
																																	   Observable.<Boolean>empty());
																												widgetViewModel.representStaticData();
																												widgetViewModel.disabled.set(true);
																												Stream.of(widgetInWidgetEditing.elements)
																													  .filter(element -> conditionMap.containsKey(element.uid))
																													  .forEach(element -> {
																														widgetViewModel.applyServiceCondition(conditionMap.get(element.uid));
																													  });
																											});
																											return widgetViewModelOptional;
																										  })
																										  .filter(Optional::isPresent)
																										  .map(Optional::get)
																										  .collect(Collectors.toList())))																	.compose(this.takeUntilDestroy())
				.replay(1).refCount();

		operationViewModels = targetWidgets.flatMap(list -> serviceOperationMap.take(1)
																			   .map(operationMap -> Stream.of(list)
																										  .map(widgetInWidgetEditing -> {
																											Optional<WidgetViewModel> widgetViewModelOptional = Optional.ofNullable(WidgetViewModel.create(widgetInWidgetEditing));
																											widgetViewModelOptional.ifPresent(widgetViewModel -> {
																												// Built the same way as the condition view models,
																												// but each matching element applies its service
																												// operation instead.
																												widgetViewModel.bindTo(this,
																																	   Observable.<Boolean>empty());
																												widgetViewModel.representStaticData();
																												widgetViewModel.disabled.set(true);
																												Stream.of(widgetInWidgetEditing.elements)
																													  .filter(element -> operationMap.containsKey(element.uid))
																													  .forEach(element -> {
																														widgetViewModel.applyServiceOperation(operationMap.get(element.uid));
																													  });
																											});
																											return widgetViewModelOptional;
																										  })
																										  .filter(Optional::isPresent)
																										  .map(Optional::get)
																										  .collect(Collectors.toList())))																	.compose(this.takeUntilDestroy())
				.replay(1).refCount();


	}

	@Override
	public void bind(RuleDetailsViewModel.Consumer consumer) {
		super.bind(consumer);

		// The item view model follows live events only while bound; unbind releases it again.
		itemViewModel.bindTo(this, eventStream);

		// Looks up this rule by uid in each widget groups emission until unbind; a null result
		// means the rule is no longer present.
		widgetGroups
				.map(wrapper -> wrapper.rules)
				.compose(T.<Rule>widgetInstance(rule.uid))
				.compose(T.<Rule>commonOperators(takeUntilUnbind()))
				.subscribe(widget -> {
					if (widget == null) {
						// groupNonexistent is called only when a consumer is bound and interactive
						// removal is not flagged.
						if (!interactiveRemoval && (consumer != null)) {
							consumer.groupNonexistent();
						}
					} else {
						itemViewModel.updateItem(widget);
					}
				}, new ErrorLogger("scene details update"));
	}

	@Override
	public void unbind() {
		super.unbind();

		itemViewModel.unbind();
	}

	/**
	 * The widget view models here are disabled and show static data only, so colour selection and
	 * expansion requests are ignored.
	 */
	@Override
	public void showColorSelector(AdjustableColorSwitchHSBFI fi,
								  BinarySwitchFI binarySwitchFI,
								  Observable<EventData> eventStream) {
		/* ignored */
	}


	@Override
	public void toggleExpansion(Object element) {
		/* ignored */
	}


	@Override
	public void setMenu(Menu menu) {
		// Re-evaluated on each ACL emission until unbind, on the main thread because it touches
		// the menu; the edit action is visible only when rule updates are allowed.
		aclObservable.observeOn(AndroidSchedulers.mainThread()).compose(takeUntilUnbind()).subscribe(acl->{
			MenuItem item = menu.findItem(R.id.action_edit);
			item.setVisible(acl.allowed(UserACLItem.rules, UserACLType.update));
		}, new ErrorLogger("rule details acl"));
	}

	@Override
	public boolean onToolbarMenuItemClickListener(MenuItem menuItem) {
		// Without a bound consumer, returning false leaves the click unhandled.
		if (consumer == null)
			return false;

		switch (menuItem.getItemId()) {
			case R.id.action_edit:
				consumer.editRule(rule, widgetGroups, eventStream);
				return true;
			default:
				return false;
		}
	}

	/**
	 * Delivers the first list immediately, then only lists followed by one quiet second, so a
	 * burst of updates yields just the last one. Results arrive on the main thread and stop at
	 * unbind.
	 */
	public Observable<List<WidgetViewModel>> conditionWidgetViewModelsObservable() {
		return conditionViewModels.take(1)
						 .concatWith(conditionViewModels.skip(1).debounce(1, TimeUnit.SECONDS))
				.compose(takeUntilUnbind())
				.compose(T.networkErrors())
				.observeOn(AndroidSchedulers.mainThread());
	}
	/**
	 * Same delivery rules as conditionWidgetViewModelsObservable, applied to the operation
	 * widgets.
	 */
	public Observable<List<WidgetViewModel>> operationWidgetViewModelsObservable() {
		return operationViewModels.take(1)
				.concatWith(operationViewModels.skip(1).debounce(1, TimeUnit.SECONDS))
				.compose(takeUntilUnbind())
				.compose(T.networkErrors())
				.observeOn(AndroidSchedulers.mainThread());
	}



	@Override
	public Observable<Boolean> showAlertDialog(String title, String message) {
		// Delegates to the bound consumer; without one, Observable.never() makes callers wait with
		// no answer.
		if (consumer != null) {
			return consumer.showAlertDialog(title, message);
		}
		return Observable.never();
	}


	//
	// Interfaces
	//

	public interface Consumer {

		void editRule(Rule rule,
					  Observable<WidgetGroups> widgetGroups,
					  Observable<EventData> eventStream);

		/**
		 * Called from bind when the rule is gone from the widget groups.
		 */
		void groupNonexistent();

		Observable<Boolean> showAlertDialog(String title, String message);

	}


}
