/*
 * Drives a multi-step wizard that finds a gateway, checks its ownership and firmware, optionally
 * restores a backup and pairs it. The current step is an int from State; setupState hides every
 * part of the screen, then each step turns on its own bound fields, and the button handlers
 * dispatch on that step to start async gateway work whose result feeds back into setupState.
 * Gateway services are built from the address that the address picker or editor path pushes into
 * the address subject, and are replayed to every later user. Each step's HTML page is downloaded
 * and dropped if the step changes before it arrives.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.cyrazo.dcloud.restful.core.NamedInfoLocation;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.ui.path.AddressEditorPath;
import de.cyrazo.homecontrol.ui.path.AddressListPath;
import de.cyrazo.homecontrol.ui.path.Path;
import de.cyrazo.homecontrol.ui.util.SpinnerSelection;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.network.ContentDownloader;
import de.cyrazo.homecontrol.viewmodel.network.HtmlSnippet;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.homecontrol.viewmodel.traversal.DelayedDetacher;
import de.cyrazo.homecontrol.viewmodel.traversal.TraversalListener;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.gw.FirmwareStatus;
import de.cyrazo.mprm.core.fi.gw.GatewayBackup;
import de.cyrazo.mprm.core.fi.gw.GatewayManager;
import de.cyrazo.mprm.retrofit.FIMService;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import static de.cyrazo.homecontrol.rxutil.Observables.addressList;
import static de.cyrazo.homecontrol.rxutil.Observables.createGatewayServices;
import static de.cyrazo.homecontrol.rxutil.T.commonOperators;
import static de.cyrazo.homecontrol.rxutil.T.handleOpFailure;
import static de.cyrazo.mprm.core.fi.gw.GatewayManager.Factory.all;
import static rx.Observable.just;

/**
 * The public observable fields are bound by the layout. The Rx pipelines set them from gateway
 * results, and the subscriptions in the constructor end when the view model is destroyed.
 */
public class HomeControlWizardViewModel extends PreferenceViewModel<HomeControlWizardViewModel.Consumer> implements DelayedDetacher, TraversalListener, ToolbarNavigationProvider {

  public final ObservableField<String> title = new ObservableField<>("");
  public final ObservableField<String> subtitle = new ObservableField<>("");
  public final ObservableBoolean subtitleVisible = new ObservableBoolean(true);
  public final ObservableField<String> webviewContent = new ObservableField<>();
  public final ObservableBoolean webviewVisible = new ObservableBoolean(true);
  public final ObservableField<Spanned> description = new ObservableField<>(new SpannedString(""));
  public final ObservableBoolean descriptionVisible = new ObservableBoolean(true);
  public final ObservableField<String> entry = new ObservableField<>("");
  public final ObservableField<String> entryHint = new ObservableField<>("");
  public final ObservableBoolean entryEnabled = new ObservableBoolean(true);
  public final ObservableBoolean entryVisible = new ObservableBoolean(true);
  public final ObservableArrayList<String> spinnerValues = new ObservableArrayList<>();
  public final ObservableBoolean spinnerVisible = new ObservableBoolean(true);
  public final SpinnerSelection spinnerListener = new SpinnerSelection();
  public final ObservableInt progressValue = new ObservableInt(0);
  public final ObservableBoolean progressVisible = new ObservableBoolean(false);
  public final ObservableField<String> primaryButtonLabel = new ObservableField<>("");
  public final ObservableBoolean primaryButtonVisible = new ObservableBoolean(true);
  public final ObservableField<String> secondaryButtonLabel = new ObservableField<>("");
  public final ObservableBoolean secondaryButtonVisible = new ObservableBoolean(true);
  public final ObservableBoolean loading = new ObservableBoolean(false);
  /**
   * Emits each new step before the state field changes, so setHtmlContent's takeUntil stops a
   * still-running page download from an earlier step overwriting the page of the new one.
   */
  private final PublishSubject<Integer> stateSubject = PublishSubject.create();
  private final SharedPrefsCookiePersistor persistor;
  private final Observable<GatewayServices> services;
  private final boolean initialSetup;
  /**
   * Handed to the address picker and editor paths, which push the chosen location into it.
   * hasValue decides in onChildPathRemoved whether the wizard resumes at the gateway search.
   */
  private final BehaviorSubject<NamedInfoLocation> address = BehaviorSubject.create();
  /**
   * Taken from entry when the button-press result arrives, before pairing, and passed to the
   * consumer on the finish screen.
   */
  private String addedGatewayId = null;
  /**
   * Holds one of the State constants. Its default 0 is START, which bind applies on the first
   * attach.
   */
  private int state;
  /**
   * Filled by the UNIT_SEARCH step and read by UNIT_FOUND to fill the spinner, so UNIT_FOUND must
   * not be set up before a search has stored it.
   */
  private String[] availableIds;
  /**
   * Shown in the spinner after a placeholder at position 0, so spinner position i maps to
   * backups[i - 1].
   */
  private GatewayBackup[] backups;
  private FirmwareStatus firmwareStatus;

  public HomeControlWizardViewModel(String tag, SharedPreferences preferences, String userId, boolean initialSetup) {
    super(tag, preferences);
    this.initialSetup = initialSetup;
    persistor = new SharedPrefsCookiePersistor(App.get(), "create");

    // Each address builds gateway services for its href and keeps the first GatewayManager with
    // the service and event stream. replay(1).refCount() gives later subscribers the last built
    // services without rebuilding while any subscriber is active.
    services = address
            .flatMap(addr -> createGatewayServices(prefs, persistor, addr.href))
            .doOnError(new ErrorLogger("hc wizard: add gateway services"))
            .flatMap(hub -> all(hub.first).map(list -> list.get(0)).map(mgr -> new GatewayServices(mgr, hub.first, hub.second)))
            .compose(commonOperators(takeUntilDestroy()))
            .replay(1).refCount();

    // Hides the primary button while an operation runs; setupState clears loading on every step
    // change.
    RxDataBinding.create(loading)
            .compose(takeUntilDestroy())
            .subscribe(ob -> primaryButtonVisible.set(!ob.get()), new ErrorLogger());
    // Only the manual-entry steps tie the primary button to typed text, so the button state of
    // other steps is not touched by entry changes.
    RxDataBinding.create(entry)
            .compose(T.debounce())
            .compose(takeUntilDestroy())
            .subscribe(field -> {
              if (state == State.NO_UNITS_FOUND || state == State.SEARCH_FAILURE) {
                primaryButtonVisible.set(!TextUtils.isEmpty(field.get()));
              }
            }, new ErrorLogger());
    // Copies the chosen spinner item into entry, so in UNIT_FOUND the selected gateway ID becomes
    // the ID passed to waitForButtonPress.
    spinnerListener.observePosition()
            .compose(takeUntilDestroy())
            .subscribe(oi -> entry.set(spinnerValues.get(oi.get())), new ErrorLogger());

    // Update phases arrive as event.current and are only used while the firmware update step is
    // shown. Each event first hides the progress bar and resets it to 0, so only phase 2
    // (downloading) shows it.
    services.flatMap(ss -> ss.manager.observeUpdateProgress(ss.eventStream))
            .filter(event -> state == State.FIRMWARE_UPDATE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(event -> {
              progressVisible.set(false);
              subtitleVisible.set(true);
              progressValue.set(0);
              Resources res = App.get().getResources();
              // Phase 0 hides the subtitle. A value outside 0 to 3 leaves it visible with the text
              // from the previous event.
              switch ((int) event.current) {
                case 0: subtitleVisible.set(false); break;
                case 1: subtitle.set(res.getString(R.string.home_control_wizard_subtitle_firmware_update_backing_up)); break;
                case 2: subtitle.set(res.getString(R.string.home_control_wizard_subtitle_firmware_update_downloading)); progressVisible.set(true); break;
                case 3: subtitle.set(res.getString(R.string.home_control_wizard_subtitle_firmware_update_applying)); break;
              }
            }, new ErrorLogger("hc wizard: update progress observer"));
    // download progress is only shown while the update is in its download phase
    services.flatMap(ss -> ss.manager.observeDownloadProgress(ss.eventStream)
            .filter(event -> state == State.FIRMWARE_UPDATE)
            .filter(event -> ss.manager.getUpdateProgress().intValue() == 2))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(event -> progressValue.set((int) event.current), new ErrorLogger("hc wizard: download progress observer"));
  }

  @Override
  public Observable<NavigationState> observeNavigationIcon() {
    // Only the initial setup gets a navigation icon; otherwise null is returned. If no consumer is
    // bound yet, it waits for the first bind, and map then reads the consumer field: a bound
    // consumer yields its close drawable with logout as the action, otherwise an empty
    // NavigationState.
    return initialSetup
            ? just(consumer)
            .flatMap(consumer -> consumer == null ? bindSubject.take(1) : Observable.just(null))
            .map(v -> consumer == null ? new NavigationState() : new NavigationState(consumer.getCloseDrawable(), () -> consumer.logout()))
            : null;
  }

  @Override
  public void bind(Consumer consumer) {
    // A running firmware update is skipped because setting up FIRMWARE_UPDATE again would start a
    // second update.
    super.bind(consumer);
    // Re-applies the current state so a newly attached consumer gets the full screen. On the first
    // bind `state` is still 0, which is START. A running firmware update keeps its already set fields.
    if (state != State.FIRMWARE_UPDATE) {
      setupState(state);
    }
  }

  @Override
  public Completable notifyForDetach() {
    // Starts the refresh and completes at once, so the detach does not wait for the refresh.
    Observables.refreshServices().subscribe(() -> {}, new ErrorLogger("Refresh Services on Detach"));
    return Completable.complete();
  }

  @Override
  public void onChildPathRemoved() {
    // Only the state field is set here, without setupState. The next bind applies it, so returning
    // with an address starts the gateway search and returning without one shows the start screen
    // again.
    if (address.hasValue()) {
      state = State.UNIT_SEARCH;
    } else {
      state = State.START;
    }
  }

  public void onPrimaryButtonClick() {
    C.logD("primary button clicked");
    // Each step that shows a primary button has a case here. Steps whose button is hidden have
    // none.
    switch (state) {
      case State.START:
        loading.set(true);
        // One read of the stored addresses. The picker is shown if any usable address exists,
        // otherwise the editor. For example [] and [null] give the editor, while [a] and [null, a]
        // give the picker.
        addressList(prefs).map(pair -> pair.first).take(1)
                .compose(commonOperators(takeUntilDestroy()))
                .subscribe(addresses -> {
                  if (addresses.size() != 0 && (addresses.size() != 1 || addresses.get(0) != null)) {
                    setupState(State.ADDRESS_PICKER);
                  } else {
                    setupState(State.ADDRESS_EDITOR);
                  }
                }, new ErrorLogger());
        break;
      case State.UNIT_FOUND:
      case State.NO_UNITS_FOUND:
      case State.SEARCH_FAILURE: {
        // Records where the search came from, so a failed button-press wait returns UNIT_FOUND to
        // UNIT_FOUND but sends manual entry or an earlier failure to SEARCH_FAILURE.
        boolean delayedFailedFlag = state != State.UNIT_FOUND;
        setupState(State.SEARCH_INTERACTION);
        // Waits for the button press on the gateway whose ID is in entry, whether chosen from the
        // spinner or typed. The next step is chosen in order: other owner, then required or
        // available firmware update, then backups, else pairing with an empty backup ID.
        services.flatMap(ss -> ss.manager.waitForButtonPress(entry.get(), ss.eventStream)
                .compose(handleOpFailure(() -> {
                  if (delayedFailedFlag) {
                    setupState(State.SEARCH_FAILURE);
                  } else {
                    setupState(State.UNIT_FOUND);
                  }
                }))
                .flatMap(result -> {
                  backups = result.backups;
                  firmwareStatus = result.fwStatus;
                  addedGatewayId = entry.get();
                  if (result.ownedAnotherPerson) {
                    return just(State.DIFFERENT_OWNERSHIP);
                  } else if (firmwareStatus.status == FirmwareStatus.Status.UPDATE || firmwareStatus.status == FirmwareStatus.Status.FORCED_UPDATE) {
                    return just(State.FIRMWARE_UPDATE);
                  } else if (backups.length > 0) {
                    return just(State.BACKUP_SELECTION);
                  }
                  // pair emits FINISH on success, so this branch leads straight to the finish
                  // screen.
                  return pair(ss, "");
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setupState, new ErrorLogger("hc wizard: searching for specific hc"));
        break;
      }
      case State.HELP:
        setupState(State.NO_UNITS_FOUND);
        break;
      case State.BACKUP_SELECTION: {
        loading.set(true);
        // Position 0 is the placeholder item and gives an empty backup ID. For example, position 2
        // gives backups[1].id.
        int backupIndex = spinnerListener.position.get();
        String backupId = backupIndex == 0 ? "" : backups[backupIndex - 1].id;
        services.flatMap(ss -> pair(ss, backupId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setupState, new ErrorLogger("hc wizard: reseting hc"));
        break;
      }
      case State.FINISH: {
          if (consumer != null) {
            // The wizard only reports the gateway. Closing or navigating is left to the consumer.
            consumer.showDeviceinclusion(addedGatewayId);
          }
          break;
      }
      case State.DIFFERENT_OWNERSHIP: {
        // Shows the reset screen while the gateway is reset. A null result pairs at once without a
        // backup; otherwise the same firmware and backup order as the search applies, without the
        // ownership check.
        setupState(State.RESET);
        services.flatMap(ss -> ss.manager.resetGateway(ss.eventStream)
                .compose(handleOpFailure(() -> setupState(State.RESET_FAILURE)))
                .flatMap(result -> {
                  if (result == null) {
                    return pair(ss, "");
                  }
                  backups = result.backups;
                  firmwareStatus = result.fwStatus;
                  if (firmwareStatus.status == FirmwareStatus.Status.UPDATE || firmwareStatus.status == FirmwareStatus.Status.FORCED_UPDATE) {
                    return just(State.FIRMWARE_UPDATE);
                  } else if (backups.length > 0) {
                    return just(State.BACKUP_SELECTION);
                  }
                  return pair(ss, "");
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setupState, new ErrorLogger("hc wizard: reseting hc"));
        break;
      }
    }
  }

  public void onSecondaryButtonClick() {
    C.logD("secondary button clicked");
    switch (state) {
      case State.UNIT_FOUND:
        // Drops the found IDs, since the user chose to type an ID instead.
        availableIds = null;
        setupState(State.NO_UNITS_FOUND);
        break;
      case State.NO_UNITS_FOUND:
      case State.SEARCH_FAILURE:
        setupState(State.HELP);
        break;
      case State.DIFFERENT_OWNERSHIP:
      case State.RESET_FAILURE:
      case State.FIRMWARE_UPDATE_FAILURE:
      case State.PAIR_FAILURE:
        // The failure and ownership steps offer abort, which closes the wizard through the
        // consumer if one is bound.
        if (consumer != null) {
          consumer.dismiss();
        }
        break;
    }
  }

  private void setupState(int state) {
    C.logD("State: " + Integer.toString(state));
    // Emitted before anything else so that the previous step's page download is cancelled before
    // this step starts its own.
    stateSubject.onNext(state);
    this.state = state;
    Resources res = App.get().getResources();
    // Every visibility flag is reset here, and each case below turns on only what its step shows.
    // Titles, labels and texts are not reset, so a step that does not set one keeps the previous
    // value.
    loading.set(false);
    subtitleVisible.set(false);
    webviewVisible.set(false);
    descriptionVisible.set(false);
    entryVisible.set(false);
    spinnerVisible.set(false);
    progressVisible.set(false);
    primaryButtonVisible.set(false);
    secondaryButtonVisible.set(false);
    switch (state) {
      case State.START:
        title.set(res.getString(R.string.home_control_wizard_title_start));
        subtitle.set(res.getString(R.string.home_control_wizard_subtitle_start));
        subtitleVisible.set(true);
        description.set(Html.fromHtml(res.getString(R.string.home_control_wizard_description_start)));
        descriptionVisible.set(true);
        primaryButtonLabel.set(res.getString(R.string.home_control_wizard_primary_button_start));
        primaryButtonVisible.set(true);
        break;
      case State.ADDRESS_PICKER:
        // No fields are set for the address steps. The path replaces the wizard content and
        // reports the chosen location through the address subject.
        if (consumer != null) {
          consumer.setContent(new AddressListPath(prefs.getString("user_id").get(), address));
        }
        break;
      case State.ADDRESS_EDITOR:
        if (consumer != null) {
          consumer.setContent(new AddressEditorPath(prefs.getString("user_id").get(), null, address));
        }
        break;
      case State.UNIT_SEARCH:
        title.set(res.getString(R.string.home_control_wizard_title_start));
        subtitle.set(res.getString(R.string.home_control_wizard_subtitle_start));
        subtitleVisible.set(true);
        description.set(Html.fromHtml(res.getString(R.string.home_control_wizard_description_start)));
        descriptionVisible.set(true);
        loading.set(true);
        // An empty ID list goes to manual entry. A socket timeout is handled the same way, and
        // other errors are only logged.
        services.flatMap(ss -> ss.manager.getAvailableGatewayIDs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ids -> {
                  availableIds = ids;
                  if (availableIds.length == 0) {
                    setupState(State.NO_UNITS_FOUND);
                  } else {
                    setupState(State.UNIT_FOUND);
                  }
                }, err -> {
                  if (err instanceof SocketTimeoutException) {
                    setupState(State.NO_UNITS_FOUND);
                  } else {
                    new ErrorLogger("hc wizard: get available gateway ids").call(err);
                  }
                });
        break;
      case State.UNIT_FOUND:
        title.set(res.getString(R.string.home_control_wizard_title_unit_found));
        setHtmlContent(state, "gatewayFoundLeft.html", "gatewayFoundRight.html");
        spinnerValues.clear();
        // availableIds must be set before this step; the earlier spinner items are replaced.
        spinnerValues.addAll(Arrays.asList(availableIds));
        spinnerVisible.set(true);
        primaryButtonLabel.set(res.getString(R.string.action_next));
        primaryButtonVisible.set(true);
        secondaryButtonLabel.set(res.getString(R.string.home_control_wizard_secondary_button_unit_found));
        secondaryButtonVisible.set(true);
        break;
      case State.NO_UNITS_FOUND:
      case State.SEARCH_FAILURE:
        title.set(res.getString(R.string.home_control_wizard_title_no_units_found));
        description.set(Html.fromHtml(res.getString(R.string.home_control_wizard_description_no_units_found)));
        descriptionVisible.set(true);
        webviewVisible.set(false);
        entryHint.set(res.getString(R.string.home_control_wizard_entry_hint_no_units_found));
        entryVisible.set(true);
        entryEnabled.set(true);
        primaryButtonLabel.set(res.getString(R.string.action_next));
        // Starts from the current entry text; the entry subscription in the constructor keeps the
        // button in sync afterwards.
        primaryButtonVisible.set(!TextUtils.isEmpty(entry.get()));
        secondaryButtonLabel.set(res.getString(R.string.home_control_wizard_secondary_button_no_units_found));
        secondaryButtonVisible.set(true);
        break;
      case State.HELP:
        title.set(res.getString(R.string.home_control_wizard_title_help));
        setHtmlContent(state, "gatewayManualLeft.html", "gatewayManualRight.html");
        primaryButtonLabel.set(res.getString(android.R.string.ok));
        primaryButtonVisible.set(true);
        break;
      case State.SEARCH_INTERACTION:
        loading.set(true);
        title.set(res.getString(R.string.home_control_wizard_title_search_interaction));
        setHtmlContent(state, "gatewayDiscoverLeft.html", "gatewayDiscoverRight.html");
        break;
      case State.DIFFERENT_OWNERSHIP:
        title.set(res.getString(R.string.home_control_wizard_title_different_ownership));
        setHtmlContent(state, "gatewayOtherPersonLeft.html", "gatewayOtherPersonRight.html");
        primaryButtonLabel.set(res.getString(R.string.home_control_wizard_primary_button_different_ownership));
        primaryButtonVisible.set(true);
        secondaryButtonLabel.set(res.getString(R.string.action_abort));
        secondaryButtonVisible.set(true);
        break;
      case State.RESET:
        loading.set(true);
        title.set(res.getString(R.string.home_control_wizard_title_reset));
        setHtmlContent(state, "gatewayResetLeft.html", "gatewayResetRight.html");
        break;
      case State.RESET_FAILURE:
        title.set(res.getString(R.string.home_control_wizard_title_reset_failure));
        setHtmlContent(state, "gatewayFailedLeft.html", "gatewayFailedRight.html");
        secondaryButtonLabel.set(res.getString(R.string.action_abort));
        secondaryButtonVisible.set(true);
        break;
      case State.FIRMWARE_UPDATE:
        loading.set(true);
        title.set(res.getString(R.string.home_control_wizard_title_firmware_update));
        setHtmlContent(state, "gatewayFirmwareUpdateLeft.html", "gatewayFirmwareUpdateRight.html");
        // Starts the update on every entry into this step. A result with backups replaces the
        // stored ones and leads to backup selection; otherwise the gateway is paired without a
        // backup, and any error shows the update failure screen.
        services.flatMap(ss -> ss.manager.updateFirmware(ss.eventStream)
                .flatMap(result -> {
                  if (result != null && result.backups.length > 0) {
                    backups = result.backups;
                    return Observable.just(State.BACKUP_SELECTION);
                  }
                  return pair(ss, "");
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setupState, err -> {
                  C.logE(err, "hc wizard: firmware update hc");
                  setupState(State.FIRMWARE_UPDATE_FAILURE);
                });
        break;
      case State.FIRMWARE_UPDATE_FAILURE:
        title.set(res.getString(R.string.home_control_wizard_title_firmware_update_failure));
        setHtmlContent(state, "gatewayFailedLeft.html", "gatewayFailedRight.html");
        secondaryButtonLabel.set(res.getString(R.string.action_abort));
        secondaryButtonVisible.set(true);
        break;
      case State.BACKUP_SELECTION:
        title.set(res.getString(R.string.home_control_wizard_title_backup_selection));
        subtitle.set(res.getString(R.string.home_control_wizard_subtitle_backup_selection, prefs.getString("user_id").get()));
        description.set(Html.fromHtml(res.getString(R.string.home_control_wizard_description_backup_selection)));
        descriptionVisible.set(true);
        // The placeholder first, then the backup names in array order, matching the backupIndex -
        // 1 lookup in onPrimaryButtonClick.
        List<String> items = new ArrayList<>();
        items.add(res.getString(R.string.home_control_wizard_placeholder_item_backup_selection));
        for (GatewayBackup backup : backups) {
          items.add(backup.name);
        }
        spinnerValues.clear();
        spinnerValues.addAll(items);
        spinnerVisible.set(true);
        primaryButtonLabel.set(res.getString(R.string.home_control_wizard_primary_button_backup_selection));
        primaryButtonVisible.set(true);
        break;
      case State.PAIR_FAILURE:
        title.set(res.getString(R.string.home_control_wizard_title_pair_failure));
        setHtmlContent(state, "gatewayFailedLeft.html", "gatewayFailedRight.html");
        secondaryButtonLabel.set(res.getString(R.string.action_abort));
        secondaryButtonVisible.set(true);
        break;
      case State.FINISH:
        title.set(res.getString(R.string.home_control_wizard_title_finish));
        setHtmlContent(state, "gatewayReadyLeft.html", "gatewayReadyRight.html");
        primaryButtonLabel.set(res.getString(R.string.home_control_wizard_primary_button_finish));
        primaryButtonVisible.set(true);
        break;
    }
  }

  private Observable<Integer> pair(GatewayServices services, String backupId) {
    // Success always maps to FINISH. On failure, the action given to handleOpFailure shows the
    // pair failure screen.
    return services.manager.pairGateway(backupId, services.eventStream)
            .compose(handleOpFailure(() -> setupState(State.PAIR_FAILURE)))
            .map(r -> State.FINISH);
  }

  private void setHtmlContent(int state, String left, String right) {
    // The base address comes from the mprm_url preference with "root" appended; both halves of the
    // page share it.
    String baseUrl = prefs.getString("mprm_url", "https://homecontrol.example/").get() + "root";
    ContentDownloader loader1 = new ContentDownloader(App.get(), baseUrl, "/addGateway/" + left);
    ContentDownloader loader2 = new ContentDownloader(App.get(), baseUrl, "/addGateway/" + right);
    // zipWith waits for both downloads and joins left before right. The web view stays hidden
    // until content arrives, since setupState hid it.
    loader1.asObservable()
            .zipWith(loader2.asObservable(), (part1, part2) -> part1 + part2)
            .flatMap(html -> new HtmlSnippet(App.get(), html).asObservable())
            .takeUntil(stateSubject)
            .subscribe(html -> {
              webviewVisible.set(true);
              webviewContent.set(html);
            }, new HtmlLoaderError(state));
  }

  /**
   * Keeps the step the page was requested for, so the logged error names that step even after the
   * wizard has moved on.
   */
  private static class HtmlLoaderError implements Action1<Throwable> {

    private final int state;

    private HtmlLoaderError(int state) {
      this.state = state;
    }

    @Override
    public void call(Throwable throwable) {
      C.logE(throwable, "html content loader for state %d", state);
    }
  }

  /**
   * Steps are plain ints compared with ==. START must stay 0, because the state field starts at 0
   * and the first bind applies it.
   */
  private static class State {

    static final int START = 0;
    static final int ADDRESS_PICKER = 1;
    static final int ADDRESS_EDITOR = 2;
    static final int UNIT_SEARCH = 3;
    static final int UNIT_FOUND = 4;
    static final int NO_UNITS_FOUND = 5;
    static final int HELP = 6;
    static final int SEARCH_INTERACTION = 7;
    static final int SEARCH_FAILURE = 8;
    static final int DIFFERENT_OWNERSHIP = 9;
    static final int RESET = 10;
    static final int RESET_FAILURE = 11;
    static final int FIRMWARE_UPDATE = 12;
    static final int FIRMWARE_UPDATE_FAILURE = 13;
    static final int BACKUP_SELECTION = 14;
    static final int PAIR_FAILURE = 15;
    static final int FINISH = 16;
  }

  /**
   * The manager and event stream are used by the gateway calls in this class; service holds the
   * first element of the pair built by createGatewayServices.
   */
  private static class GatewayServices {

    final GatewayManager manager;
    final FIMService service;
    final Observable<EventData> eventStream;

    public GatewayServices(GatewayManager manager, FIMService service, Observable<EventData> eventStream) {
      this.manager = manager;
      this.service = service;
      this.eventStream = eventStream;
    }
  }

  /**
   * Implemented by the view that hosts the wizard. Every call here checks for a bound consumer
   * first, except the navigation icon, which waits for a bind.
   */
  public interface Consumer {
    void setContent(Path path);

    void dismiss();

    Drawable getCloseDrawable();

    void logout();

    void showDeviceinclusion(String gatewayId);
  }
}
