/*
 * Keeps home screen widgets supplied with live data from a foreground service that is driven by
 * start intents: foreground/config-update, do-nothing or stop. The widget manager built in prepare
 * turns pushed widget actions into a data stream. That stream is throttled, combined with a
 * network-state stream and broadcast to the widget provider, and an update that is finished or
 * asks to stop ends the service. A timer task stops the service after the configured run time
 * unless always-on applies while charging. Screen-off and screen-on broadcasts stop the service or
 * revive the last active widgets. The fields are shared mutable state, released in stopMe and
 * onDestroy and rebuilt by the ensure methods.
 */
package de.cyrazo.homecontrol.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.annimon.stream.Optional;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.RxBroadcastReceiver;
import de.cyrazo.homecontrol.v2.androidwidget.ContextBuilderImpl;
import de.cyrazo.homecontrol.v2.user.UserCredentials;
import de.cyrazo.homecontrol.v2.user.UserCredentialsProvider;
import de.cyrazo.homecontrol.widget.configuration.HomeScreenWidgetConfig;
import de.cyrazo.homecontrol.widget.manager.WidgetManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class HomescreenWidgetService extends Service {

    /**
     * Name of the private preferences file handed to the widget manager; prepare clears all of it
     * whenever the signed-in user changes.
     */
    public static final String HOMESCREEN_WIDGET_SERVICE_PREFS_ID = "HomescreenWidgetServiceTests";

    protected static final String ACTION_CONFIG_UPDATE = "de.cyrazo.homecontrol.widget.service.ACTION_CONFIG_UPDATE";
    protected static final String ACTION_FOREGROUND = "de.cyrazo.homecontrol.widget.service.ACTION_FOREGROUND";
    protected static final String ACTION_NOTHING = "de.cyrazo.homecontrol.widget.service.ACTION_NOTHING";
    public static final String ACTION_STOP = "de.cyrazo.homecontrol.widget.service.ACTION_STOP";

    private static final int NOTIFICATION_ID = 666;
    static final String CHANNEL_ID = "cyrazo_widget_notification";

    /**
     * Set once startForeground has run, so the stop path knows whether it still has to post the
     * notification before stopping.
     */
    private boolean didStartForeground = false;

    /**
     * Widget actions parsed from start intents are pushed here; prepare hands the stream to the
     * widget manager.
     */
    private PublishSubject<HomeScreenWidgetAction> actions;

    private WidgetManager widgetManager;

    private Subscription widgetDataSubscription;
    private Subscription credentialsSubscription;
    private Subscription refreshSubscription;

    private Observable<Boolean> hasInternet;
    private BroadcastReceiver sleepReceiver;

    /**
     * Fires on each regained connection; ensureHasInternet subscribes to it and reloads every
     * active widget five seconds later.
     */
    private PublishSubject<Boolean> refreshAll;

    private Gson gson;
    /**
     * Run time in seconds, read from the "hsw_timelimit" preference with a default of 60; it is
     * converted to milliseconds for the finish timer.
     */
    private Preference<Integer> serviceRunTime;
    private Preference<Boolean> serviceAlwaysOn;
    private Timer finishTimer;
    private HomescreenWidgetService.FinishTask finishTask;
    /**
     * Widget ids captured by stopMe just before the manager is destroyed, so a later screen-on
     * while charging can reload the same widgets.
     */
    private HashSet<Integer> lastActiveWidgetIds;
    /**
     * Fallback run time in seconds, used when serviceRunTime has not been set yet.
     */
    private static final long defaultRuntime = 60;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down everything the ensure methods and prepare may have created; each field is
        // checked because any of them may already have been released by stopMe or a stop action.
        if (sleepReceiver != null) {
            unregisterReceiver(sleepReceiver);
            sleepReceiver = null;
        }
        if (widgetDataSubscription != null) {
            widgetDataSubscription.unsubscribe();
            widgetDataSubscription = null;
        }
        if (credentialsSubscription != null) credentialsSubscription.unsubscribe();
        if (refreshSubscription != null) refreshSubscription.unsubscribe();
        if (widgetManager != null) {
            widgetManager.destroy();
            widgetManager = null;
        }
        if (finishTask != null) {
            finishTask.cancel();
            finishTask = null;
        }
        if (finishTimer != null) {
            finishTimer.cancel();
            finishTimer = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        actions = PublishSubject.create();
        refreshAll = PublishSubject.create();
        // The finish timer must exist before any start command, because rescheduleFinish schedules
        // on it without a null check.
        finishTimer = new Timer();
        prepare(getSharedPreferences(HOMESCREEN_WIDGET_SERVICE_PREFS_ID, Context.MODE_PRIVATE), RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(this)));
    }

    /**
     * Builds the widget manager and the preference handles; it is called again whenever the
     * manager was destroyed, so it must cope with an existing credentials subscription.
     */
    private void prepare(SharedPreferences sharedPreferences, RxSharedPreferences rxPreferences) {
        gson = new Gson();
        ContextBuilderImpl context = new ContextBuilderImpl();

        UserCredentialsProvider provider = context.createUserCredentialsProvider(rxPreferences);

        // Only one credentials watcher may be active, so the previous one is dropped before a new
        // one is created.
        if (credentialsSubscription != null) credentialsSubscription.unsubscribe();
        credentialsSubscription = provider.credentials(false)
                .map(UserCredentials::getUser)
                .doOnNext(it -> { // remember the last user and clear the widget preferences if the user changed
                    String lastName = rxPreferences.getString("hsw_lastusername", null).get();
                    // A null user or a different name (ignoring case) wipes the widget
                    // preferences; the name is only stored when it is non-null, so after a logout
                    // the next user always triggers a wipe.
                    if (it == null || !it.equalsIgnoreCase(lastName)) { // clear on different user
                        sharedPreferences.edit().clear().apply();
                        if (it != null)
                            rxPreferences.getString("hsw_lastusername").set(it);
                    }
                })
                .skip(1)
                .filter(it -> it == null)
                .take(1)
                .subscribe(it -> {
                    performStopAction();
                }, new ErrorLogger("credentials"));

        widgetManager = context.buildWidgetManager(sharedPreferences, rxPreferences, gson, getApplicationContext(), actions.asObservable());
        serviceRunTime = rxPreferences.getInteger("hsw_timelimit", 60);
        serviceAlwaysOn = rxPreferences.getBoolean("hsw_always_on", false);
    }

    @Nullable
    @Override
    public IBinder onBind(@NonNull Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // An intent without an action, for example a sticky restart, only gets the default
        // handling.
        if (intent == null || intent.getAction() == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The notification is posted first on this path so that the service runs in the foreground
        // before any widget work starts.
        if (ACTION_FOREGROUND.equals(intent.getAction()) || ACTION_CONFIG_UPDATE.equals(intent.getAction())) {
            _startForeground(NOTIFICATION_ID, getNotification());
            ensureSleepReceiver();
            ensureHasInternet();
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            String actionString = intent.getStringExtra("de.cyrazo.homecontrol.widget.EXTRA_ACTION");
            HomeScreenWidgetAction action;
            // The action arrives as JSON in an extra. A widget id of 0 inside it means "not set"
            // and is replaced by the intent's widget id, so the appWidgetId used below always
            // follows the action when one is present.
            if (actionString != null && (action = gson.fromJson(actionString, HomeScreenWidgetAction.class)) != null) {
                if (action.homescreenWidgetId == 0) action.homescreenWidgetId = appWidgetId;
            } else action = null;
            appWidgetId = action != null ? action.homescreenWidgetId : appWidgetId;
            ensureWidgetDataSubscription();
            ensureFinishTimer();
            if (action != null) {
                actions.onNext(action);
                // A user action only keeps the service alive for half the run time: with a limit
                // of 60 s, 60 / 2 * 1000 = 30000 ms, and an odd 61 also gives 30000 because of
                // integer division.
                long runtime = (serviceRunTime != null ? (serviceRunTime.get() / 2L) * 1000L : 30000L);
                rescheduleFinish(runtime);
            } else sendInitialDataForWidget(appWidgetId);
            // Sticky, so the system restarts the service after it is killed; that restart arrives
            // with a null intent and is handled at the top.
            return START_STICKY;
        } else if (ACTION_NOTHING.equals(intent.getAction())) {
            // nothing to do
        } else if (ACTION_STOP.equals(intent.getAction())) {
            // The notification is posted here too if it never was, so the service has been in the
            // foreground once before it stops.
            if (!didStartForeground)
                _startForeground(NOTIFICATION_ID, getNotification());
            if (sleepReceiver != null) {
                unregisterReceiver(sleepReceiver);
                sleepReceiver = null;
            }
            // With a live manager the stop goes through its finish handshake; without one there is
            // nothing to wind down, so the service stops directly.
            if (widgetManager != null) performStopAction();
            else stopForegroundAndSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Shows a "service starting" header with the configured title right away, if a config exists
     * for this id, then loads the widget. Once the first data arrives it arms the full run time,
     * for example 60 s × 1000 = 60000 ms.
     */
    private void sendInitialDataForWidget(int appWidgetId) {
        Optional<HomeScreenWidgetConfig.Data> hsWidget = widgetManager.configDataForWidgetId(appWidgetId);
        if (hsWidget.isPresent()) {
            HomeScreenWidgetData.Widget widgetData = new HomeScreenWidgetData.Widget(appWidgetId);
            // fill header
            widgetData.header.serviceStarting = true;
            widgetData.header.title = hsWidget.get().hsWidgetTitle;
            sendData(new HomeScreenWidgetData(Collections.singleton(widgetData)));
        }
        widgetManager.load(appWidgetId)
                .take(1)
                .subscribe(data -> {
                    long runtime = (serviceRunTime != null ? serviceRunTime.get(): defaultRuntime) * 1000;
                    rescheduleFinish(runtime);
                }, new ErrorLogger());
    }

    private void ensureFinishTimer() {
        // stopMe and onDestroy can leave the timer cancelled or null, and rescheduleFinish needs a
        // live one.
        if (finishTimer == null) finishTimer = new Timer();
    }

    private void ensureWidgetDataSubscription() {
        // A null manager means stopMe has torn the session down, so the subjects, the network
        // stream and the timer are rebuilt before prepare builds a new manager. refreshAll is
        // recreated before ensureHasInternet so that the refresh subscription binds to the new
        // subject.
        if (widgetManager == null) {
            actions = PublishSubject.create();
            refreshAll = PublishSubject.create();
            hasInternet = null;
            ensureHasInternet();
            if (finishTimer != null) finishTimer.cancel();
            finishTimer = new Timer();
            prepare(getSharedPreferences(HOMESCREEN_WIDGET_SERVICE_PREFS_ID, Context.MODE_PRIVATE), RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(this)));
        }
        if (widgetDataSubscription == null) {
            // Empty updates are dropped unless they mark the end; share() lets the two timing
            // operators below use one upstream subscription.
            Observable<HomeScreenWidgetData> o = widgetManager.getDataObservable().filter(it -> !it.isEmpty() || it.isFinished()).share();
            // throttleWithTimeout emits after 500 ms without changes, and sample still emits the
            // latest value every second during a steady stream of updates. Merging them can
            // duplicate a value, which the isDifferent check then filters out.
            widgetDataSubscription = Observable.combineLatest(
                    Observable.merge(
                            o.throttleWithTimeout(500, TimeUnit.MILLISECONDS),
                            o.sample(1000, TimeUnit.MILLISECONDS)
                    ).distinctUntilChanged((a, b) -> !a.isDifferent(b)),
                    hasInternet, (data, hasInternet) -> {
                        if (hasInternet) return data;
                        else {
                            // When offline, the latest data is shown with a network error and
                            // flagged requestStop, so the subscriber below winds the service down.
                            HomeScreenWidgetData noInternet = data.applyError(getString(R.string.hswidget_config_error_network_error), HomeScreenWidgetData.ErrorType.error);
                            noInternet.requestStop = true;
                            return noInternet;
                        }
            }).subscribe(data -> {
                        sendData(data);
                        // A finished update ends the session at once, while a requested stop first
                        // drops the screen receiver and then asks the manager to finish.
                        if (data.isFinished()) {
                            stopMe();
                        } else if (data.requestStop) {
                            if (sleepReceiver != null) {
                                unregisterReceiver(sleepReceiver);
                                sleepReceiver = null;
                            }
                            performStopAction();
                        }
                    }, new ErrorLogger());
        }
    }

    private void ensureHasInternet() {
        // The network stream is built once per session; ensureWidgetDataSubscription resets it to
        // null to force a rebuild.
        if (hasInternet == null) {
            // reload all active widgets five seconds after connectivity is back
            if (refreshSubscription != null) refreshSubscription.unsubscribe();
            refreshSubscription = refreshAll.delay(5, TimeUnit.SECONDS).subscribe(
                    it -> {
                        if (widgetManager != null) {
                            widgetManager.activeWidgets().take(1).subscribe(
                                    activeWidgets -> {
                                        for (Integer widgetId : activeWidgets) {
                                            // widgetManager is checked again inside the loop
                                            // because a stop on the main thread can null it
                                            // between the delayed callbacks.
                                            if (widgetManager != null) widgetManager.load(widgetId).take(1).subscribe(ff -> {}, new ErrorLogger("widget load"));
                                        }
                                    }, new ErrorLogger());
                        }
                    }, new ErrorLogger());
            Object o = getSystemService(Service.CONNECTIVITY_SERVICE);
            if (o != null && o instanceof ConnectivityManager) {
                ConnectivityManager manager = (ConnectivityManager) o;
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // Built on the connectivity broadcast and mapped to connected or not; the true
                // argument passed to forFilter is part of RxBroadcastReceiver's own contract.
                // distinctUntilChanged passes only real changes on.
                hasInternet = RxBroadcastReceiver.forFilter(filter, true).map(context -> {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    return networkInfo != null && networkInfo.isConnected();
                }).distinctUntilChanged().switchMap(hasNetwork -> {
                    if (hasNetwork) {
                        refreshAll.onNext(true);
                        return Observable.just(true);
                    }
                    return Observable.just(false).delay(5, TimeUnit.SECONDS);
                }).replay(1).refCount();
            } else {
                // Without a ConnectivityManager the stream is always online, so the error branch
                // in the data subscription never fires.
                hasInternet = Observable.just(true); // assume connectivity
            }
        }
    }

    /**
     * Registered at most once; every stop path unregisters it and sets it to null, so it can be
     * registered again on the next start.
     */
    private void ensureSleepReceiver() {
        if (sleepReceiver == null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);

            sleepReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    // Check action just to be on the safe side
                    if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                        deviceSleepStateIs(true);
                    } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                        deviceSleepStateIs(false);
                    }
                }
            };
            // Register receiver
            registerReceiver(sleepReceiver, filter);
        }
    }

    /**
     * Screen off always asks the manager to finish. Screen on revives the widgets only if
     * always-on is set, the device charges and widgets were active at the last stop; in every
     * other case the service stops.
     */
    private void deviceSleepStateIs(boolean sleep) {
        if (sleep) {
            requestStop();
        } else {
            if (serviceAlwaysOn != null && serviceAlwaysOn.get()) {
                if (isCharging()) {
                    if (lastActiveWidgetIds == null || lastActiveWidgetIds.isEmpty()) {
                        if (widgetManager != null) requestStop();
                        else stopForegroundAndSelf();
                    } else {
                        // The session is rebuilt in the same order as a normal start: manager,
                        // receivers, data subscription and timer, and only then the initial data
                        // for each remembered widget.
                        if (widgetManager == null) prepare(getSharedPreferences(HOMESCREEN_WIDGET_SERVICE_PREFS_ID, Context.MODE_PRIVATE), RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(this)));
                        ensureSleepReceiver();
                        ensureHasInternet();
                        ensureWidgetDataSubscription();
                        ensureFinishTimer();
                        for (Integer widgetId : lastActiveWidgetIds) {
                            sendInitialDataForWidget(widgetId);
                        }
                    }
                } else {
                    if (widgetManager != null) requestStop();
                    else stopForegroundAndSelf();
                }
            } else {
                if (widgetManager != null) requestStop();
                else stopForegroundAndSelf();
            }
        }
    }

    private void sendData(HomeScreenWidgetData data) {
        // Updates reach the widget provider as an explicit broadcast carrying the data as an
        // extra, rather than by updating the widget views directly.
        Intent intent = new Intent(this, HomeScreenWidget.class);
        intent.setAction("de.cyrazo.homecontrol.widget.WIDGET_DATA");
        intent.putExtra("HOME_SCREEN_WIDGET_DATA", data);
        sendBroadcast(intent);
    }

    @SuppressWarnings("NewApi")
    private void _startForeground(int id, Notification notification) {
        super.startForeground(id, notification);
        didStartForeground = true;
    }

    private void performStopAction() {
        performStopAction(null);
    }

    /**
     * Cancels the pending timed stop first so that the stop cannot run twice, then hands over to
     * requestStop.
     */
    private void performStopAction(Action1<Boolean> callback) {
        if (finishTask != null) finishTask.cancel();
        if (callback != null) requestStop(callback); else requestStop();
    }

    /**
     * Only one finish task is pending at a time: the previous one is cancelled and the new one is
     * kept in finishTask, which FinishTask checks before acting.
     */
    private void rescheduleFinish(long time) {
        if (finishTask != null) finishTask.cancel();
        finishTask = new HomescreenWidgetService.FinishTask(this);
        finishTimer.schedule(finishTask, time);
    }

    private void requestStopFromTask() {
        // With always-on while charging, the timed stop is postponed by 30 s each time instead of
        // stopping, so the service keeps running as long as those conditions hold.
        if (serviceAlwaysOn != null && serviceAlwaysOn.get() && isCharging()) {
            rescheduleFinish(30000);
        } else {
            if (sleepReceiver != null) {
                unregisterReceiver(sleepReceiver);
                sleepReceiver = null;
            }
            requestStop();
        }
    }

    private boolean isCharging() {
        // Registering a null receiver for the sticky battery intent only reads the last battery
        // state and does not subscribe to later changes.
        Intent batteryStatus = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) return false;
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean isCharging = BatteryManager.BATTERY_PLUGGED_AC == status || BatteryManager.BATTERY_PLUGGED_USB == status || BatteryManager.BATTERY_PLUGGED_WIRELESS == status;
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int batteryScale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // A missing level or scale counts as full, so the plug state decides; for example level 20
        // of scale 100 gives 0.2, which is below 0.25 and counts as not charging even when plugged
        // in.
        float batteryPct = level > -1 && batteryScale > 0 ? level / (float)batteryScale : 1f;
        if (batteryPct < 0.25f) return false;
        return isCharging;
    }

    private void requestStop() {
        requestStop(finish -> {
            if (finish) stopMe();
        });
    }

    /**
     * Does nothing without a manager; the callback gets the first value of the manager's finish
     * stream, and requestStop() stops the service only when that value is true.
     */
    private void requestStop(Action1<Boolean> callback) {
        if (widgetManager != null) {
            widgetManager.finish()
                    .take(1)
                    .subscribe(callback, new ErrorLogger());
        }
    }

    /**
     * Ends the data flow and destroys the manager after saving its active widget ids for a later
     * screen-on. The service itself stays up only when always-on is set, the device is charging
     * and the screen receiver is still registered to revive it.
     */
    private void stopMe() {
        if (widgetDataSubscription != null) {
            widgetDataSubscription.unsubscribe();
            widgetDataSubscription = null;
            widgetManager.activeWidgets().take(1).subscribe(activeWidgets -> {
                lastActiveWidgetIds = activeWidgets;
                widgetManager.destroy();
                widgetManager = null;
            }, new ErrorLogger());
        }
        if (serviceAlwaysOn == null || !serviceAlwaysOn.get() || !isCharging() || sleepReceiver == null) {
            stopForegroundAndSelf();
        }
    }

    private void stopForegroundAndSelf() {
        if (sleepReceiver != null) {
            unregisterReceiver(sleepReceiver);
            sleepReceiver = null;
        }
        stopForeground(true);
        stopSelf();
    }

    private Notification getNotification() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; on those versions the low-importance, silent
        // channel must be created before a notification can use CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            CharSequence name = "Cyrazo";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setLightColor(Color.parseColor("#0000aa"));
            notificationChannel.enableLights(false);

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);

        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_notification_white));

        builder.setSmallIcon(R.mipmap.ic_notification_white);

        builder.setChannelId(CHANNEL_ID);

        builder.setContentTitle(getString(R.string.hswidget_notification_title));

        builder.setContentText(getString(R.string.hswidget_notification_text));

        builder.setColor(Color.parseColor("#0000aa"));

        builder.setTicker(getString(R.string.hswidget_notification_ticker));

        // Tapping the notification sends ACTION_NOTHING, which onStartCommand ignores, so a tap
        // neither opens anything nor restarts the widget work.
        Intent nothingIntent = new Intent(this, HomescreenWidgetService.class);
        nothingIntent.setAction(ACTION_NOTHING);

        PendingIntent contentIntent = PendingIntent.getService(this, 0, nothingIntent, 0);

        builder.setContentIntent(contentIntent);

        builder.setOngoing(true);

        Intent stopIntent = new Intent(this, HomescreenWidgetService.class);
        stopIntent.setAction(ACTION_STOP);

        // Both pending intents use request code 0 but different actions; PendingIntent tells them
        // apart by the intent's action.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, stopIntent, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.addAction(R.drawable.ic_remove_circle_red, getString(R.string.hswidget_notification_stop_title), pendingIntent);
        } else {
            builder.addAction(android.R.drawable.ic_delete, getString(R.string.hswidget_notification_stop_title), pendingIntent);
        }

        return builder.build();
    }


    /**
     * Runs on the Timer thread and posts to the main looper, so the stop logic touches service
     * state only on the main thread.
     */
    private class FinishTask extends TimerTask {
        private final HomescreenWidgetService service;

        FinishTask(HomescreenWidgetService service) {
            this.service = service;
        }
        @Override
        public void run() {
            new Handler(Looper.getMainLooper()).post(() -> {
                // The identity check makes a task that was replaced after it was queued do
                // nothing.
                if (service.finishTask == this) service.requestStopFromTask();
            });
        }
    }
}
