/*
 * Turns Android broadcasts that match a filter into an Observable of Intents. On subscription a
 * receiver is registered, either with the app context for system broadcasts or with
 * LocalBroadcastManager. When the subscription ends, it is unregistered on the main thread.
 * replay(1).refCount() lets concurrent subscribers share one receiver and gives late joiners the
 * latest Intent. When the last subscriber leaves, the receiver is unregistered.
 */
package de.cyrazo.homecontrol.rxutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.cyrazo.homecontrol.App;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class RxBroadcastReceiver {
    /**
     * Returns an {@link Observable} that emits for each Intent that matches the given filter.
     */
    public static Observable<Intent> forFilter(IntentFilter filter, boolean system_broadcast_flow) {
        return Observable.<Intent> create((Subscriber<? super Intent> subscriber) -> {
            // Subscribing from any thread other than the main one fails with IllegalStateException
            // before any receiver is registered.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw new IllegalStateException("Observers must subscribe from the main UI thread, but was " + Thread.currentThread());
            }

            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Intents that arrive after unsubscribing are not passed on.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(intent);
                    }
                }
            };

            Context context = App.get();
            if (system_broadcast_flow) {
                context.registerReceiver(receiver, filter);
            } else {
                LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
            }

            // The unregister call uses the same route as the register call, chosen by
            // system_broadcast_flow.
            subscriber.add(unsubscribeInUiThread(() -> {
                if (system_broadcast_flow) {
                    context.unregisterReceiver(receiver);
                } else {
                    LocalBroadcastManager.getInstance(App.get()).unregisterReceiver(receiver);
                }
            }));
        }).replay(1).refCount();
    }

    /**
     * Runs the action directly when unsubscribing happens on the main thread. Otherwise it
     * schedules the action on a main-thread worker and disposes that worker once the action has
     * run.
     */
    private static Subscription unsubscribeInUiThread(final Action0 unsubscribe) {
        return Subscriptions.create(() -> {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                unsubscribe.call();
            } else {
                final Scheduler.Worker inner = AndroidSchedulers.mainThread().createWorker();
                inner.schedule(() -> {
                    unsubscribe.call();
                    inner.unsubscribe();
                });
            }
        });
    }
}
