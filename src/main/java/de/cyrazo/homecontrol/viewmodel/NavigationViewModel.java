/*
 * Drives the app's navigation drawer. It turns the gateway list fetched for the logged-in user,
 * local-gateway detection, service errors and device connectivity into data-binding fields, a
 * gateway status, a role-based access list and navigateTo calls on a bound Consumer. The
 * constructor builds streams that live until destroy and share their latest values through
 * replay(1).refCount(). bind adds streams that end on unbind and call back into the consumer. The
 * "home_control_id" preference is the shared selection of the active gateway, and several chains
 * reorder or re-read the list when it changes. Navigation choices rest on lastSelectedMenuItem,
 * loadPath and currentPath, the last kept current by onSetContent.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.segment.jsonrpc.JsonRPCError;

import de.cyrazo.dcloud.restful.retrofit.PartnerService;
import de.cyrazo.dcloud.restful.retrofit.UserService;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Branding;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.core.Group;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.Rule;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.Schedule;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.LocalGatewayDetector;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.Quadruplet;
import de.cyrazo.homecontrol.rxutil.RxBroadcastReceiver;
import de.cyrazo.homecontrol.rxutil.RxPrefMapMapAdapter;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.rxutil.Triplet;
import de.cyrazo.homecontrol.service.LocalConnectionService;
import de.cyrazo.homecontrol.ui.LoginActivity;
import de.cyrazo.homecontrol.ui.path.CallMenuPath;
import de.cyrazo.homecontrol.ui.path.DashboardPath;
import de.cyrazo.homecontrol.ui.path.Depth;
import de.cyrazo.homecontrol.ui.path.DeviceListPath;
import de.cyrazo.homecontrol.ui.path.DevicePairingPath;
import de.cyrazo.homecontrol.ui.path.EventLogPath;
import de.cyrazo.homecontrol.ui.path.GatewayStatusPath;
import de.cyrazo.homecontrol.ui.path.GroupListPath;
import de.cyrazo.homecontrol.ui.path.HomeControlDetailsPath;
import de.cyrazo.homecontrol.ui.path.HomeControlWizardPath;
import de.cyrazo.homecontrol.ui.path.LoadingPath;
import de.cyrazo.homecontrol.ui.path.NotificationListPath;
import de.cyrazo.homecontrol.ui.path.OfflinePath;
import de.cyrazo.homecontrol.ui.path.Path;
import de.cyrazo.homecontrol.ui.path.RuleListPath;
import de.cyrazo.homecontrol.ui.path.SceneListPath;
import de.cyrazo.homecontrol.ui.path.ScheduleListPath;
import de.cyrazo.homecontrol.ui.path.SettingPath;
import de.cyrazo.homecontrol.ui.path.SettingsPath;
import de.cyrazo.homecontrol.ui.util.BrandingUtil;
import de.cyrazo.homecontrol.ui.util.CustomTypefaceSpan;
import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.v2.user.acl.UserACLImpl;
import de.cyrazo.homecontrol.v2.user.acl.UserACLItem;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.lifecycle.ActivityLifecycle;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.homecontrol.viewmodel.util.GatewayStatus;
import de.cyrazo.homecontrol.viewmodel.util.partnerNagScreen.PartnerNagScreenData;
import de.cyrazo.homecontrol.viewmodel.util.partnerNagScreen.PartnerNagScreenManager;
import de.cyrazo.homecontrol.viewmodel.util.partnerNagScreen.PartnerNagScreenManagerImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.gw.PortalManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.adapter.rxjava.HttpException;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func0;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

import static de.cyrazo.homecontrol.viewmodel.lifecycle.ActivityLifecycle.DESTROY;
import static de.cyrazo.homecontrol.viewmodel.lifecycle.ActivityLifecycle.START;
import static de.cyrazo.homecontrol.viewmodel.lifecycle.ActivityLifecycle.STOP;
import static java.util.Objects.requireNonNull;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;
import static rx.Observable.empty;
import static rx.Observable.error;
import static rx.Observable.interval;
import static rx.Observable.just;
import static rx.Observable.merge;
import static rx.Observable.never;
import static rx.Observable.timer;

/**
 * Serves as the drawer's item listener and as the Depth.WidgetSupplier through which paths receive
 * the shared widget, event, owner and ACL streams. The generic Consumer is the bound screen;
 * chains that call it check it for null because they can fire while unbound.
 */
public class NavigationViewModel extends PreferenceViewModel<NavigationViewModel.Consumer> implements NavigationView.OnNavigationItemSelectedListener,
    Depth.WidgetSupplier {
  /**
   * Static and shared by every instance, so refreshGatewayStatus and updateStatuses both reach the
   * online monitor wired in bind. Being a BehaviorSubject created with a value, it hands that
   * value to each new subscriber at once.
   */
  private static final BehaviorSubject<Void> statusRefresher = BehaviorSubject.create((Void)null);
  /**
   * In milliseconds. updateStatuses ignores calls made within this gap of the last accepted one.
   */
  private static final int MIN_TIME_BETWEEN_MANUAL_STATUS_UPDATES = 5000;
  /**
   * Built on first use in statusObservable and then cached, so each online change reuses one
   * replayed monitor of the portal manager.
   */
  private Observable<Boolean> statusObservable;
  /**
   * Built on first use in pollStatusObservable and cached the same way as statusObservable.
   */
  private Observable<Boolean> pollStatusObservable;
  /**
   * The path on screen, replaced in onSetContent. It is checked so that an open setting path is
   * not swapped for the offline or dashboard page.
   */
  @SuppressWarnings("NullableProblems")
  @NonNull
  private Path currentPath;
  public final ObservableField<String> username = new ObservableField<>("");
  public final ObservableInt activeIcon = new ObservableInt(0);
  public final ObservableField<String> activeName = new ObservableField<>("");
  public final ObservableField<String> activeId = new ObservableField<>("");
  /**
   * Written by currentGatewayObservable, by the connection-lost observer in bind and,
   * optimistically, by activateHomeControl. It feeds the status, ACL and settings-allowed chains.
   */
  public final ObservableBoolean activeOnline = new ObservableBoolean(true);
  public final ObservableBoolean activeLocal = new ObservableBoolean(false);
  /**
   * This flag and the next are written only in the ACL chain. The first is set when the gateway is
   * online with external access off but reachable over a local connection; the second when such a
   * gateway has no local connection.
   */
  public final ObservableBoolean activeOnlineWithDisabledExternalAccess = new ObservableBoolean(false);
  public final ObservableBoolean offlineDueToDisabledExternalAccess = new ObservableBoolean(false);
  /**
   * Toggled by toggleExpandDeviceList. Expanding also triggers a gateway list reload through the
   * chain in bind.
   */
  public final ObservableBoolean deviceListExpanded = new ObservableBoolean(false);
  /**
   * True when more than one gateway connection info is known; toggleExpandDeviceList does nothing
   * otherwise.
   */
  public final ObservableBoolean moreDevices = new ObservableBoolean(false);
  public final ObservableBoolean gatewaySettingsAllowed = new ObservableBoolean(true);
  public final ObservableField<Branding> branding = new ObservableField<>();
  /**
   * Latest update progress from the portal manager; 0 means no update is running.
   */
  public final ObservableInt firmwareUpdateState = new ObservableInt(0);
  public final ObservableInt firmwareDownloadProgress = new ObservableInt(0);
  public final ObservableInt expandIcon = new ObservableInt(0);
  /**
   * Lifecycle events pushed by the screen. START, STOP and DESTROY become the pause flag for the
   * event and widget streams.
   */
  public final BehaviorSubject<ActivityLifecycle> lifecycleSubject = BehaviorSubject.create();
  /**
   * Emits whatever the partner nag screen manager decides to show. It is fed in bind and cut off
   * on unbind.
   */
  public final PublishSubject<PartnerNagScreenData> presentNagScreen = PublishSubject.create();
  /**
   * Derived in the constructor from the local, online and external-access flags. onGwStatusClicked
   * reads it once, and bind combines it with the lost level.
   */
  public final BehaviorSubject<GatewayStatus> gwStatusSubject = BehaviorSubject.create();
  /**
   * Keeps the update progress dialog from being requested twice. It is cleared when progress drops
   * to 0 and on unbind.
   */
  public boolean firmwareUpdateDialogActive;
  /**
   * Asks Observables.gateways to reload the list. It is debounced by 500 ms, so a burst of
   * requests yields one reload.
   */
  private final PublishSubject<Void> refresher = PublishSubject.create();
  /**
   * Handed to paths as widgetRefresher and wired into createWidgetGroups through T.refresh.
   */
  private final PublishSubject<Void> widgetGroupsRefresher = PublishSubject.create();
  private Observable<WidgetGroups> widgetGroups;
  private final Observable<Boolean> activeOwnerObservable;
  /**
   * Holds the connection of the replayed widget groups stream so that destroy can cut it.
   */
  private SerialSubscription widgetGroupsDisp;
  /**
   * The drawer item last navigated to. Delayed setChecked calls restore its highlight after
   * actions that do not change the page, or that navigate in code.
   */
  private MenuItem lastSelectedMenuItem;
  private final SerialSubscription partnerNagScreenSubscription = new SerialSubscription();
  private final PartnerNagScreenManager partnerNagScreenManager;
  /**
   * Gateway uids already asked about a firmware update during this instance's life, so the prompt
   * is not repeated for them.
   */
  private Set<String> firmwareChecks = new HashSet<>();
  /**
   * Maps drawer item ids to access-list items and is filled in the constructor. Items absent from
   * it keep whatever visibility they have.
   */
  private Map<Integer,UserACLItem> menuIdToACLItem = new HashMap<>();
  /**
   * Set by showDeviceInclusionForNewGateway and cleared by the ACL menu chain, which then opens
   * the device list followed by pairing.
   */
  private String addedGatewayId = null;
  /**
   * When false, currentGatewayObservable forces the current gateway's status to offline. It is set
   * by the connection-lost observer and by the ACL chain.
   */
  private final BehaviorSubject<Boolean> hasInternetSubject;
  /**
   * Also forces the gateway offline when false. It is lowered at connection-lost level 3 while
   * internet is present, and raised again at level 2 or below.
   */
  private final BehaviorSubject<Boolean> connectionEstablishedSubject;
  /**
   * True while resolving a service error reports no internet. Its values drive the lost-level scan
   * in bind.
   */
  private final BehaviorSubject<Boolean> connectionLostSubject = BehaviorSubject.create(false);
  private final BehaviorSubject<Boolean> sameNetworkSubject = BehaviorSubject.create(false);
  /**
   * The error still being resolved when the last value arrived. It is replayed on the next bind,
   * so an outage seen before unbinding keeps being tracked.
   */
  private Services.ServiceError lastConnectionError;
  /**
   * True in local connection mode. It mirrors Observables.connectionMode, so it has no value until
   * that emits.
   */
  private final BehaviorSubject<Boolean> localControlSubject;
  /**
   * Time in milliseconds of the last accepted updateStatuses call.
   */
  private long lastForcedStatusUpdate = 0;
  /**
   * A top-level path requested from outside. It is shown once the gateway is reported online, or
   * when the ACL chain runs with nothing selected, and is then cleared.
   */
  @Nullable
  private Path loadPath;
  /**
   * True while started, false after STOP or DESTROY.
   */
  private final Observable<Boolean> lifecyclePauseObservable;
  /**
   * Remote gateway list, shared and replayed to late subscribers.
   */
  private final Observable<List<Gateway>> gatewaysObservable;
  /**
   * Local candidate gateways in local mode, the remote list otherwise.
   */
  private final Observable<List<Gateway>> mergedGatewaysObservable;
  /**
   * One connection info per gateway in the merged list, in the same order.
   */
  private final Observable<List<LocalGatewayDetector.GatewayConnectionInfo>> gatewayConnectionInfoObservable;
  private final Observable<List<Gateway>> finalGatewaysObservable;
  /**
   * First gateway of the active-first list, with its status downgraded when internet or the
   * connection is missing.
   */
  private final Observable<Gateway> currentGatewayObservable;
  /**
   * Access list for the current role, debounced by one second and delivered on the main thread.
   */
  private final Observable<UserACL> aclObservable;
  private boolean startmessage_used = false; // if we wish to avoid 2 calls of consume.onGwStatusClicked()
  /**
   * A one-element array, so the scan lambda can store the lost level and the next bind's scan
   * resumes from it instead of from 0.
   */
  private final int[] connectionLostStatus = new int[]{ 0 };
  /**
   * Cookie store used by every portal, event and widget stream built here.
   */
  @NonNull
  private final SharedPrefsCookiePersistor persistor;
  /**
   * First portal manager of the current service, kept until destroy and shared.
   */
  private final Observable<PortalManager> portalManagerObservable;
  /**
   * Standard events, paused while stopped and shared. Paths receive it as eventStream.
   */
  private Observable<EventData> pausableEventStream;
  private Observable<Branding> brandingObservable;
  /**
   * Pairs of gateway id and partner code for the active gateway, fed to the nag screen manager in
   * bind.
   */
  @SuppressWarnings("FieldCanBeLocal")
  private final Observable<Pair<String,String>> partnerNagBrandingObservable;
  /**
   * The drawer menu, set from outside. Chains that change item visibility skip their work while it
   * is null.
   */
  @Nullable
  public Menu menu;

  /**
   * Builds the long-lived streams in dependency order: local flag, gateway lists, connection
   * infos, current gateway, status, access list, and then the firmware, branding and nag streams
   * that read them. Later fields are derived from earlier ones, so this order matters. Nothing
   * here needs a consumer; chains that do call it either check for null or wait on bindSubject.
   */
  public NavigationViewModel(String keyPrefix, SharedPreferences preferences) {
    super(keyPrefix, preferences);
    // Filled before any stream that reads the map can emit.
    fillMenuIdToACLItemMap();
    widgetGroupsDisp = new SerialSubscription();

    RxSharedPreferences rxPrefs = RxSharedPreferences.create(preferences);
    Gson gson = new Gson();
    // Nag screen manager settings: a gap of 24 hours between showings, plus the preference keys
    // for its stored data and for the user id it reads.
    PartnerNagScreenManagerImpl.Config partnerNagConfig = new PartnerNagScreenManagerImpl.Config() {
      @Override
      public TimeUnit getTimeGapUnit() {
        return TimeUnit.HOURS;
      }

      @Override
      public String getPreferencesFieldName() {
        return "partnernagscreenmanager-data";
      }

      @Override
      public String getPreferencesUserIdFieldName() {
        return "user_id";
      }

      @Override
      public int getTimeGapValue() {
        return 24;
      }
    };
    partnerNagScreenManager = new PartnerNagScreenManagerImpl(rxPrefs, gson, partnerNagConfig);

    // Both flags start true so the current gateway is not marked offline before any check has run.
    hasInternetSubject = BehaviorSubject.create(true);
    connectionEstablishedSubject = BehaviorSubject.create(true);

    // Left without a value so the first value comes from Observables.connectionMode.
    localControlSubject = BehaviorSubject.create();

    // Local mode becomes true, every other mode false. The chain ends on destroy.
    Observables.connectionMode.asObservable()
        .map(mode -> mode.mode == Observables.ConnectionMode.Mode.local)
        .compose(takeUntilDestroy())
        .subscribe(localControlSubject);
    localControlSubject.compose(takeUntilDestroy())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilDestroy())
        .subscribe(activeLocal::set,
                   new ErrorLogger("local control"));

    // Pause flag: true on START, false on STOP or DESTROY, and other events are ignored. It starts
    // as true so paused streams flow before the first lifecycle event.
    lifecyclePauseObservable = lifecycleSubject.filter(it -> it == START || it == STOP || it == DESTROY)
        .map(it -> it == START)
        .startWith(true);

    // An empty or missing name keeps the name shown before.
    prefs.getString("username").asObservable()
        .compose(takeUntilDestroy())
        .subscribe(name -> {
          if (!TextUtils.isEmpty(name)) {
            username.set(name);
          }
        }, new ErrorLogger("navigation user changed"));
    // Network errors or a missing service are handled by T.networkErrorsOrDCloudMissing. The 10 ms
    // debounce folds back-to-back lists into one, and replay(1).refCount() lets all subscribers
    // share a single fetch.
    gatewaysObservable = Observables.gateways(prefs, refresher.debounce(500, TimeUnit.MILLISECONDS))
        .compose(takeUntilDestroy())
        .compose(T.networkErrorsOrDCloudMissing())
        .debounce(10, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .replay(1)
        .refCount();
    // Keeps the home_control_id preference valid: an empty preference takes the first gateway's
    // id, and an empty list clears it. For example, an empty preference with list [A, B] becomes
    // A's id; a stored id with an empty list becomes null.
    gatewaysObservable
        .map(gateways -> gateways.size() > 0 ? gateways.get(0) : null)
        .compose(takeUntilDestroy())
        .subscribe(gateway -> {
                     final Preference<String> p = prefs.getString("home_control_id");
                     if (TextUtils.isEmpty(p.get())) {
                       if (gateway != null) {
                         p.set(gateway.homeControl.gatewayId);
                       }
                     } else if (gateway == null) {
                       p.set(null);
                     }
                   }, new ErrorLogger("navigation set home control id")
        );
    // Each distinct list is written as local credentials, or deletes them when it is empty.
    gatewaysObservable
        .distinctUntilChanged()
        .subscribe(this::saveLocalGatewayCredentials, new ErrorLogger("saving local gateway creds"));
    final RxSharedPreferences rxsp = RxSharedPreferences.create(preferences);
    // Switches its source on the local flag: in local mode the list
    // LocalConnectionService.possibleLocalGateways reads from preferences, otherwise the remote
    // list. switchMap drops the old source on each switch, and startWith replays the current flag
    // so the first list arrives without waiting for a mode change.
    mergedGatewaysObservable = localControlSubject.compose(takeUntilDestroy())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(localControlSubject.getValue())
        .distinctUntilChanged()
        .switchMap(local -> {
          if (local) {
            return Observable.just(LocalConnectionService.possibleLocalGateways(rxsp));
          } else {
            return gatewaysObservable;
          }
        })
        .distinctUntilChanged();
    // For each gateway, a stream of its local connection state starts with an inactive info for
    // its id. Failures become null and, like infos for another id, are filtered out. The streams
    // are combined into one list, rebuilt whenever the merged list changes.
    gatewayConnectionInfoObservable = mergedGatewaysObservable.switchMap(
        gateways -> Util.combineLatest(Stream.of(gateways)
                                           .map(it -> LocalConnectionService.currentLocalGateway(rxsp, it.homeControl.gatewayId)
                                               .onErrorResumeNext(Observable.just(null))
                                               .filter(e -> e != null && e.gwid != null && e.gwid.equalsIgnoreCase(it.homeControl.gatewayId))
                                               .startWith(LocalGatewayDetector.GatewayConnectionInfo.inactiveWithId(it.homeControl.gatewayId, it))
                                           ).collect(Collectors.toList()),
                                       it -> it)
    ).replay(1).refCount();
    // Takes the gateway back out of each info, keeping the order.
    finalGatewaysObservable = gatewayConnectionInfoObservable
        .map(infos -> {
          List<Gateway> gateways = new ArrayList<>();
          for (LocalGatewayDetector.GatewayConnectionInfo it : infos) {
            gateways.add(it.gateway);
          }
          return gateways;
        })
        .compose(T.debug("finalGateways"));
    // The first gateway after the active one is moved to the front, re-evaluated whenever the
    // list, the internet flag or the connection flag changes.
    currentGatewayObservable = Observable.combineLatest(
        finalGatewaysObservable
            .compose(changeWithActive())
            .compose(activeFirst())
            .debounce(10, TimeUnit.MILLISECONDS)
            .map(gateways -> gateways.size() > 0 ? gateways.get(0) : null)
            .filter(it -> it != null),
        hasInternetSubject,
        connectionEstablishedSubject,
        Triplet::new
    ).map(it -> {
      // Works on a deep clone so that rewriting the status does not alter gateway objects shared
      // with other subscribers. For example, an online gateway with the internet flag false leaves
      // here with the offline status, and activeOnline becomes false.
      Gateway g = it.first.deepClone();
      C.logD("gateway is " + (g.isOnline() ? "online" : "offline"));
      if (!it.second && g.isOnline()) {
        C.logD("switching gateway off - no internet");
        g.homeControl.status = "cyrazo.hc_gateway.status.offline";
      }
      if (!it.third && g.isOnline()) {
        C.logD("switching gateway off - no connection");
        g.homeControl.status = "cyrazo.hc_gateway.status.offline";
      }
      return g;
    }).doOnNext(g -> activeOnline.set(g.isOnline()))
        .replay(1)
        .refCount();
    // Settings are allowed when the status is not local and the gateway is online; with status
    // local they are refused even while online.
    Observable.combineLatest(gwStatusSubject.asObservable(), RxDataBinding.toObservable(activeOnline), (s, a) -> (s != GatewayStatus.local) && activeOnline.get())
        .compose(takeUntilDestroy())
        .subscribe(gatewaySettingsAllowed::set, new ErrorLogger());
    // Status from local (l), online (o), online without external access (e) and offline for lack
    // of it (ol), each deduplicated. Worked cases: o true with l false gives online; o and l true
    // gives local; e true with l false gives onlineNoExternal; ol true gives offline whatever the
    // rest.
    Observable.combineLatest(RxDataBinding.toObservable(activeLocal).distinctUntilChanged(),
                             RxDataBinding.toObservable(activeOnline).distinctUntilChanged(),
                             RxDataBinding.toObservable(activeOnlineWithDisabledExternalAccess).distinctUntilChanged(),
                             RxDataBinding.toObservable(offlineDueToDisabledExternalAccess).distinctUntilChanged(), (l, o, e, ol) -> {
          C.logD("gwstatus in: local:" + l + " online:" + o + " oExtOff:" + e + " offExtOff:" + ol);
          GatewayStatus status = (o ? (l ? GatewayStatus.local : GatewayStatus.online) : GatewayStatus.offline);
          // External access being off overrides the plain online result.
          if (e) {
            status = (l ? GatewayStatus.local : GatewayStatus.onlineNoExternal);
          }
          // Checked last, so it wins over every earlier case.
          if (ol) {
            status = GatewayStatus.offline;
          }
          C.logD("gwstatus out: " + status.name());
          return status;
                             })
        .observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilDestroy())
        .subscribe(gwStatusSubject);
    // Pairs the current gateway with whether its local connection is active, then turns its role
    // into a default access list.
    aclObservable =
        Observable.combineLatest(currentGatewayObservable,
                                 localControlSubject,
                                 gatewayConnectionInfoObservable, RxDataBinding.toObservable(activeOnline), (g, l, conns, oOnline) -> {
              // A gateway named with the local marker string is swapped for the gateway of an
              // active connection with the same id, if there is one; otherwise the connection flag
              // is false.
              if ((g == null) || g.homeControl.name.equalsIgnoreCase("______local_gateway_mark______")) {
                if (g != null) {
                  for (LocalGatewayDetector.GatewayConnectionInfo connection : conns) {
                    if (connection.active && connection.gwid.equalsIgnoreCase(g.homeControl.gatewayId)) {
                      return new Quadruplet<>(connection.gateway, l, connection.active, oOnline);
                    }
                  }
                }
                return new Quadruplet<>(g, l, false, oOnline);
              } else {
                // A remote gateway takes its connection's active flag, matched by id
                // case-insensitively.
                for (LocalGatewayDetector.GatewayConnectionInfo connection : conns) {
                  if (connection.gwid.equalsIgnoreCase(g.homeControl.gatewayId)) {
                    return new Quadruplet<>(g, l, connection.active, oOnline);
                  }
                }
                return new Quadruplet<>(g, l, false, oOnline);
              }
                                 })
            .compose(T.debug("ACL IN"))
            .map(p -> {
              final Gateway            g                 = p.first;
              final Boolean            local             = p.second;
              final Boolean            localConnectionUp = p.third;
              // In local mode the role gets a "local_" prefix before fromMprmRole maps it. An
              // offline or missing gateway gives an empty role.
              final String       lcl      = local ? "local_" : "";
              final String       role     = g != null && g.isOnline() ? (lcl + g.homeControl.role) : "";
              boolean              active;
              // An online gateway counts as active unless external access is off and no local
              // connection is up; in that case the offline-for-lack-of-external-access flag is
              // raised instead.
              if (g != null && g.isOnline()) {
                active = true;
                if (!g.homeControl.externalAccess) {
                  if (localConnectionUp) {
                    activeOnlineWithDisabledExternalAccess.set(true);
                    offlineDueToDisabledExternalAccess.set(false);
                    active = true;
                  } else {
                    activeOnlineWithDisabledExternalAccess.set(false);
                    offlineDueToDisabledExternalAccess.set(true);
                    active = false;
                  }
                } else {
                  activeOnlineWithDisabledExternalAccess.set(false);
                  offlineDueToDisabledExternalAccess.set(false);
                }
              } else {
                activeOnlineWithDisabledExternalAccess.set(false);
                offlineDueToDisabledExternalAccess.set(false);
                active = false;
              }
              // With a local connection up in local mode, a false internet flag is rechecked and
              // raised again if the device reports connectivity, so the current gateway is no
              // longer forced offline.
              if (localConnectionUp &&
                  local &&
                  !hasInternetSubject.getValue() &&
                  checkInternet()) {
                hasInternetSubject.onNext(true);
              }
              // Inactive gateways map to the empty role. Example: an online gateway with role
              // admin, external access off and no local connection is not active, so the default
              // list for an empty role is returned and activeOwner turns false.
              return UserACLImpl.defaultFor(UserACLImpl.UserACLRole.fromMprmRole(active ? role : ""));
            })
            .debounce(1000, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .compose(T.debug("ACL ROLE: "))
            .observeOn(AndroidSchedulers.mainThread())
            .replay(1).refCount();
    // True only for the admin role. It drives the firmware check and the nag screen.
    activeOwnerObservable = aclObservable.map(s -> s.getRole() == UserACLImpl.UserACLRole.admin)
        .observeOn(AndroidSchedulers.mainThread())
        .replay(1).refCount();
    // Updates the header fields for the current gateway. Nothing is shown before a user id is
    // stored.
    currentGatewayObservable.observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilDestroy())
        .subscribe(gateway -> {
          if (TextUtils.isEmpty(prefs.getString("user_id").get())) {
            // no login yet
            return;
          }
          if (gateway != null) {
            // Without an address, the gateway id serves as the name.
            final String gwName     = (gateway.address == null) ? gateway.homeControl.gatewayId : gateway.address.name;
            final String currentName = activeName.get();
            if (currentName == null || !currentName.equals(gwName)) {
              activeName.set(gwName);
            }
            activeId.set(gateway.homeControl.gatewayId);
            // The icon is the same resource whatever the gateway's status.
            activeIcon.set(R.drawable.icon_devices_inclusion_central_unit_off);
          } else {
            activeName.set("");
            activeId.set("");
          }
                   },
                   new ErrorLogger("active gateway settings")
        );
    // More than one gateway enables the expandable gateway list.
    gatewayConnectionInfoObservable.subscribe(gatewayInfos -> moreDevices.set(gatewayInfos.size() > 1), new ErrorLogger("checking for more than one gateway"));
    @SuppressWarnings("ConstantConditions")
    final App sa = App.get();
    persistor = new SharedPrefsCookiePersistor(sa);
    // For each fim service, takes the first portal manager. An expired session yields null, which
    // the filter drops.
    portalManagerObservable = Observables.fimService(prefs, persistor)
        .compose(T.latest(fimService -> PortalManager.Factory.all(fimService)
                              .compose(T.firstOf())
                              .compose(T.onExpiredSessionRetryAndReturn(null)
                              )))
        .filter(gateways -> gateways != null)
        .compose(takeUntilDestroy())
        .replay(1)
        .refCount();
    // skip(1) drops the combined value emitted on subscription, so homeControlChanged fires only
    // on a later change of the gateway id or the service URL.
    Observable.combineLatest(prefs.getString("home_control_id").asObservable().distinctUntilChanged(),
                             prefs.getString("mprm_url").asObservable().distinctUntilChanged(),
                             (a, b) -> null)
        .skip(1)
        .compose(takeUntilDestroy())
        .subscribe(x -> {
          if (consumer != null) {
            consumer.homeControlChanged();
          }
                   }, new ErrorLogger("navigation hc id / mprm url changed")
        );
    // Events stop while the screen is stopped and are shared among all subscribers.
    pausableEventStream = Observables.standardEvents(prefs, persistor)
        .compose(T.pauseTransformer(lifecyclePauseObservable))
        .compose(T.networkErrors())
        .share()
        .compose(takeUntilDestroy());
    // Download progress: the current value followed by changes. A 503 or -32001 from the portal
    // retries after one minute.
    portalManagerObservable
        .compose(retryWhenUnavailable(1, MINUTES))
        .flatMap(pm -> pm.observeDownloadProgress(pausableEventStream)
            .map(propChange -> (int)propChange.current)
            .startWith(pm.getDownloadProgress()))
        .compose(T.pauseTransformer(lifecyclePauseObservable))
        .compose(T.networkErrorsOrDCloudMissing())
        .compose(takeUntilDestroy())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(firmwareDownloadProgress::set, new ErrorLogger("firmware download progress"));
    // Update progress. A value arriving while unbound throws NoConsumerException, which waits for
    // the next bind and then resubscribes, so the progress dialog is not lost.
    portalManagerObservable
        .compose(retryWhenUnavailable(1, MINUTES))
        .flatMap(pm -> pm.observeUpdateProgress(pausableEventStream)
            .map(propChange -> (int)propChange.current)
            .startWith(pm.getUpdateProgress()))
        .doOnNext(progress -> {
          if (consumer == null) {
            throw new NoConsumerException();
          }
        })
        .retryWhen(throwableObservable -> throwableObservable
            .flatMap(throwable -> {
              if (throwable instanceof NoConsumerException) {
                return bindSubject.take(1).map(aVoid -> null);
              }
              return error(throwable);
            }))
        .compose(T.networkErrorsOrDCloudMissing())
        .compose(takeUntilDestroy())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(progress -> {
          // Any update progress value resets the download progress shown.
          firmwareDownloadProgress.set(0);
          firmwareUpdateState.set(progress);
          // 0 ends the update. The first non-zero value opens the dialog, whose Completable
          // finishes when the state returns to 0; later values only update firmwareUpdateState.
          if (progress == 0) {
            firmwareUpdateDialogActive = false;
          } else if (!firmwareUpdateDialogActive) {
            firmwareUpdateDialogActive = true;
            if (consumer != null) {
              consumer.showFirmwareUpdateProgress(RxDataBinding.create(firmwareUpdateState)
                  .map(ObservableInt::get)
                  .filter(checkProgress -> checkProgress == 0)
                  .take(1)
                  .toCompletable());
            }
          }
                   }, new ErrorLogger("firmware update progress")
        );
    // Firmware update check for admins only. switchMap ends a running check when ownership is
    // lost.
    activeOwnerObservable
        .switchMap(activeOwner -> {
          if (!activeOwner) {
            return never();
          } else {
            // Each round takes online portal managers not yet asked about, waits a second, then
            // asks whether an update exists. Status 1 or 2 leads to the prompt, with 2 making it
            // forced. Status 0 or 3 ends the round without a prompt, and the round also stops if
            // the gateway goes offline.
            return portalManagerObservable
                .compose(retryWhenUnavailable(1, MINUTES))
                .takeUntil(pm -> !pm.getIsGwOnline())
                .filter(PortalManager::getIsGwOnline)
                .filter(pm -> !firmwareChecks.contains(pm.uid))
                .debounce(1, TimeUnit.SECONDS)
                .flatMap(pm -> pm.checkFirmwareUpdateAvailable()
                    .map(status -> status.status)
                    .map(status -> new Pair<>(pm.uid, status)))
                .takeUntil(p -> p.second == 0 || p.second == 3)
                .filter(p -> p.second == 1 || p.second == 2)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(p -> {
                  // While unbound, the throw lands in the retryWhen below, which resubscribes
                  // after the next bind.
                  if (consumer == null) {
                    throw new NoConsumerException();
                  }

                  boolean forced = p.second == 2;
                  C.logD("Firmware update. Forced: " + forced);

                  // Recorded before prompting, so a repeated round does not ask twice about the
                  // same gateway.
                  firmwareChecks.add(p.first);
                  return consumer.confirmFirmwareUpdate(forced);
                })
                .observeOn(App.ioScheduler)
                .retryWhen(throwableObservable -> throwableObservable
                    .flatMap(throwable -> {
                      if (throwable instanceof NoConsumerException) {
                        return bindSubject.take(1).map(activityPaused -> null);
                      }
                      return error(throwable);
                    }))
                .flatMap(confirmed -> {
                  // If confirmed, starts the update with the event stream. If declined, raises the
                  // postpone counter and waits ten minutes before the round completes.
                  if (confirmed) {
                    C.logD("Starting firmware update");
                    return portalManagerObservable
                        .flatMap(portalManager -> portalManager.updateFirmware(pausableEventStream));
                  } else {
                    C.logD("Postponing firmware update");
                    return portalManagerObservable
                        .flatMap(PortalManager::increaseFwUpdatePostponeCounter)
                        .flatMap(i -> timer(10, TimeUnit.MINUTES));
                  }
                })
                .take(1)
                .repeatWhen(completed -> {
                  // take(1) ends a round after its first decision, and each completed round starts
                  // again five minutes later.
                  C.logD("Scheduling another firmware update check");
                  return completed.delay(5, TimeUnit.MINUTES);
                });
          }
            }
        )
        .compose(T.networkErrorsOrDCloudMissing())
        .compose(takeUntilDestroy())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Actions.empty(), new ErrorLogger("firmware update check"), () -> {
          C.logD("Firmware check polling complete");
        });
    // After the first bind, an empty or null gateway list opens the setup wizard.
    Observable.combineLatest(gatewaysObservable, bindSubject.take(1), (gateways, something) -> gateways)
        .filter(gateways -> gateways == null || gateways.size() == 0)
        .compose(takeUntilDestroy())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(gateways -> {
          if (consumer != null) {
            consumer.navigateTo(new HomeControlWizardPath(true));
          }
        }, new ErrorLogger("navigation no gateways"));
    // The first bind shows the loading page until a later chain decides what to show.
    bindSubject.take(1).subscribe(v -> {
      if (consumer != null) {
        consumer.navigateTo(new LoadingPath());
      }
                                  }, new ErrorLogger("bindsubject")
    );

    // Active gateway from the merged list: the first after reordering, or null when the list is
    // empty. Branding and the nag screen follow it.
    final Observable<Gateway> activeGatewayObservable = mergedGatewaysObservable
        .compose(changeWithActive())
        .compose(activeFirst())
        .debounce(10, TimeUnit.MILLISECONDS)
        .map(gateways -> gateways.size() > 0 ? gateways.get(0) : null)
        .replay(1).refCount();
    // Branding is looked up by the gateway's partner key; no gateway or an unknown partner gives
    // null.
    brandingObservable = activeGatewayObservable
        .map(gateway -> {
          if (gateway == null) {
            return null;
          }
          final Map<String,Branding> brandings = BrandingUtil.brandings();
          //noinspection SuspiciousMethodCalls
          if (brandings.containsKey(gateway.homeControl.partner)) {
            //noinspection SuspiciousMethodCalls
            return brandings.get(gateway.homeControl.partner);
          }
          return null;
        })
        .replay(1).refCount();
    // Each reload of the gateway list emits the active gateway again; only a change restarts the
    // nag screen's countdown, so one gateway is nagged once.
    partnerNagBrandingObservable = activeGatewayObservable
        .map(gateway -> gateway == null ? null : new Pair<>(gateway.homeControl.gatewayId, gateway.homeControl.hcuPartner))
        .distinctUntilChanged()
        .replay(1).refCount();
    // Fetches the Firebase Messaging registration token and stores it under fcm_token in the
    // default preferences. Failures are only logged.
    FirebaseMessaging.getInstance().getToken()
        .addOnCompleteListener(new OnCompleteListener<String>() {
          @Override
          public void onComplete(@NonNull Task<String> task) {
            if (!task.isSuccessful()) {
              Exception e = task.getException();
              if (e != null) {
                C.logE(e, "Fetching FCM registration token failed");
              } else {
                C.logD("Fetching FCM registration token failed");
              }
              return;
            }

            // Get new FCM registration token
            final String token = task.getResult();
            C.logD("FCM Token (nvm) received");
            final RxSharedPreferences rxPrefs = RxSharedPreferences.create(App.defaultPreferences());
            rxPrefs.getString("fcm_token").set(token);
          }
        });
  }

  /**
   * Installs a process-wide handler that only logs uncaught exceptions as warnings. A
   * SecurityException while installing it is logged.
   */
  private static void setDefaultUncaughtExceptionHandler() {
    try {
      Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
          Log.w("Uncaught", e);
        }
      });
    } catch (SecurityException e) {
      Log.e("Couldnt set Exc Handler", e.getMessage());
    }
  }

  /**
   * Emits on the shared statusRefresher, which the online monitor in bind listens to through
   * T.refresh.
   */
  static void refreshGatewayStatus() {
    statusRefresher.onNext(null);
  }

  /**
   * Writes local credentials under known_gateways, keyed by gateway id. Each entry holds the user
   * id, the passkey, and the gateway's address and home control serialized with Gson.
   */
  private void saveLocalGatewayCredentials(List<Gateway> gateways) {
    final Gson gson = new Gson();
    final String uuid = prefs.getString("user_id").get();
    final RxPrefMapMapAdapter<String, Map<String,String>> adapter = new RxPrefMapMapAdapter<>(gson);
    // No gateways, or a user id that is missing or shorter than three characters, deletes the
    // stored credentials.
    if ((gateways == null) || gateways.isEmpty() ||
        (uuid == null) || (uuid.length() < 3)) {
      prefs.getObject("known_gateways", adapter).delete();
      return;
    }
    final Map<String,Map<String,String>> gatewayCredentials = new HashMap<>();
    for (Gateway gateway : gateways) {
      final String gwid = gateway.homeControl.gatewayId;
      final String lpk = gateway.homeControl.localPasskey;
      // Gateways lacking an id or passkey are left out; if all of them lack one, an empty map is
      // stored.
      if ((gwid != null) && gwid.length() > 0 && (lpk != null) && lpk.length() > 0) {
        final Map<String, String> credentials = new HashMap<>();
        credentials.put("uuid", uuid);
        credentials.put("passkey", lpk);
        credentials.put("gateway_address", gson.toJson(gateway.address));
        credentials.put("gateway_hc", gson.toJson(gateway.homeControl));
        gatewayCredentials.put(gwid, credentials);
      }
    }
    prefs.getObject("known_gateways", adapter).set(gatewayCredentials);
  }

  /**
   * Links drawer ids to access-list items. The event log entry is guarded by the diary item.
   */
  private void fillMenuIdToACLItemMap() {
    menuIdToACLItem.put(R.id.nav_dashboard, UserACLItem.dashboard);
    menuIdToACLItem.put(R.id.nav_devices, UserACLItem.devices);
    menuIdToACLItem.put(R.id.nav_groups, UserACLItem.groups);
    menuIdToACLItem.put(R.id.nav_schedules, UserACLItem.schedules);
    menuIdToACLItem.put(R.id.nav_scenes, UserACLItem.scenes);
    menuIdToACLItem.put(R.id.nav_notifications, UserACLItem.notifications);
    menuIdToACLItem.put(R.id.nav_rules, UserACLItem.rules);
    menuIdToACLItem.put(R.id.nav_event_log, UserACLItem.diary);
  }

  /**
   * Wires the streams that need the screen: logout on a 403, connection mode switching,
   * connection-lost levels, the gateway list, branding, the online monitor, menu visibility and
   * navigation, the nag screen, the first-steps popup and the periodic refresh. Most of them end
   * on unbind.
   */
  @SuppressWarnings("ConstantConditions")
  @Override
  public void bind(Consumer consumer) {
    super.bind(consumer);
    final Context ctx = consumer.getContext();
    final Bundle extras = consumer.getExtras();
    // A launch from a widget error opens the gateway status 250 ms later. startmessage_used stops
    // later binds from repeating it until newIntent clears it.
    if (extras != null) {
      final String startMessage=extras.getString("startmessage");
      if ((startMessage != null) && startMessage.equalsIgnoreCase("from_widget_error")) {
        if (!startmessage_used) {
          new Handler().postDelayed(() -> {
            onGwStatusClicked();
            startmessage_used = true;
          }, 250);
        }
      }

    }
    // A 403 from the dcloud service logs the user out, at most once per bind.
    Services.globalServiceErrorReceiver
        .compose(takeUntilUnbind())
        .onBackpressureLatest()
        .filter(
            error -> (error.code() == 403)
                && (error.serviceType() == Services.ServiceType.dcloud)
        )
        .take(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(error -> {
                     LoginActivity.logout(ctx);
                   },
                   new ErrorLogger("globalServiceErrorReceiver")
        );
    // Connection mode switching. The first error comes from the current mode if it is local, then
    // each global service error. At most one error per 10 seconds is resolved, and switchMap drops
    // an older resolution when a newer error arrives. Consecutive results with the same mode reach
    // Observables.connectionMode only once.
    merge(
        Observables.connectionMode.take(1).switchMap(it -> it.mode == Observables.ConnectionMode.Mode.local ? just(it.error) : empty()),
        Services.globalServiceErrorReceiver
    ).onBackpressureDrop()
        .filter(serviceError -> {
          // Only dcloud or mprm errors that carry an exception pass, except those whose message is
          // "canceled" in any letter case.
          boolean ok = false;
          if ((serviceError.serviceType() == Services.ServiceType.dcloud) || (serviceError.serviceType() == Services.ServiceType.mprm)) {
            if (serviceError.hasException()) {
              // we do not react on cancelled errors...
              if (serviceError.exception().getLocalizedMessage() != null) {
                if (!requireNonNull(
                    serviceError.exception().getLocalizedMessage()).equalsIgnoreCase("canceled")) {
                  ok = true;
                }
              } else {
                ok = true;
              }
            }
          }
          return ok;
        })
        .throttleLast(10, TimeUnit.SECONDS) // within 10 secs we only get ONE remote error
        .switchMap(remoteError ->
                       LocalConnectionService.resolveError(remoteError.host(), remoteError.port(), remoteError.exception(), remoteError.code(), prefs)
                           .map(it -> it == LocalConnectionService.LocalConnectionServiceError.localLogin)
                           .switchMap(it -> {
                             // A local login as the resolution keeps local mode while the remote
                             // host is probed every 15 seconds, the first probe after one second.
                             // The first successful probe switches back to external and ends the
                             // polling.
                             if (it) {
                               // stay local until the remote host is reachable again
                               return Observable.interval(1000, 15000, MILLISECONDS).switchMap(
                                   it2 -> T.isHostAvailableAndNoMaintenance(remoteError.host(), remoteError.port(), 1500, true, prefs).toObservable())
                                   .map(available -> available ? Observables.ConnectionMode.external() : Observables.ConnectionMode.local(remoteError))
                                   .takeUntil(mode -> mode.mode == Observables.ConnectionMode.Mode.external)
                                   .concatWith(just(Observables.ConnectionMode.external()));
                             } else {
                               // Any other resolution returns to external mode.
                               return just(Observables.ConnectionMode.external());
                             }
                           })
        )
        .distinctUntilChanged((t, t2) -> t.mode == t2.mode)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilUnbind())
        .onBackpressureLatest()
        .doOnNext(mode -> C.logD("switching mode to "
                                 + mode.mode.name()
                                 + (((mode.mode == Observables.ConnectionMode.Mode.local) && (mode.error != null) && (mode.error.exception() != null))
                                    ? " reason: " + mode.error.exception().getLocalizedMessage()
                                    : "")
        )
        )
        .subscribe(Observables.connectionMode::onNext,
                   new ErrorLogger()
        );
    // Connection-lost tracking. For the newest error, the cause is resolved at once and then every
    // 10 seconds. No internet gives (true, error) after 5 seconds and keeps polling; anything else
    // gives (false, null) and ends the polling, followed by one more (false, null) after 3
    // seconds.
    Services.globalServiceErrorReceiver
        .startWith(lastConnectionError)
        .filter(serviceError -> {
          boolean ok = false;
          if ((serviceError != null) && ((serviceError.serviceType() == Services.ServiceType.dcloud) || (serviceError.serviceType() == Services.ServiceType.mprm))) {
            if (serviceError.hasException()) {
              // we do not react on cancelled errors...
              if (serviceError.exception().getLocalizedMessage() != null) {
                if (!requireNonNull(
                    serviceError.exception().getLocalizedMessage()).equalsIgnoreCase("canceled")) {
                  ok = true;
                }
              } else {
                ok = true;
              }
            }
          }
          return ok;
        })
        .throttleLast(10, TimeUnit.SECONDS) // within 10 secs we only get ONE remote error
        .switchMap(serviceError -> interval(0, 10, SECONDS).switchMap(it -> {
          return LocalConnectionService.resolveError(serviceError.host(), serviceError.port(), serviceError.exception(), serviceError.code(), prefs)
              .take(1)
              .switchMap(error -> {
                if (error == LocalConnectionService.LocalConnectionServiceError.error_no_internet) {
                  return just(new Pair<Boolean, Services.ServiceError>(true, serviceError)).delay(5, SECONDS);
                } else {
                  return just(new Pair<Boolean, Services.ServiceError>(false, null));
                }
              });
                           }).takeUntil(it -> !it.first).concatWith(just(new Pair<Boolean, Services.ServiceError>(false, null)).delay(3, SECONDS))
        )
        .observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilUnbind())
        .subscribe(it -> {
          // Keeping the error lets the next bind resume tracking it.
          connectionLostSubject.onNext(it.first);
          lastConnectionError = it.second;
        }, new ErrorLogger()
        );
    // Scan of the lost level, starting from the level stored by the previous bind.
    Observable.combineLatest(
        connectionLostSubject.asObservable()
            .compose(T.debug("connectionLostSubject"))
            .observeOn(AndroidSchedulers.mainThread())
            .scan(connectionLostStatus[0], (i, lost) -> {
              // -1 = just regained
              //  0 = no connection issues -> reset -1 to 0 so all fine
              //  1 = short interruption
              //  2 = medium interruption
              //  3 = long interruption
              if (lost) {
                // Example: lost, lost, lost, lost gives 1, 2, 3, 3. A following not-lost value
                // gives -1, and another gives 0.
                if (i == -1) {
                  i = 0;
                }
                i = i + 1;
                if (i > 3) {
                  i = 3;
                }
              } else {
                if (i == -1) {
                  i = 0;
                }
                // Any positive level turns into regained (-1) on the first value without a loss.
                if (i > 0) {
                  i = -1;
                }
              }
              return i;
            }).compose(takeUntilUnbind())
            .compose(T.debug("connectionLost count"))
            .doOnNext(it -> connectionLostStatus[0] = it),
        gwStatusSubject,
        Pair::new)
        .compose(T.debug("lostStatus"))
        .compose(takeUntilUnbind())
        .subscribe(it -> {
          final int           l         = it.first;
          final GatewayStatus status    = it.second;
          final boolean             offline   = (status == GatewayStatus.offline);
          final boolean             hasInternet = checkInternet();
          // Connectivity coming back lifts a false internet flag.
          if (hasInternet && !hasInternetSubject.getValue()) {
            hasInternetSubject.onNext(hasInternet);
          }
          // At level 2 or below, a lowered connection flag is raised again.
          if ((l <= 2) && !connectionEstablishedSubject.getValue()) {
            C.logD("connection established: "+l);
            connectionEstablishedSubject.onNext(true);
          }
          // An offline gateway shows the gateway-offline indicator. The exception is level 3
          // without internet, which falls through to the switch and shows no internet instead.
          // Level 1 shows nothing new.
          if (offline && (hasInternet || l<3)) {
            activeOnline.set(false);
            consumer.showConnectionIndicator(Consumer.ConnectionErrorStatus.gatewayOffline);
          } else {
            switch (l) {
              case 0:
                consumer.showConnectionIndicator(Consumer.ConnectionErrorStatus.normal);
                break;
              case -1:
                consumer.showConnectionIndicator(Consumer.ConnectionErrorStatus.regained);
                break;
              case 2:
                consumer.showConnectionIndicator(Consumer.ConnectionErrorStatus.just_lost);
                break;
              case 3:
                // Level 3 lowers the internet flag when there is no internet, and the connection
                // flag otherwise. Either one makes currentGatewayObservable report the gateway
                // offline.
                if (!hasInternet) {
                  consumer.showConnectionIndicator(Consumer.ConnectionErrorStatus.no_internet);
                  hasInternetSubject.onNext(hasInternet);
                } else {
                  consumer.showConnectionIndicator(Consumer.ConnectionErrorStatus.lost);
                  C.logD("connection not established");
                  connectionEstablishedSubject.onNext(false);
                }
                break;
              default:
                // just do nothing
            }
          }
                   }, new ErrorLogger("connection lost observer")
        );
    // Non-empty lists, active gateway first, go to the drawer's gateway list.
    finalGatewaysObservable
        .compose(changeWithActive())
        .compose(activeFirst())
        .debounce(10, TimeUnit.MILLISECONDS)
        .filter(gateways -> gateways != null && gateways.size() != 0)
        .compose(takeUntilUnbind())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(gateways -> {
          if (consumer != null) {
            consumer.setGateways(gateways);
          }
                   }, new ErrorLogger("navigation gateway list")
        );
    brandingObservable
        .observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilUnbind())
        .subscribe(branding::set, new ErrorLogger("brandingObservable branding"));
    brandingObservable
        .observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilUnbind())
        .subscribe(branding -> {
          // Shows the branding item with the branding's title and logo, or hides it when the
          // branding has no menu item.
          if (menu != null) {
            MenuItem item = menu.findItem(R.id.nav_branding);
            if (item != null) {
              if ((branding != null) && branding.hasMenuItem()) {
                item.setVisible(true);
                // A title resource id above 0 takes precedence over the plain title.
                if (branding.menuItemTitleResourceId > 0) {
                  item.setTitle(branding.menuItemTitleResourceId);
                } else {
                  item.setTitle(branding.menuItemTitle);
                }
                // When a background color is set, the title is redrawn in the bundled bold font.
                if (branding.phoneBackgroundColorRes > 0) {
                  final Typeface tf = Typeface.createFromAsset(App.get().getAssets(),
                                                               "fonts/OpenSans-Bold.ttf"
                  );
                  final SpannableString ss = new SpannableString(item.getTitle());
                  ss.setSpan(new CustomTypefaceSpan("", tf), 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                  item.setTitle(ss);
                }
                // An empty action view is attached only to learn when the item view is on screen.
                // Its grandparent, if it is a NavigationMenuItemView, then gets the branding's
                // background color or transparent.
                final TextView actionView = new TextView(App.get());
                actionView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                  @Override
                  public void onViewAttachedToWindow(View v) {
                    final ViewParent rvp = actionView.getParent();
                    if (rvp != null) {
                      final ViewParent rgrp = rvp.getParent();
                      if (rgrp != null) {
                        if (rgrp instanceof NavigationMenuItemView) {
                          final NavigationMenuItemView grp = (NavigationMenuItemView)rgrp;
                          if (branding.phoneBackgroundColorRes > 0) {
                            //noinspection deprecation
                            grp.setBackgroundColor(App.get()
                                                       .getResources()
                                                       .getColor(branding.phoneBackgroundColorRes));
                          } else {
                            grp.setBackgroundColor(Color.TRANSPARENT);
                          }
                        }
                      }
                    }
                  }

                  @Override
                  public void onViewDetachedFromWindow(View v) {
                  }
                });
                item.setActionView(actionView);
                item.setIcon(branding.phoneLogoRes);
              } else {
                item.setVisible(false);
              }
            }
            // The shop item is shown only when the shop URL string is not blank.
            item = menu.findItem(R.id.nav_shop);
            if (item != null) {
              item.setVisible(!(TextUtils.getTrimmedLength(App.get().getString(R.string.cyrazo_shop_url))<=0));
            }
          }
        }, new ErrorLogger("active gateway branding"));
    // Emits the current expansion first, then each change. Expanding reloads the gateway list.
    RxDataBinding.create(deviceListExpanded)
        .startWith(deviceListExpanded)
        .compose(takeUntilUnbind())
        .subscribe(ob -> {
                     if (consumer != null) {
                       expandIcon.set(consumer.getExpandIcon(ob.get()));
                     }
                     if (ob.get()) {
                       refresher.onNext(null);
                     }
                   }, new ErrorLogger("navigation hc list expansion")
        );
    // Online monitor. For each stored gateway id, refreshed through statusRefresher, it follows
    // activeOnline after 300 ms of quiet. Online starts a portal manager watch that reports once
    // when the gateway goes offline. Offline starts a remote poll that reports once the gateway is
    // online again, or false on a 404.
    prefs.getString("home_control_id").asObservable()
        .distinctUntilChanged()
        .filter(value -> value != null)
        .compose(T.refresh(statusRefresher))
        .compose(takeUntilUnbind())
        .replay(1).refCount()
        .compose(T.latest(value -> RxDataBinding.toObservable(activeOnline)
            .distinctUntilChanged()
            .debounce(300, TimeUnit.MILLISECONDS)
            .compose(takeUntilUnbind())))
        .observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilDestroy())
        .subscribe(online -> {
                     if (online) {
                       statusObservable().filter(value -> !value).take(1).subscribe(new StatusAction(), new StatusError());
                     } else {
                       pollStatusObservable().subscribe(new StatusAction(), new StatusError());
                     }
                   }, new ErrorLogger("navigation offline monitor")
        );
    // Shows or hides the local-mode indicator.
    localControlSubject
        .observeOn(AndroidSchedulers.mainThread())
        .compose(takeUntilUnbind())
        .subscribe((local) -> {
          if (consumer != null) {
            consumer.showLocalIndicator(local);
          }
        }, new ErrorLogger("local control indicator"))
    ;
    Observable<UserACL> aclOnMainThread=aclObservable.observeOn(AndroidSchedulers.mainThread());
    // Menu visibility and fallback navigation, recomputed whenever the gateway source or the
    // access list changes. With no menu or no gateways, nothing happens.
    Observable.combineLatest(
        localControlSubject.compose(takeUntilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(localControlSubject.getValue())
            .switchMap(local -> {
              if ((local != null) && local) {
                return Observable.just(LocalConnectionService.possibleLocalGateways(prefs));
              } else {
                return gatewaysObservable;
              }
            }).distinctUntilChanged()
        , aclOnMainThread
        , Pair::new)
        .compose(takeUntilUnbind())
        .compose(takeUntilDestroy())
        .subscribe(pair -> {
                     final UserACL acl = pair.second;
                     List<Gateway> gateways = pair.first != null ? pair.first : null;
                     if (menu == null) {
                       return;
                     }
                     if ((gateways == null)||gateways.isEmpty()) {
                       return;
                     }
                     // Each mapped item is shown only if its access-list item allows control.
                     for (Integer id : menuIdToACLItem.keySet()) {
                       MenuItem item = menu.findItem(id);
                       boolean  allowed;
                       if (item != null) {
                         UserACLItem aclItem = menuIdToACLItem.get(id);
                         if (aclItem != null) {
                           allowed = acl.allowed(aclItem, UserACLType.control);
                           item.setVisible(allowed);
                         } else {
                           item.setVisible(true);
                         }
                       }
                     }
                     // For a just-added gateway, once the devices item is visible: open the device
                     // list, mark the item, then open pairing 500 ms later on the main looper.
                     final MenuItem devicesItem = menu.findItem(R.id.nav_devices);
                     if (addedGatewayId != null && devicesItem != null && devicesItem.isVisible()) {
                       addedGatewayId = null;
                       // Posted, so that the new gateway's activation from the same gateway list comes first.
                       new Handler().post(() -> {
                         if (consumer != null) {
                           consumer.navigateTo(new DeviceListPath(widgetGroups(null),
                                                                  eventStream(),
                                                                  widgetRefresher(),
                                                                  activeOwner()
                           ));
                         }
                       });
                       lastSelectedMenuItem = devicesItem;
                       // Checked after a 50 ms delay, following the posted navigation.
                       new Handler().postDelayed(() -> {
                         lastSelectedMenuItem.setChecked(true);
                       }, 50);
                       Handler mainHandler = new Handler(Looper.getMainLooper());
                       mainHandler.postDelayed(() -> {
                         Path path = new DevicePairingPath(widgetGroups(Device.class), eventStream());
                         if (consumer != null) {
                           consumer.navigateTo(path);
                         }
                       }, 500);
                     } else {
                       // With an item already selected: if the access list no longer allows it,
                       // fall back to the dashboard, or to settings when the dashboard is hidden.
                       MenuItem navigateItem = lastSelectedMenuItem;
                       if (navigateItem != null) {
                         final int navigateItemId = navigateItem.getItemId();
                         final UserACLItem aclItem = menuIdToACLItem.get(navigateItemId);
                         if (aclItem != null) {
                           // the selected item is no longer allowed: fall back to dashboard or settings
                           if (!acl.allowed(aclItem, UserACLType.control)) {
                             navigateItem = menu.findItem(R.id.nav_dashboard);
                             if ((navigateItem != null) && navigateItem.isVisible()) {
                               if (consumer != null) {
                                 consumer.navigateTo(new DashboardPath(widgetGroups(null),
                                                                       eventStream(),
                                                                       widgetRefresher(),
                                                                       activeOwner(),
                                                                       aclObservable()
                                 ));
                               }
                               lastSelectedMenuItem = navigateItem;
                               new Handler().postDelayed(() -> {
                                 lastSelectedMenuItem.setChecked(true);
                               }, 50); // we just navigated to a different path and we wish to update our menu item
                             } else {
                               navigateItem = menu.findItem(R.id.nav_settings);
                               if (navigateItem != null) {
                                 if (consumer != null) {
                                   consumer.navigateTo(new SettingsPath(widgetGroups(null),
                                                                        aclObservable(), eventStream()
                                   ));
                                 }
                                 lastSelectedMenuItem = navigateItem;
                                 new Handler().postDelayed(() -> {
                                   lastSelectedMenuItem.setChecked(true);
                                 }, 50); // we just navigated to a different path and we wish to update our menu item
                               }
                             }
                           }
                         } else if ((navigateItemId != R.id.nav_settings) && acl.allowed(UserACLItem.dashboard, UserACLType.control)) {
                           // A selected item outside the access map, other than settings (the
                           // branding item, for example), is replaced by the dashboard when that
                           // is allowed.
                           navigateItem = menu.findItem(R.id.nav_dashboard);
                           if ((navigateItem != null) && navigateItem.isVisible()) {
                             if (consumer != null) {
                               consumer.navigateTo(new DashboardPath(widgetGroups(null),
                                                                     eventStream(),
                                                                     widgetRefresher(),
                                                                     activeOwner(),
                                                                     aclObservable()
                               ));
                             }
                             lastSelectedMenuItem = navigateItem;
                             new Handler().postDelayed(() -> {
                               lastSelectedMenuItem.setChecked(true);
                             }, 50); // we just navigated to a different path and we wish to update our menu item
                           }
                         }
                       } else if (loadPath != null) {
                         // A path the start asked for (a push message's event log) comes instead of the dashboard.
                         if (consumer != null) {
                           consumer.navigateTo(loadPath);
                         }
                         loadPath = null;
                       } else if (!(currentPath instanceof SettingPath)) {
                         // Nothing selected yet: the dashboard, unless a setting path is open (the status from a widget's error).
                         navigateItem = menu.findItem(R.id.nav_dashboard);
                         if ((navigateItem == null) || !navigateItem.isVisible()) {
                           navigateItem = menu.findItem(R.id.nav_settings);
                           if (navigateItem!=null) {
                             if (consumer!=null) {
                               consumer.navigateTo(new SettingsPath(widgetGroups(null),
                                                                    aclObservable(), eventStream()
                               ));
                             }
                             lastSelectedMenuItem = navigateItem;
                             new Handler().postDelayed(() -> {
                               lastSelectedMenuItem.setChecked(true);
                             }, 50); // we just navigated to a different path and we wish to update our menu item
                           }
                         } else {
                           if (consumer!=null) {
                             consumer.navigateTo(new DashboardPath(widgetGroups(null),
                                                                   eventStream(),
                                                                   widgetRefresher(),
                                                                   activeOwner(),
                                                                   aclObservable()
                             ));
                           }
                           lastSelectedMenuItem = navigateItem;
                           new Handler().postDelayed(() -> {
                             lastSelectedMenuItem.setChecked(true);
                           }, 50); // we just navigated to a different path and we wish to update our menu item
                         }
                       }
                     }
                     addedGatewayId = null;
                   }, new ErrorLogger("navigation userACL")
        );
    final Observable<UserService> userService = Services.userServiceObservable(prefs);
    final Observable<PartnerService> partnerService = Services.partnerServiceObservable(prefs);
    // The nag screen manager's decisions flow into presentNagScreen until unbind replaces the
    // subscription.
    partnerNagScreenSubscription.set(this.partnerNagScreenManager.observe(userService,
                                                                          partnerService,
                                                                          partnerNagBrandingObservable,
                                                                          activeOwnerObservable
    ).compose(takeUntilDestroy())
                                      .subscribe(presentNagScreen)
    );
    // A user counts as an unbox user when the stored unbox_user_id equals the uuid from the user
    // service, compared case-insensitively.
    final Observable<String> unboxUserId = prefs.getString("unbox_user_id", "").asObservable();
    final Observable<Boolean> isUnboxUser = userService.compose(takeUntilUnbind())
        .switchMap(it -> it.getUuid().take(1))
        .switchMap(
            (uuid) -> unboxUserId.map(it -> it.equalsIgnoreCase(uuid.uuid)));

    final Observable<Boolean> gatewayOnline = gwStatusSubject.asObservable()
        .compose(takeUntilUnbind())
        .distinctUntilChanged()
        .map(it -> it == GatewayStatus.online)
        .replay()
        .refCount();
    // For an unbox user, each gateway status emission yields true; for other users a single false
    // is emitted.
    final Observable<Boolean> showWizard = isUnboxUser
        .switchMap(it -> it ?
            gatewayOnline.map(online -> true) :
            just(false)
        );
    // Blocks further popups while one is open. The callback passed to the consumer clears the flag
    // and returns 0.
    final AtomicBoolean ab = new AtomicBoolean(false);
    showWizard.observeOn(App.mainScheduler).subscribe(show -> {
      if (show && !ab.get()) {
        ab.set(true);
        showUnboxPopup(gatewayOnline, () -> {
          ab.set(false);
          return 0;
        });
      }
    }, new ErrorLogger("show Wizard"));
    final IntentFilter          filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    // Each connectivity broadcast triggers one scan by the local gateway detector.
    RxBroadcastReceiver.forFilter(filter, true).compose(takeUntilUnbind()).subscribe(
        it -> LocalGatewayDetector.instance().observableInfos().take(1).subscribe(e -> {}, new ErrorLogger()),
        new ErrorLogger("LGWD connectivity trigger"));
    // Reloads the gateway list every 90 seconds, the first time after 45.
    Observable.interval(45, 90, TimeUnit.SECONDS)
        .compose(takeUntilUnbind())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(l -> refresher.onNext(null), new ErrorLogger());
  }

  private void showUnboxPopup(Observable<Boolean> gatewayOnline, Func0<Integer> createUnboxPopup) {
    if (consumer != null) {
      consumer.showUnboxGoFirstSteps(gatewayOnline, createUnboxPopup);
    }
  }

  /**
   * Reports true when the lookup throws, so an unknown state is treated as connected.
   */
  private boolean checkInternet() {
    boolean r = true;
    try {
      ConnectivityManager cm = (ConnectivityManager)App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo        ni = cm.getActiveNetworkInfo();
      r = (ni != null) && (ni.isConnectedOrConnecting());
    } catch (Exception e) {
    }
    return r;
  }

  /**
   * The progress dialog is dismissed before super.unbind, while the consumer is still set. The
   * flag is reset so the next bind can show the dialog again, and the nag screen subscription is
   * dropped.
   */
  @Override
  public void unbind() {
    if (consumer != null) {
      consumer.dismissFirmwareUpdateProgress();
    }
    super.unbind();
    firmwareUpdateDialogActive = false;
    partnerNagScreenSubscription.set(Subscriptions.empty());
  }

  /**
   * Leaving the wizard, settings or gateway details for a top-level path reloads the gateway list.
   * Leaving a setting path while offline and not local opens the offline page.
   */
  public void onSetContent(Path currentPath, Path newPath) {
    this.currentPath = newPath;
    if ((currentPath instanceof HomeControlWizardPath) || (currentPath instanceof SettingsPath) || (currentPath instanceof HomeControlDetailsPath)) {
      if (newPath.depth() == 0 && currentPath.depth() > newPath.depth()) {
        refresher.onNext(null);
      }
    }
    if ((currentPath instanceof SettingPath) && !(newPath instanceof SettingPath)) {
      if (consumer != null) {
        setMenuItemsEnabled(activeOnline.get());
        if ((!activeOnline.get()) && (!localControlSubject.getValue()) && (!(newPath instanceof OfflinePath))) {
          consumer.navigateTo(new OfflinePath());
        }
      }
    }
  }

  /**
   * A show_path arriving while unbound, or with a switch of gateway (which restarts the online
   * monitor), is kept in loadPath. StatusAction shows it once the gateway reports online.
   */
  public void newIntent(Intent intent) {
    C.logD("New intent: " + intent);
    final Bundle b = intent.getExtras();
    if (b !=null) {
      final String startMessage = b.getString("startmessage");
      // A new widget-error launch lets the next bind open the status again.
      if ((startMessage != null) && startMessage.equalsIgnoreCase("from_widget_error")) {
        startmessage_used = false;
      }
    }

    boolean switched = false;
    // switched is true when the intent names a different gateway from the stored one, compared
    // case-insensitively.
    if (intent.hasExtra("home_control_id")) {
      final String hcId = intent.getStringExtra("home_control_id");
      if (!TextUtils.isEmpty(hcId)) {
        switched = !hcId.equalsIgnoreCase(prefs.getString("home_control_id").get());
        prefs.getString("home_control_id").set(hcId);
      }
    }
    if (intent.hasExtra("show_path")) {
      // Navigates at once when bound. The path is also kept in loadPath when unbound or switched,
      // to be shown after the online check.
      Path path = Depth.topLevel(intent.getStringExtra("show_path"), this);
      if (path != null) {
        if (consumer == null || switched) {
          loadPath = path;
        }
        if (consumer != null) {
          consumer.navigateTo(path);
        }
      }
    }
  }

  /**
   * Returns true for handled items, and false when unbound or for unknown ids.
   */
  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
    boolean selected;
    if (consumer == null) {
      selected = false;
    } else {
      switch (menuItem.getItemId()) {
        case R.id.nav_branding:
          final Branding branding = this.branding.get();
          // A branding of type ZUV opens the call menu. Any other branding is called directly and,
          // since the page does not change, the previous item is checked again after 50 ms.
          if ((branding != null) && (branding.type != null) && branding.type.equalsIgnoreCase("ZUV")) {
            consumer.navigateTo(new CallMenuPath(branding));
            lastSelectedMenuItem = menuItem;
          } else {
            if (branding != null) {
              consumer.callBrand(this.branding.get());
            }
            if (lastSelectedMenuItem != null) {
              //noinspection ConstantConditions
              new Handler().postDelayed(() -> {
                lastSelectedMenuItem.setChecked(true);
              }, 50);
            }
          }
          selected = true;
          break;
        case R.id.nav_devices:
          consumer.navigateTo(new DeviceListPath(widgetGroups(Device.class), eventStream(), widgetRefresher(), activeOwner()));
          lastSelectedMenuItem = menuItem;
          selected = true;
          break;
        case R.id.nav_groups:
          consumer.navigateTo(new GroupListPath(widgetGroups(Group.class), eventStream(), widgetRefresher(), aclObservable()));
          lastSelectedMenuItem = menuItem;
          selected = true;
          break;
        case R.id.nav_dashboard:
          consumer.navigateTo(new DashboardPath(widgetGroups(null), eventStream(), widgetRefresher(), activeOwner(), aclObservable()));
          lastSelectedMenuItem = menuItem;
          selected = true;
          break;
        case R.id.nav_schedules:
          consumer.navigateTo(new ScheduleListPath(widgetGroups(Schedule.class), eventStream(), widgetRefresher(), activeOwner(), aclObservable()));
          lastSelectedMenuItem = menuItem;
          selected = true;
          break;
        case R.id.nav_scenes:
          consumer.navigateTo(new SceneListPath(widgetGroups(Scene.class), eventStream(), widgetRefresher(), activeOwner(), aclObservable()));
          lastSelectedMenuItem = menuItem;
          selected = true;
          break;
        case R.id.nav_event_log:
          consumer.navigateTo(new EventLogPath(eventStream()));
          lastSelectedMenuItem = menuItem;
          selected = true;
          break;
        case R.id.nav_settings:
          consumer.navigateTo(new SettingsPath(widgetGroups(Device.class), aclObservable(), eventStream()));
          lastSelectedMenuItem = menuItem;
          selected = true;
          break;
        case R.id.nav_rules:
          consumer.navigateTo(new RuleListPath(widgetGroups(Rule.class), eventStream(), activeOwner(), widgetRefresher(), aclObservable()));
          lastSelectedMenuItem = menuItem;
          selected = true;
          break;
        case R.id.nav_notifications:
          consumer.navigateTo(new NotificationListPath(widgetGroups(Notification.class), eventStream(), activeOwner(), widgetRefresher(), aclObservable()));
          lastSelectedMenuItem = menuItem;
          selected = true;
          break;
        // The shop opens outside the drawer's pages, so the previous item is checked again after
        // 50 ms.
        case R.id.nav_shop:
          consumer.openShop();
          if (lastSelectedMenuItem != null) {
            //noinspection ConstantConditions
            new Handler().postDelayed(() -> {
              lastSelectedMenuItem.setChecked(true);
            }, 50);
          }
          selected = true;
          break;
        default:
          selected = false;
      }
    }
    return selected;
  }

  /**
   * The same subject on every call; any value it emits reloads the widget groups.
   */
  @Override
  public PublishSubject<Void> widgetRefresher() {
    return widgetGroupsRefresher;
  }

  @Override
  public Observable<EventData> eventStream() {
    return pausableEventStream;
  }

  /**
   * Built on the first call and kept. The stream connects on its first subscriber and replays its
   * latest value to later ones.
   */
  @Override
  public Observable<WidgetGroups> widgetGroups(Class<? extends CommonWidget> filter) {
    // a single unfiltered stream is shared by all callers
    if (widgetGroups == null) {
      widgetGroups = createWidgetGroups(null);
    }
    return widgetGroups;
  }

  @Override
  public Observable<Boolean> activeOwner() {
    return activeOwnerObservable;
  }

  @Override
  public Observable<UserACL> aclObservable() {
    return aclObservable;
  }

  /**
   * Has no effect unless more than one gateway is known.
   */
  public void toggleExpandDeviceList() {
    if (moreDevices.get()) {
      deviceListExpanded.set(!deviceListExpanded.get());
    }
  }

  /**
   * Opens the details of the active gateway, taken once from the active-first merged list.
   */
  public void onSettingsClicked() {
    mergedGatewaysObservable
        .compose(activeFirst())
        .debounce(10, TimeUnit.MILLISECONDS)
        .compose(T.firstOf())
        .take(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(gateway -> {
          if (consumer != null) {
            consumer.navigateTo(new HomeControlDetailsPath(gateway, widgetGroups(null), aclObservable(), eventStream()));
          }
                   }, new ErrorLogger("navigation home control settings")
        );
  }

  /**
   * Reads the current status once, pairs it with the active gateway, and opens the status page.
   */
  public void onGwStatusClicked() {
    gwStatusSubject
        .asObservable()
        .take(1)
        .switchMap(
            status -> mergedGatewaysObservable
                .compose(activeFirst())
                .debounce(10, TimeUnit.MILLISECONDS)
                .compose(T.firstOf())
                .take(1)
                .map(gateway -> Pair.create(gateway, status)))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(it -> {
          if (consumer != null) {
            consumer.navigateTo(
                new GatewayStatusPath(it.first, it.second)
            );
          }
        }, new ErrorLogger("navigation home control status"));
  }

  /**
   * Waits for the first list that contains the id, then stores it as the active gateway only if
   * that gateway is online and differs from the stored one, marking it online at once. Example:
   * with A stored and B online, B is stored; if B is offline, nothing changes.
   */
  public void activateHomeControl(String id) {
    C.logD("Activating home control " + id);
    deviceListExpanded.set(false);
    // A gateway just paired is missing from the list until it is reloaded: the first list that holds the id is used.
    finalGatewaysObservable.filter(gateways -> Stream.of(gateways).anyMatch(gw -> gw.homeControl.gatewayId.equalsIgnoreCase(id))).take(1)
        .subscribe(gateways -> {
                     boolean ok         = false;
                     for (Gateway gw : gateways) {
                       if (gw.homeControl.gatewayId.equalsIgnoreCase(id)) {
                         if (gw.isOnline()) {
                           ok = true;
                         }
                       }
                     }
                     if (ok && !(id.equalsIgnoreCase(prefs.getString("home_control_id").get()))) {
                       prefs.getString("home_control_id").set(id);
                       activeOnline.set(true);
                     }
                   }, new ErrorLogger("final gateways")
        );
  }

  /**
   * From the wizard, the drawer button goes to the dashboard instead of toggling the drawer.
   */
  public boolean shouldToggleDrawer() {
    if ((currentPath instanceof HomeControlWizardPath) && (consumer != null)) {
      consumer.navigateTo(new DashboardPath(widgetGroups(null),
                                            eventStream(),
                                            widgetRefresher(),
                                            activeOwner(),
                                            aclObservable()
      ));
      return false;
    }
    return true;
  }

  /**
   * Widget groups from the latest fim service, refreshed by widgetGroupsRefresher and paused while
   * stopped; an expired session yields empty groups. autoConnect(1) connects on the first
   * subscriber and hands the connection to widgetGroupsDisp.
   */
  private Observable<WidgetGroups> createWidgetGroups(Class<? extends CommonWidget> filter) {
    return Observables.fimService(prefs, persistor)
        .compose(T.latest(service -> Observables.widgetGroups(service, pausableEventStream, filter)
            .compose(T.onExpiredSessionRetryAndReturn(WidgetGroups.empty()))))
        .compose(T.refresh(widgetGroupsRefresher))
        .compose(T.pauseTransformer(lifecyclePauseObservable))
        .compose(T.networkErrors())
        .compose(takeUntilDestroy())
        .debounce(20, TimeUnit.MILLISECONDS)
        .replay(1)
        .autoConnect(1, disposable -> widgetGroupsDisp.set(disposable));
  }

  /**
   * Emits the portal's online flag, starting with its current value, until the first false. A 503
   * or JSON-RPC -32001 counts as offline.
   */
  @SuppressWarnings("ConstantConditions")
  private Observable<Boolean> statusObservable() {
    if (statusObservable == null) {
      statusObservable = portalManagerObservable
          .flatMap(pm -> pm.observeIsGwOnline(Observables.standardEvents(prefs, persistor))
              .map(propChange -> (boolean)propChange.current)
              .startWith(pm.getIsGwOnline()))
          .distinctUntilChanged()
          .takeUntil(online -> !online)
          .onErrorResumeNext(
              throwable -> {
                if (throwable instanceof HttpException && ((HttpException)throwable).code() == 503 ||
                    throwable instanceof JsonRPCError && ((JsonRPCError)throwable).code == -32001) {
                  return Observable.just(false);
                } else {
                  return Observable.error(throwable);
                }
              })
          .doOnSubscribe(() -> C.logD("starting monitoring portal manager"))
          .doOnUnsubscribe(() -> C.logD("stopping monitoring portal manager"))
          .doOnNext(status -> C.logD("status from pm monitor: " + status))
          .observeOn(AndroidSchedulers.mainThread())
          .compose(T.networkErrors())
          .replay(1).refCount();
    }
    return statusObservable.compose(takeUntilUnbind());
  }

  /**
   * Every 15 seconds, starting now, fetches the gateway's record. Only an online status leads to
   * fetching its full URL and then emitting true; a 404 yields false. take(1) ends the poll after
   * the first answer.
   */
  @SuppressWarnings("ConstantConditions")
  private Observable<Boolean> pollStatusObservable() {
    if (pollStatusObservable == null) {
      pollStatusObservable = Observable.interval(0, 15, TimeUnit.SECONDS)
          .flatMap(it -> Services.homeControlServiceObservable(prefs))
          .flatMap(service -> service
              .getHomeControl(prefs.getString("user_id").get(), prefs.getString("home_control_id").get())
              .map(homeControl -> homeControl.status)
              .map("cyrazo.hc_gateway.status.online"::equals)
              .filter(it -> it)
              .flatMap(aBoolean -> service.getFullUrl(prefs.getString("user_id").get(), prefs.getString("home_control_id")
                  .get()))
              .map(fullUrl -> true))
          .onErrorResumeNext(
              throwable -> {
                if (throwable instanceof HttpException && ((HttpException)throwable).code() == 404) {
                  return Observable.just(false);
                } else {
                  return Observable.error(throwable);
                }
              })
          .take(1)
          .doOnNext(status -> C.logD("status from pm poll: " + status))
          .doOnSubscribe(() -> C.logD("starting dcloud poll"))
          .doOnUnsubscribe(() -> C.logD("stopping dcloud poll"))
          .observeOn(AndroidSchedulers.mainThread())
          .compose(T.networkErrors())
          .replay(1).refCount();
    }
    return pollStatusObservable.compose(takeUntilUnbind());
  }

  private void setMenuItemsEnabled(boolean enabled) {
    if (menu == null) {
      return;
    }
    int[] menuItemIds = {
        R.id.nav_dashboard,
        R.id.nav_devices,
        R.id.nav_groups,
        R.id.nav_schedules,
        R.id.nav_scenes,
        R.id.nav_notifications,
        R.id.nav_rules,
        R.id.nav_event_log
    };
    for (int id : menuItemIds) {
      MenuItem item = menu.findItem(id);
    }
  }

  /**
   * A 503 or JSON-RPC -32001 resubscribes after the given delay, with no limit on the number of
   * retries. Any other error passes on.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  private <T> Observable.Transformer<T, T> retryWhenUnavailable(long length, TimeUnit unit) {
    return original -> original.retryWhen(
        throwableObservable -> throwableObservable
            .flatMap(throwable -> {
              if (throwable instanceof HttpException && ((HttpException)throwable).code() == 503 ||
                  throwable instanceof JsonRPCError && ((JsonRPCError)throwable).code == -32001) {
                return Observable.timer(length, unit).map(aLong -> null);
              } else {
                return Observable.error(throwable);
              }
            })
    );
  }

  /**
   * Re-emits the latest list whenever the stored gateway id changes, so activeFirst reorders it
   * without a reload.
   */
  @NonNull
  private Observable.Transformer<List<Gateway>, List<Gateway>> changeWithActive() {
    return changed -> Observable.combineLatest(changed,
                                               prefs.getString("home_control_id").asObservable().distinctUntilChanged(), (
                                                   gateways, active
                                               ) -> gateways);
  }

  /**
   * Copies the list and moves the stored gateway to the front. Example: [A, B, C] with B stored
   * gives [B, A, C]; an unknown id gives an unchanged copy; an empty id returns the list as it is.
   */
  @NonNull
  private Observable.Transformer<List<Gateway>, List<Gateway>> activeFirst() {
    return gateways -> gateways.map(gs -> {
      String activeId = prefs.getString("home_control_id").get();
      if (TextUtils.isEmpty(activeId)) {
        return gs;
      } else {
        gs = new ArrayList<>(gs);
        for (int i = 0; i < gs.size(); i++) {
          Gateway gateway = gs.get(i);
          if (activeId.equals(gateway.homeControl.gatewayId)) {
            gs.remove(i);
            gs.add(0, gateway);
            break;
          }
        }
        return gs;
      }
    });
  }

  /**
   * Cuts the widget group connection and the nag screen before super.destroy, and drops the menu
   * item reference.
   */
  @Override
  public void destroy() {
    widgetGroupsDisp.unsubscribe();
    partnerNagScreenSubscription.unsubscribe();
    lastSelectedMenuItem = null;
    super.destroy();
  }

  /**
   * Marks the gateway for device inclusion, activates it once a list holds it, then reloads the
   * list. The ACL chain then opens the device list and pairing.
   */
  public void showDeviceInclusionForNewGateway(String gatewayId) {
    addedGatewayId = gatewayId;
    activateHomeControl(gatewayId);
    // Asks for the list that holds the new gateway.
    refresher.onNext(null);
  }

  /**
   * Example: with the last accepted call at 10000 ms, a call at 14000 is ignored, while one at
   * 15001 refreshes both the status and the gateway list.
   */
  public void updateStatuses() {
    long now      = System.currentTimeMillis();
    long timeGap  = now - lastForcedStatusUpdate;
    if (timeGap > MIN_TIME_BETWEEN_MANUAL_STATUS_UPDATES)
    {
      lastForcedStatusUpdate = now;
      statusRefresher.onNext(null);
      refresher.onNext(null);
    }
  }

  /**
   * Thrown when a value needs the consumer while unbound. The retryWhen handlers wait for
   * bindSubject and then resubscribe.
   */
  @SuppressWarnings("serial")
  private static class NoConsumerException extends RuntimeException {
  }

  /**
   * Handles the online monitor's result. Offline, outside local mode, opens the offline page
   * unless a setting path is shown. Online shows loadPath once, or otherwise restores the
   * dashboard unless a setting path is shown.
   */
  private class StatusAction implements Action1<Boolean> {
    @Override
    public void call(Boolean online) {
      if (!online && !localControlSubject.getValue()) {
        C.logD("Gateway offline");
        if ((consumer != null) && !(currentPath instanceof SettingPath)) {
          setMenuItemsEnabled(false);
          consumer.navigateTo(new OfflinePath());
        }
      } else {
        C.logD("Gateway online");
        if (consumer != null) {
          setMenuItemsEnabled(true);
          if (loadPath != null) {
            consumer.navigateTo(loadPath);
            loadPath = null;
          } else if (!(currentPath instanceof SettingPath)) {
            //noinspection ConstantConditions
            lastSelectedMenuItem = menu.findItem(R.id.nav_dashboard);
            consumer.restoreContent(DashboardPath.class);
          }
        }
      }
    }
  }

  /**
   * Monitor failures are only logged, and the monitor is not restarted here.
   */
  private class StatusError implements Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {
      C.logE(throwable, "portal manager gw status");
    }
  }

  /**
   * The screen this view model drives through navigation, indicators and dialogs; it also supplies
   * its context and launch extras.
   */
  public interface Consumer {
    /**
     * Sent by bind: normal at level 0, regained at -1, just_lost at 2, lost or no_internet at 3,
     * and gatewayOffline for an offline gateway.
     */
    enum ConnectionErrorStatus {
      regained,
      normal,
      just_lost,
      lost,
      long_lost,
      no_internet,
      gatewayOffline
    }

    /**
     * Emits the decision: true starts the update, false postpones it.
     */
    Observable<Boolean> confirmFirmwareUpdate(Boolean forced);

    /**
     * whenComplete finishes when the update state returns to 0.
     */
    void showFirmwareUpdateProgress(Completable whenComplete);

    void dismissFirmwareUpdateProgress();

    void setGateways(@Nullable List<Gateway> gateways);

    void homeControlChanged();

    void showConnectionIndicator(ConnectionErrorStatus status);

    void showLocalIndicator(Boolean local);

    void navigateTo(@NonNull Path path);

    void restoreContent(@Nullable Class<? extends Path> path);

    int getExpandIcon(boolean expanded);

    /**
     * Calling createUnboxPopup re-enables the popup guard.
     */
    void showUnboxGoFirstSteps(Observable<Boolean> gatewayOnline, Func0<Integer> createUnboxPopup);

    Context getContext();

    /**
     * Launch extras; a startmessage of from_widget_error opens the gateway status.
     */
    Bundle getExtras();

    void openShop();

    void callBrand(@NonNull final Branding branding);
  }
}
