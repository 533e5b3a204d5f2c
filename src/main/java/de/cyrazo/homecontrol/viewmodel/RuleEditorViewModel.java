/*
 * Drives a form that creates a new rule or edits an existing one, where a rule is a service made
 * of conditions and operations. The constructor reads the rule's single ServiceFI, turns each
 * stored condition and operation into a widget view model by looking up element UIDs in the first
 * widget groups emission, and publishes the results in two BehaviorSubjects. The UI reads these
 * lists and edits them through the consumer's widget picker. Saving rebuilds conditions and
 * operations from the view models, checks them, and adds or updates the service through the FIM
 * API. Removal asks for confirmation and deletes only a rule that no widget references.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.homecontrol.viewmodel.widget.DeviceViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.ServiceBean;
import de.cyrazo.mprm.core.fi.common.ServiceCondition;
import de.cyrazo.mprm.core.fi.common.ServiceOperation;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.control.ServiceFI;
import de.cyrazo.mprm.core.fi.page.Services;
import de.cyrazo.mprm.core.fi.util.ElementLists;
import de.cyrazo.mprm.core.fi.widget.ServiceWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * Keeps the form state in observable fields for data binding. The bound Consumer supplies every
 * dialog, picker and navigation callback. Whenever it is null, actions that need it are skipped.
 */
public class RuleEditorViewModel extends PreferenceViewModel<RuleEditorViewModel.Consumer> implements ToolbarMenuHandler
{

  /**
   * Rule name entered by the user. Each debounced change runs checkName.
   */
  public final ObservableField<String> name = new ObservableField<>();
  /**
   * Result of the last checkName. validForm copies it whenever it changes.
   */
  public final ObservableBoolean nameValid = new ObservableBoolean(true);
  public final ObservableField<String> nameErrorMessage = new ObservableField<>();
  public final ObservableBoolean disableAfterExec = new ObservableBoolean(false);

  /**
   * Set once the gateway reports at least one connected assistant.
   */
  public final ObservableBoolean hasAssistantSwitch = new ObservableBoolean(false);
  /**
   * Starts from whether the stored rule has assistants enabled (count above zero). After a
   * successful save it is written back to the saved widget as 1 or 0.
   */
  public final ObservableBoolean assistantSwitchValue = new ObservableBoolean(false);

  /**
   * Raised by a failed check or failed save. A timer clears it after 15 or 5 seconds.
   */
  public final ObservableBoolean error = new ObservableBoolean(false);
  public final ObservableField<String> errorMessage = new ObservableField<>();
  /**
   * Emits null for each emission of the error flag whose value is true, on the main thread, until
   * the view model is destroyed.
   */
  public final Observable<Void> errorTrigger;


  /**
   * Mirrors nameValid. The save action refuses to proceed while it is false.
   */
  public final ObservableBoolean validForm = new ObservableBoolean(true);

  /**
   * True stores condition operator 1 and joins condition titles with " + ". False stores operator
   * 2 and joins them with " | ".
   */
  public final ObservableBoolean rockerValue = new ObservableBoolean(true);

  /**
   * Copies of the stored arrays. They are only used to build the initial payloads in the
   * constructor.
   */
  private final List<ServiceCondition> conditions = new ArrayList<>();
  private final List<ServiceOperation> operations = new ArrayList<>();

  /**
   * Current condition payloads. Every emitted list keeps each payload's index equal to its
   * position, which pickWidget relies on when removing or replacing by index.
   */
  private final BehaviorSubject<List<DataPayload>> conditionSubject = BehaviorSubject.create(new ArrayList<>());
  private final BehaviorSubject<List<DataPayload>> operationSubject = BehaviorSubject.create(new ArrayList<>());
  /**
   * Null while a new rule is being created.
   */
  private final Rule rule;
  /**
   * The one ServiceFI element of the rule, or null for a new rule.
   */
  private final ServiceFI service;
  /**
   * Item names of all rule widgets from the latest widget groups emission, used for the
   * duplicate-name check.
   */
  private final BehaviorSubject<List<String>> subUsedNames = BehaviorSubject.create(new ArrayList<>());
  private final Observable<WidgetGroups> widgetGroups;
  private final Observable<EventData> eventStream;


  /**
   * One entry in a condition or operation list: its position, the uid of the chosen widget, and
   * the view model that edits it.
   */
  public static class DataPayload
  {
    public final int index;
    public final String uid;
    public final WidgetViewModel<? extends CommonWidget<? extends Widget>> vm;


    public DataPayload(int index, String uid, WidgetViewModel<? extends CommonWidget<? extends Widget>> vm)
    {

      this.index = index;
      this.uid = uid;
      this.vm = vm;
    }
  }


  /**
   * Tells the picker and pickWidget whether the chosen widget gets a condition or an operation
   * applied.
   */
  public enum  WidgetType
  {
    CONDITION,
    OPERATION
  }


  public interface Consumer extends WidgetViewModel.Consumer
  {
    /**
     * The view model watches result together with the widget map. A null uid removes the entry
     * being edited, and any other uid adds a widget or replaces the edited one. uidBlacklist holds
     * uids already in use plus the rule's own uid.
     */
    void pickWidget(
        ObservableField<String> result,
        Observable<WidgetGroups> subWidgets,
        Observable<EventData> eventStream,
        WidgetType widgetType,
        Set<String> uidBlacklist
    );


    /**
     * Show a confirmation dialog before the rule is removed.
     *
     * @return the dialog events as boolean (true to confirm, false to cancel)
     */
    Observable<Boolean> showDeleteConfirmation();


    /**
     * Called after a save with no changes, after a successful save, and after a successful
     * deletion.
     */
    void onSave();


    /**
     * Show a list of widgets that contain references on the current rule.
     *
     * @param rule to observe
     * @param references list of referencing widgets
     */
    void showWidgetReferences(Rule rule, List<Widget> references);


    @Override
    Observable<Boolean> showAlertDialog(String title, String message);


    @Override
    void showColorSelector(AdjustableColorSwitchHSBFI colorSwitch, BinarySwitchFI binarySwitch, Observable events);


    @Override
    void toggleExpansion(Object item);
  }


  /**
   * A null rule starts an empty form for a new rule. Otherwise the fields are filled from the
   * rule's service and widget.
   */
  public RuleEditorViewModel(String preferencePrefix, SharedPreferences prefs, Rule rule,
                             Observable<WidgetGroups> subWidgets, Observable<EventData> eventStream)
  {
    super(preferencePrefix, prefs);

    this.rule = rule;
    this.widgetGroups = subWidgets;
    this.eventStream = eventStream;

    if (rule == null)
    {
      service = null;
      rockerValue.set(true);

      name.set("");
    }
    else
    {
      // single() fails unless the rule has exactly one ServiceFI element.
      service = Stream.of(rule.elements)
          .filter(r -> r instanceof ServiceFI)
          .map(r -> (ServiceFI) r)
          .single();

      Collections.addAll(conditions, service.getService().serviceConditions);
      Collections.addAll(operations, service.getService().serviceOperations);


      assistantSwitchValue.set(rule.widget.getAssistantsEnabled() > 0);
      name.set(service.getService().name);
      // Operator 1 maps to rocker on. Save writes back 1 or 2 from the same flag.
      rockerValue.set(service.getService().conditionOperator == 1);

      disableAfterExec.set(service.getService().disableAfterExec);
    }

    // Runs before the payload pipelines so name validation is subscribed to widgetGroups first.
    setupValidation();

    SharedPrefsCookiePersistor contextCookieHandler = new SharedPrefsCookiePersistor(App.get());
    Observable<FIMService> fimService = Observables.fimService(this.prefs, contextCookieHandler);
    // Only the gateway's connected-assistant count is read here, to show or hide the assistant
    // switch.
    Observables.cyrazoGatewayObs(fimService)
               .observeOn(AndroidSchedulers.mainThread())
               .compose(T.commonOperators(takeUntilDestroy()))
               .replay(1).autoConnect()
               .subscribe(gateway ->
               {
                 hasAssistantSwitch.set(gateway.getAssistantsConnected() > 0);
               });

    // Only the first widget groups emission is used. Each payload's index is its position in the
    // resulting list.
    subWidgets
        .map(WidgetGroups::toList)
        .compose(widgetListToElementMap())
        .take(1)
        .map(map -> Stream.of(conditions).indexed()
            .map(pair ->
            {
              ServiceCondition serviceCondition = pair.getSecond();
              // Looks up only the first condition entry's element UID, in a map from element UID
              // to the widget that owns it.
              CommonWidget widget = map.get(serviceCondition.conditions[0].elementUID);
              // Unresolvable conditions are dropped here and by the filter below.
              if (widget == null) return null;

              WidgetViewModel vm = WidgetViewModel.create(widget);
              if (vm == null) return null;

              vm.representStaticData();
              vm.applyServiceCondition(serviceCondition);

              return new DataPayload(pair.getFirst(), widget.uid, vm);
            }).filter(p -> p != null)
            .indexed()
            .map(q -> new DataPayload(q.getFirst(), q.getSecond().uid, q.getSecond().vm))
            .collect(Collectors.toList()))
        .compose(T.networkErrors())
        .onErrorReturn(throwable -> new ArrayList<>())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(conditionSubject::onNext, new ErrorLogger("rule editor conditions"));

    // Operations are grouped per owning widget, so several operations on one widget's elements
    // become a single payload. For example, A on W1, B on W2 and C on W1 give W1 with [A, C] and
    // W2 with [B]. Payload order follows HashMap iteration, not the stored order.
    subWidgets
        .map(WidgetGroups::toList)
        .compose(widgetListToElementMap())
        .take(1)
        .map(map -> Stream.of(Stream.of(operations).indexed()
            .reduce(new HashMap<CommonWidget, List<ServiceOperation>>(), (result, pair) ->
            {
              ServiceOperation operation = pair.getSecond();

              CommonWidget widget = map.get(operation.sceneData.widgetElementUID);
              if (widget != null)
              {
                if (result.containsKey(widget))
                {
                  result.get(widget).add(operation);
                }
                else
                {
                  List<ServiceOperation> operationList = new ArrayList<>();
                  operationList.add(operation);
                  result.put(widget, operationList);
                }
              }

              return result;
            }))
            .reduce(new ArrayList<DataPayload>(), (i, pair) ->
            {
              CommonWidget widget = pair.getKey();
              if (widget == null) return i;

              WidgetViewModel vm = WidgetViewModel.create(widget);
              if (vm == null) return i;

              vm.representStaticData();
              vm.applyServiceOperation(pair.getValue());

              // i.size() before the add makes each index equal to the list position.
              i.add(new DataPayload(i.size(), widget.uid, vm));

              return i;
            })
        )
        .compose(T.networkErrors())
        .onErrorReturn(throwable -> new ArrayList<>())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(operationSubject::onNext, new ErrorLogger("rule editor operations"));

    this.errorTrigger = RxDataBinding.create(error)
        .map(ObservableBoolean::get)
        .filter(isError -> isError)
        .map(aBoolean -> (Void) null)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilDestroy());
  }


  /**
   * Each time operationSubject emits, including its current value right at subscription, device
   * view models with a color picker are unbound and rebound to this consumer. This way the color
   * selector reaches the current consumer.
   */
  @Override
  public void bind(Consumer consumer)
  {
    super.bind(consumer);

    // rebind device view models with a color picker to the consumer

    addToBindingDisp(operationSubject
        .map(payloads -> Stream.of(payloads)
            .map(d -> d.vm)
            .select(DeviceViewModel.class)
            .filter(d -> d.hasColorPicker.get())
            .collect(Collectors.toList()))
        .subscribe(deviceVms ->
        {
          for (WidgetViewModel vm : deviceVms)
          {
            vm.unbind();
            vm.bindTo(consumer, eventStream);
          }
        }, new ErrorLogger()));
  }


  @Override
  public void setMenu(Menu menu)
  {
    MenuItem menuItem = menu.findItem(R.id.action_remove);
    if (menuItem != null)
      menuItem.setVisible(rule != null); // only visible while editing an existing rule

    menuItem = menu.findItem(R.id.action_save);
    if (menuItem != null)
    {
      // The subscription lives until unbind, so a later setMenu call adds another one.
      conditionSubject
          .map(payloads -> payloads.size() > 0) // enable the save button if at least one condition is set
          .compose(takeUntilUnbind())
          .subscribe(menuItem::setEnabled, new ErrorLogger());
    }
  }


  @Override
  public boolean onToolbarMenuItemClickListener(MenuItem menuItem)
  {
    SharedPrefsCookiePersistor contextCookieHandler = new SharedPrefsCookiePersistor(App.get());
    final Observable<FIMService> fimService = Observables.fimService(prefs, contextCookieHandler);

    switch (menuItem.getItemId())
    {
      case R.id.action_save:
        // Runs the name check synchronously, so validForm reflects the current name rather than
        // waiting for the debounced check.
        forceCheck();

        final List<DataPayload> conditionList = conditionSubject.getValue();
        final List<DataPayload> operationList = operationSubject.getValue();

        if (!validForm.get() ||
            conditionList == null ||
            operationList == null ||
            conditionList.size() <= 0 ||
            operationList.size() <= 0) // the form is invalid
        {
          // Setting null and then the old value makes name change twice, so bound views and the
          // debounced check are notified again.
          String name = this.name.get();
          this.name.set(null);

          // force update
          this.name.set(name);
          return true;
        }

        // For a new rule, editingName stays "" and the stored arrays stay null. deepEquals against
        // the non-null new arrays is then false, so a new rule always goes on to save.
        boolean assistantSwitchChanged = false;
        ServiceCondition[] storedConditions = null;
        ServiceOperation[] storedOperations = null;

        String editingName = "";
        if (rule != null)
        {
          editingName = rule.widget.getItemName();

          storedConditions = service.getService().serviceConditions;
          storedOperations = service.getService().serviceOperations;

          // True when the toggle differs from "stored assistants count above zero".
          assistantSwitchChanged = assistantSwitchValue.get() != rule.widget.getAssistantsEnabled() > 0;
        }


        String newName = name.get();


        final ServiceCondition[] newConditions = Stream.of(conditionList)
            .map(d -> d.vm)
            .map(WidgetViewModel::generateServiceCondition)
            .toArray(ServiceCondition[]::new);

        // First check: any condition whose view model produced zero entries. The message shows for
        // 15 seconds.
        long invalidConditions = Stream.of(newConditions)
            .map(c -> c.conditions.length)
            .filter(l -> l.equals(0)) // empty conditions
            .count();
        if (invalidConditions > 0)
        {
          errorMessage.set(App.get().getString(R.string.rule_editor_condition_empty));

          error.set(true);
          Observable.timer(15, TimeUnit.SECONDS)
              .subscribe(d -> error.set(false), new ErrorLogger());

          return true;
        }


        // Second check: any entry that has neither a non-empty value nor a non-zero keyNum. For
        // example, value "" with keyNum 0 fails, while value "" with keyNum 3 passes.
        invalidConditions = Stream.of(newConditions)
            .map(c -> Stream.of(c.conditions)
                .anyMatch(p ->
                    (p.value == null || p.value.length() == 0) && // a value check
                    (p.keyNum == null || p.keyNum == 0)))
            .filter(b -> b)
            .count();
        if (invalidConditions > 0)
        {
          errorMessage.set(App.get().getString(R.string.rule_editor_condition_without_value));

          error.set(true);
          Observable.timer(15, TimeUnit.SECONDS)
              .subscribe(d -> error.set(false), new ErrorLogger());

          return true;
        }


        // A view model may produce several operations. They are flattened in payload order into
        // one array.
        final ServiceOperation[] newOperations = Stream.of(operationList)
            .map(d -> d.vm)
            .map(WidgetViewModel::generateServiceOperation)
            .reduce(new ArrayList<>(), (i, ops) ->
            {
              i.addAll(ops);
              return i;
            })
            .toArray(new ServiceOperation[]{});

        if (editingName.equals(newName) &&
            !assistantSwitchChanged &&
            Objects.deepEquals(storedConditions, newConditions) &&
            Objects.deepEquals(storedOperations, newOperations))
        {
          // there are no changes
          if (consumer != null) consumer.onSave();
          return true;
        }

        // Distinct view model names form the widget description. For example, conditions "Door"
        // and "Window" with the rocker on, plus operation "Lamp", give "Door + Window > Lamp". The
        // " > " only appears when both sides are non-empty.
        final String[] conditionTitles = Stream.of(conditionList)
            .map(i -> i.vm)
            .map(d -> d.name.get())
            .distinct()
            .toArray(String[]::new);

        final String[] operationTitles = Stream.of(operationList)
            .map(i -> i.vm)
            .map(d -> d.name.get())
            .distinct()
            .toArray(String[]::new);


        String conditionText = "";
        String operationText = "";

        if (conditionTitles.length > 0)
        {
          conditionText = conditionTitles[0];

          for (int i = 1; i < conditionTitles.length; i++)
          {
            conditionText += (rockerValue.get() ? " + " : " | ") + conditionTitles[i];
          }
        }

        if (operationTitles.length > 0)
        {
          operationText = operationTitles[0];

          for (int i = 1; i < operationTitles.length; i++)
            operationText += ", " + operationTitles[i];
        }

        final String finalDescription = conditionText +
            (conditionText.length() > 0 && operationText.length() > 0 ? " > " : "")
            + operationText;

        // Both callbacks remove the progress view set on the menu item before the request. A
        // failure shows the save error for 5 seconds.
        Observer<String> saveObserver = new Observer<String>()
        {
          @Override
          public void onCompleted()
          {

          }


          @Override
          public void onError(Throwable e)
          {
            MenuItemCompat.setActionView(menuItem, null);

            C.logE(e, "rule save");

            errorMessage.set(App.get().getString(R.string.error_save));

            error.set(true);
            Observable.timer(5, TimeUnit.SECONDS)
                .subscribe(d -> error.set(false), new ErrorLogger());
          }


          @Override
          public void onNext(String savedWidgetUid)
          {
            MenuItemCompat.setActionView(menuItem, null);

            // The uid comes from addService for a new rule, or is rule.uid after an update.
            if (savedWidgetUid != null)
            {
              // set the description to the widget by the given uid

              widgetGroups.map(groups -> groups.filterByWidgetUID(Collections.singletonList(savedWidgetUid)))
                  .map(groups -> groups.rules)
                  .map(r -> r.isEmpty() ? null : r.get(0)) // load the first rule widget
                  .filter(r -> r != null)
                  .timeout(10, TimeUnit.SECONDS)
                  .take(1)
                  .switchMap(rule -> rule.widget.setDescription(finalDescription).take(1))
                  .subscribe(widget -> { }, new ErrorLogger());

              // also set the assistants support

              widgetGroups
                  .map(groups -> groups.rules)
                  .timeout(10, TimeUnit.SECONDS)
                  .take(1)
                  .compose(T.widgetInstance(savedWidgetUid))
                  .switchMap(rule ->
                  {
                    if (rule != null)
                    {
                      return rule.widget.setAssistantsEnabled(assistantSwitchValue.get() ? 1 : 0);
                    }

                    return Observable.just(null);
                  })
                  .subscribe(widget -> { }, new ErrorLogger("rule assistant setting"));
            }

            if (consumer != null) consumer.onSave();
          }
        };

        // The menu item shows a progress layout until saveObserver clears it.
        MenuItemCompat.setActionView(menuItem, R.layout.menu_item_progress);

        fimService.take(1)
            .flatMap(api -> Services.Factory.all(api)
                .compose(T.firstOf())
                .flatMap(services ->
                {
                  // The first argument is the condition operator, 1 for rocker on and 2 otherwise,
                  // matching how the constructor reads conditionOperator back.
                  ServiceBean bean = new ServiceBean(
                      rockerValue.get() ? 1 : 2,
                      disableAfterExec.get(),
                      false,
                      name.get(),
                      newConditions,
                      newOperations);


                  if (rule == null)
                  {
                    return services.addService(bean);
                  }
                  else
                  {
                    // The update result is replaced by the existing rule uid, so onNext always
                    // gets a uid to post-process.
                    return services.updateService(rule.uid, bean)
                        .<String>map(a -> rule.uid);
                  }
                })
            )
            .compose(T.commonOperators(takeUntilDestroy()))
            .subscribe(saveObserver);

        return true;

      case R.id.action_remove:
        // Removal only applies to an existing rule with a bound consumer. Otherwise the click is
        // not handled.
        if (rule == null || consumer == null) return false;

        Observable<Boolean> confirmation = consumer.showDeleteConfirmation();

        // Cold chain, run only after confirmation. With no referencing uids it yields an empty
        // list. Otherwise it loads those widgets. The service is deleted only when that list is
        // empty, and the list is passed on either way.
        Observable<List<Widget>> widgetCheck = rule.widget.retrieveReferencedWidgets()
            .flatMap(uids ->
            {
              if (uids.length == 0) return Observable.just(Collections.<Widget>emptyList());

              return fimService.take(1)
                  .flatMap(api -> ElementLists.listWidgets(api, App.computationScheduler, uids));
            })
            .flatMap(result ->
            {
              if (result.isEmpty())
              {
                return fimService.take(1)
                    .flatMap(api -> {
                      return Services.Factory.all(api)
                      .compose(T.firstOf())
                      .flatMap(services -> services.deleteService(rule.uid))
                      .compose(T.commonOperators(takeUntilDestroy()))
                      .map(v -> result);
                    });
              }
              else
                return Observable.just(result);

            })

            .observeOn(AndroidSchedulers.mainThread());

        // Only the first dialog answer counts, and only a confirmation continues. The spinner is
        // shown while the reference check and deletion run.
        confirmation
            .take(1)
            .filter(d -> d)
            .doOnNext(veto -> MenuItemCompat.setActionView(menuItem, R.layout.menu_item_progress))
            .switchMap(veto -> widgetCheck)
            .subscribe(deletion ->
            {
              MenuItemCompat.setActionView(menuItem, null);

              if (consumer != null)
              {
                if (!deletion.isEmpty()) // the rule is still referenced, so it was not deleted
                {
                  consumer.showWidgetReferences(rule, deletion);
                }
                else
                {
                  consumer.onSave();
                }
              }
            }, error ->
            {
              MenuItemCompat.setActionView(menuItem, null);

              new ErrorLogger("group remove").call(error);
            });

        return true;

      default:
        return false;
    }
  }


  /**
   * Get all items of conditions.
   *
   * @return list of condition view models in order
   */
  public Observable<List<WidgetViewModel>> conditionViewModels()
  {
    // The 50 ms debounce merges rapid list changes. Because the subject replays its current list,
    // a new subscriber gets it after the debounce. Only the view models are passed on.
    return conditionSubject
        .debounce(50, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilUnbind())
        .map(p -> Stream.of(p).map(q -> q.vm).collect(Collectors.toList()));
  }


  /**
   * Get all items of operations.
   *
   * @return list of operation view models in order
   */
  public Observable<List<WidgetViewModel>> operationViewModel()
  {
    return operationSubject
        .debounce(50, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilUnbind())
        .map(p -> Stream.of(p).map(q -> q.vm).collect(Collectors.toList()));
  }


  /**
   * No selection means the picked widget is appended as a new condition.
   */
  public void onAddConditionWidget()
  {
    pickWidget(conditionSubject, null, WidgetType.CONDITION);
  }


  public void onAddOperationWidget()
  {
    pickWidget(operationSubject, null, WidgetType.OPERATION);
  }


  public void onRockerSwitch(boolean value)
  {
    rockerValue.set(value);
  }


  /**
   * Finds the payload whose view model is the clicked instance (identity comparison) and opens the
   * picker to replace or remove it. A view model not in the current list is ignored.
   */
  public Action1<WidgetViewModel> conditionClickListener()
  {
    return vm ->
    {
      conditionSubject
          .take(1)
          .map(list -> Stream.of(list)
              .filter(payload -> payload.vm == vm)
              .findFirst())
          .subscribe(payload ->
          {
            payload.ifPresent(dataPayload -> pickWidget(conditionSubject, dataPayload, WidgetType.CONDITION));
          }, new ErrorLogger("rule editor widget click"));
    };
  }


  public Action1<WidgetViewModel> operationClickListener()
  {
    return vm ->
    {
      operationSubject
          .take(1)
          .map(list -> Stream.of(list)
              .filter(payload -> payload.vm == vm)
              .findFirst())
          .subscribe(payload ->
          {
            payload.ifPresent(dataPayload -> pickWidget(operationSubject, dataPayload, WidgetType.OPERATION));
          }, new ErrorLogger("rule editor widget click"));
    };
  }


  private void setupValidation()
  {
    // Refreshes the used names on every widget groups emission.
    widgetGroups
        .map(i -> i.rules)
        .flatMap(rules -> rx.Observable.from(rules)
            .map(r -> r.widget.getItemName())
            .toList())
        .subscribe(subUsedNames);

    RxDataBinding.create(name)
        .compose(T.debounce())
        .subscribe(name -> checkName(), new ErrorLogger());

    // keep the form validity in sync with the name validity
    new PropertyChangedUtil(f -> validForm.set(nameValid.get()))
        .addTo(nameValid);

  }


  private void forceCheck()
  {
    checkName();
  }


  private void checkName()
  {
    // Null for a new rule, so no name is excluded below.
    final String editingName = rule != null ? rule.widget.getItemName() : null;

    nameValid.set(true);

    // check if the name is empty
    boolean valid = name.get() != null && TextUtils.getTrimmedLength(name.get()) > 0;

    // check if the name is not duplicate
    final List<String> usedNames = subUsedNames.getValue();
    if (usedNames != null)
    {
      // Removes the edited rule's own name from the shared list held by subUsedNames. Keeping its
      // current name then does not count as a duplicate. Only the first occurrence is removed.
      usedNames.remove(editingName);

      final boolean contains = usedNames.contains(name.get());
      valid &= !contains;

      // The duplicate message is chosen when the name is taken; otherwise the general name message
      // is set, even when the name is valid.
      nameErrorMessage.set(App.get().getString(contains ? R.string.device_editor_duplicate_name_error : R.string.device_editor_name_error));
    }
    else
    {
      nameErrorMessage.set(App.get().getString(R.string.device_editor_name_error));
    }

    nameValid.set(valid);
  }


  /**
   * Opens the consumer's picker for either a new entry (selection null) or an existing one. The
   * first pair of picked uid and widget map decides the change, which is applied to a copy of the
   * subject's list.
   */
  private void pickWidget(BehaviorSubject<List<DataPayload>> subject, DataPayload selection, WidgetType widgetType)
  {
    if (consumer == null) return;

    Consumer consumer = this.consumer; // a local copy of the bound consumer

    ObservableField<String> field = new ObservableField<>();
    if (selection != null)
    {
      // The field must hold the current uid before the binding observable is created from it.
      field.set(selection.uid); // warning set before the observable
    }

    Observable.combineLatest(
        RxDataBinding.create(field).map(ObservableField::get),
        widgetGroups.map(WidgetGroups::toList).compose(widgetListToMap()),
        (uid, map) -> new Pair<>(uid, map.get(uid))
    ).take(1).subscribe(p ->
    {
      List<DataPayload> working = new ArrayList<>(subject.getValue());
      if (p.first == null) // no changed selection
      {
        if (selection != null) // if before a value was selected we have to remove it
        {
          // Removal: drops the entry by its index and unbinds its view model. Later payloads are
          // rebuilt with shifted indices. For example, indices 0, 1, 2 with 1 removed leave the
          // old 2 as index 1.
          working.remove(selection.index);

          selection.vm.unbind();

          // update the indices because one was removed

          for (int i = selection.index; i < working.size(); i++)
          {
            DataPayload payload = working.get(i);
            working.set(i, new DataPayload(i, payload.uid, payload.vm));
          }
        }
      }
      else
      {
        // An unknown uid or a widget type without a view model leaves the list unchanged.
        WidgetViewModel<? extends CommonWidget<? extends Widget>> vm = WidgetViewModel.create(p.second);
        if (vm == null)
        {
          return;
        }

        vm.representStaticData();

        if (widgetType == WidgetType.CONDITION)
        {
          // A replacement inherits the settings generated from the old view model. A new entry
          // starts from an empty condition or operation.
          if (selection == null)
            vm.applyServiceCondition(new ServiceCondition());
          else
            vm.applyServiceCondition(selection.vm.generateServiceCondition());
        }
        else
        {
          if (selection == null)
            vm.applyServiceOperation(new ServiceOperation());
          else
            vm.applyServiceOperation(selection.vm.generateServiceOperation());
        }

        if (selection == null)
        {
          working.add(new DataPayload(working.size(), p.first, vm));
        }
        else
        {
          working.set(selection.index, new DataPayload(selection.index, p.first, vm));
        }
      }

      // Emits a new list instance so all subscribers see the change.
      subject.onNext(working);

    }, new ErrorLogger("rule editor widget picker"));


    // Blocks uids already in the list except the one being edited, so it can be picked again. The
    // rule's own uid is blocked too.
    Set<String> blackList = Stream.of(subject.getValue()).map(d -> d.uid).collect(Collectors.toSet());

    if (selection != null)
    {
      blackList.remove(selection.uid);
    }

    if (rule != null) // the rule selection holds references and should be blacklisted
    {
      blackList.add(rule.uid);
    }

    consumer.pickWidget(field, widgetGroups, eventStream, widgetType, blackList);
  }


  /**
   * Maps every element UID to the widget containing it, because stored conditions and operations
   * refer to element UIDs. If two widgets share an element UID, the later one wins.
   */
  private Observable.Transformer<List<CommonWidget<? extends Widget>>, Map<String, CommonWidget<? extends Widget>>> widgetListToElementMap()
  {
    return new Observable.Transformer<List<CommonWidget<? extends Widget>>, Map<String, CommonWidget<? extends Widget>>>()
    {
      @Override
      public Observable<Map<String, CommonWidget<? extends Widget>>> call(Observable<List<CommonWidget<? extends Widget>>> observable)
      {
        return observable.map(list -> Stream.of(list)
            .flatMap(widget -> Stream.of(widget.elements).map(element -> new Pair<>(element, widget)))
            .collect(HashMap::new,
                (h, p) -> h.put(p.first.uid, p.second)));
      }
    };
  }


  /**
   * Maps widget uid to widget, because the picker returns widget uids.
   */
  private Observable.Transformer<List<CommonWidget<? extends Widget>>, Map<String, CommonWidget<? extends Widget>>> widgetListToMap()
  {
    return new Observable.Transformer<List<CommonWidget<? extends Widget>>, Map<String, CommonWidget<? extends Widget>>>()
    {
      @Override
      public Observable<Map<String, CommonWidget<? extends Widget>>> call(Observable<List<CommonWidget<? extends Widget>>> observable)
      {
        return observable.map(list -> Stream.of(list)
            .collect(HashMap::new,
                (h, p) -> h.put(p.uid, p)));
      }
    };
  }
}
