/*
 * Shows the user's SMS balance and whether the cyrazo gateway is in use, and passes buy, journal
 * and gateway clicks to the bound Consumer. Both values are loaded through the SMS service with
 * refresher composed in. Each load keeps its latest result for later subscribers and delivers it
 * on the main thread. A swipe and the removal of a child screen both push into the same refresher.
 * Clicks go through a throttled subject, and nothing happens while no consumer is bound.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.traversal.TraversalListener;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Shows the SMS balance and whether the cyrazo gateway is active, and routes buy, journal and
 * gateway clicks to the consumer.
 */
public class SMSViewModel extends PreferenceViewModel<SMSViewModel.Consumer> implements TraversalListener {
    public final ObservableField<String> balance = new ObservableField<>();
    public final ObservableBoolean gatewayIsCyrazo = new ObservableBoolean(true);

    private static final int CLICK_BUY = 1;
    private static final int CLICK_JOURNAL = 2;
    private static final int CLICK_GATEWAY = 3;

    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    private final PublishSubject<Void> refresher = PublishSubject.create();
    private final PublishSubject<Integer> clickSubject  = PublishSubject.create();

    public final String userId;
	public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public SMSViewModel(String name, SharedPreferences preferences, String userId) {
        super(name, preferences);
        this.userId = userId;
		refreshListener = () -> refresher.onNext(null);

        // Each balance result also ends the spinner by setting it true and then false, so
        // listeners always see the change to false.
        Services.smsServiceObservable(prefs)
                .compose(T.refresh(refresher))
                .compose(T.latest(el -> el.getSMSBalance(userId)))
                .compose(T.networkErrors())
                .compose(this.takeUntilDestroy())
                .replay(1)
                .autoConnect()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(e -> {
                    refreshing.set(true);
                    refreshing.set(false);
                })
                .subscribe((data) -> balance.set(data.balance.toString()), (e) -> C.logE(e, "sms balance"));

        Services
                .smsServiceObservable(prefs)
                .compose(T.refresh(refresher))
                .compose(T.latest(el -> el.getGateway(userId)))
                .compose(T.networkErrors())
                .compose(this.takeUntilDestroy())
                .replay(1)
                .autoConnect()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gateway -> gatewayIsCyrazo.set(!gateway.customActive), e -> C.logE(e, "sms gateway is cyrazo"));

        clickSubject
            .compose(this.takeUntilDestroy())
            // Ignore repeated clicks within one second
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(integer -> {
                // Clicks made while no consumer is bound are dropped, not queued. Ids that match
                // no case are ignored.
                if (consumer != null) {
                    switch (integer) {
                        case CLICK_BUY:
                            consumer.buyPackage();
                            break;
                        case CLICK_JOURNAL:
                            consumer.showJournal(userId);
                            break;
                        case CLICK_GATEWAY:
                            consumer.showGatewayDetails(userId);
                            break;
                    }
                }
            }, e -> C.logE(e, "sms click subject"));
    }

	@Override
	public void onChildPathRemoved() {
		// Uses the same refresher as a swipe, so returning from a child screen such as the journal
		// or gateway details refreshes the balance and gateway flag the same way.
		refresher.onNext(null);
	}

	public void onBuyClick() {
        clickSubject.onNext(CLICK_BUY);
    }

    public void onJournalClick() {
        clickSubject.onNext(CLICK_JOURNAL);
    }

    public void onGatewayClick() {
        clickSubject.onNext(CLICK_GATEWAY);
    }

    public interface Consumer {
        void buyPackage();
        void showJournal(String userId);
        void showGatewayDetails(String userId);
    }
}
