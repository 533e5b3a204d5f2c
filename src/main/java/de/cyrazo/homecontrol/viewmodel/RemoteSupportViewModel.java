/*
 * Shows how long remote support stays granted and lets the user block or permit it. supportTimer
 * fetches the support settings; if access is off it emits the off text once. Otherwise it emits
 * the remaining time as mm:ss every second until the grant time passes, then the off text. Block
 * and permit clicks go through one subject, are throttled, and become updateSupport requests. A
 * successful status calls consumer.updated, and a failed one logs its errors. Both subscriptions
 * last until destroy.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import androidx.databinding.ObservableField;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import de.cyrazo.dcloud.restful.core.User;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Services;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class RemoteSupportViewModel extends PreferenceViewModel<RemoteSupportViewModel.Consumer> {

    public final ObservableField<String> timer = new ObservableField<>("");

    /**
     * Click codes pushed into clickSubject and turned into the support flag in the flatMap below.
     */
    private static final int CLICK_BLOCK = 1;
    private static final int CLICK_PERMIT = 2;

    public final String userId;

    /**
     * Both buttons feed this one subject, so throttling applies across block and permit together.
     */
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    public RemoteSupportViewModel(String tag, SharedPreferences defaultPrefs, String userId) {
        super(tag, defaultPrefs);

        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.userId = userId;

        // A fresh countdown stream, held until destroy and shown in timer.
        Observable<String> sharedTimer = supportTimer(userId, prefs);

        sharedTimer
                .compose(takeUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timer::set, new ErrorLogger("remote support timer"));

        // Only the first click in each one-second window passes, so block followed by permit half
        // a second later sends only the block request.
        clickSubject
                .throttleFirst(1, TimeUnit.SECONDS)
                .flatMap(toggle -> {
                    // Starts as false, so any code other than CLICK_PERMIT is treated as a block
                    // request.
                    boolean allowSupport = false;
                    switch (toggle) {
                        case CLICK_BLOCK:
                            allowSupport = false;
                            break;

                        case CLICK_PERMIT:
                            allowSupport = true;
                            break;
                    }

                    User.Support supportData = new User.Support(allowSupport);
                    return Services.userServiceObservable(prefs)
                            .flatMap(service -> service.updateSupport(userId, supportData));
                })
                .compose(de.cyrazo.homecontrol.rxutil.T.networkErrors())
                .compose(takeUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if (status.success) {
                        if (consumer != null) {
                            consumer.updated();
                        }
                    } else {
                        de.cyrazo.homecontrol.C.logD("errors " + status.errors);
                    }
                }, new ErrorLogger("remote support update"));
    }

    public void onBlockClick() {
        clickSubject.onNext(CLICK_BLOCK);
    }

    public void onPermitClick() {
        clickSubject.onNext(CLICK_PERMIT);
    }

    /**
     * Package-static so ProfileViewModel can show the same countdown. Each call builds its own
     * formatter because SimpleDateFormat is not thread-safe.
     */
    static Observable<String> supportTimer(String userId, RxSharedPreferences prefs) {
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        // switchMap drops the previous support stream when the service emits again, and the inner
        // switchMap does the same for each new support result.
        return Services.userServiceObservable(prefs)
                .switchMap(service -> service.getSupport(userId)
                        .switchMap(support -> {
                            // determine what to show from the support data
                            if (!support.allowRemoteAccess) {
                                return Observable.just(App.get().getString(R.string.remote_support_off));
                            } else {
                                // The first tick fires at once, so the countdown shows without a
                                // one-second delay.
                                return Observable
                                        .interval(0, 1, TimeUnit.SECONDS)
                                        .map(tick -> {
                                            try {
                                                // supportGrantTime is read as the moment support
                                                // ends and is parsed again on every tick.
                                                return dateFormatter.parse(support.supportGrantTime);
                                            } catch (ParseException e) {
                                                // An unparseable time becomes "now", which gives
                                                // zero seconds remaining and ends the countdown at
                                                // once.
                                                return new Date();
                                            }
                                        })
                                        .map(supportEnd -> {
                                            Date now = new Date();
                                            long remaining = supportEnd.getTime() - now.getTime();
                                            // Milliseconds are truncated to whole seconds, so 1500
                                            // ms gives 1.
                                            return remaining / 1000;
                                        })
                                        .takeUntil(remaining -> remaining <= 0)
                                        .map(remaining -> {
                                            // takeUntil passes the first value of zero or less and
                                            // then completes, so the off text is always the last
                                            // item shown.
                                            if (remaining <= 0) {
                                                return App.get().getString(R.string.remote_support_off);
                                            } else {
                                                // Splits the seconds into minutes and seconds, so
                                                // 125 shows as "02:05". Minutes above 99 print as
                                                // three digits, for example 6000 gives "100:00".
                                                return new StringBuilder()
                                                        .append(String.format(Locale.getDefault(), "%02d", remaining / 60))
                                                        .append(":")
                                                        .append(String.format(Locale.getDefault(), "%02d", remaining % 60))
                                                        .toString();
                                            }
                                        });
                            }
                        }))
                .compose(de.cyrazo.homecontrol.rxutil.T.networkErrors());
    }


    public interface Consumer {
        void updated();
    }
}
