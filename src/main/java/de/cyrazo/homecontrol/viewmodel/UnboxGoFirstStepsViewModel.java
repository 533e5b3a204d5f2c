/*
 * Runs a first-steps pager. Next and previous clicks move the page between 0 and 4. A done click
 * either ends or just dismisses the dialog, depending on the page. On bind it follows the
 * consumer's gateway online stream, which enables the second step and picks the step-one text;
 * unbind cancels that subscription.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;

import rx.Observable;
import rx.subscriptions.SerialSubscription;

public class UnboxGoFirstStepsViewModel extends PreferenceViewModel<UnboxGoFirstStepsViewModel.Consumer> {

    /**
     * Current pager page, kept within 0..4 by the click handlers.
     */
    public final ObservableInt page = new ObservableInt(0);
    public final ObservableBoolean secondStepAllowed = new ObservableBoolean(false);

    public final ObservableField<String> step1Text = new ObservableField<>("");

    /**
     * Holds the gateway status subscription; it is replaced after unbind because an unsubscribed
     * SerialSubscription would at once unsubscribe anything set on it later.
     */
    private SerialSubscription statusSubscription = new SerialSubscription();

    public UnboxGoFirstStepsViewModel(String namespace, SharedPreferences prefs) {
        super(namespace, prefs);
    }

    public void unregisterUuid() {
        this.prefs.getString("unbox_user_id").delete();
    }

    /**
     * Emits the current page first, then each change, until unbind.
     */
    public Observable<Integer> page() {
         return RxDataBinding.create(page)
                .startWith(page)
                .compose(takeUntilUnbind())
                .map(ObservableInt::get);
    }

    @Override
    public void bind(Consumer consumer) {
        super.bind(consumer);

        Resources res = App.get().getResources();

        Observable<Boolean> statusObs = consumer.gatewayIsOnlineObs();
        // With a null stream, secondStepAllowed and step1Text keep whatever values they had
        // before.
        if (statusObs != null) {
            statusSubscription.set(statusObs.subscribe(
                    online -> {
                        secondStepAllowed.set(online);
                        if (online) {
                            step1Text.set(res.getString(R.string.unbox_step_1_online));
                        } else {
                            step1Text.set(res.getString(R.string.unbox_step_1_offline));
                        }
                    },
                    new ErrorLogger()
            ));
        }
    }

    @Override
    public void unbind() {
        super.unbind();
        statusSubscription.unsubscribe();
        statusSubscription = new SerialSubscription();
    }

    public void onNextClick() {
        // Clamped at the last page, so from 4 it stays 4; onPrevClick stops at 0 in the same way.
        page.set(Math.min(page.get() + 1, 4));
    }

    public void onPrevClick() {
        page.set(Math.max(page.get() - 1, 0));
    }

    public void onDoneClick() {
        // Page 0 only dismisses; any later page ends the dialog through endDialog.
        if (page.get() > 0) {
            consumer.endDialog();
        } else {
            consumer.justDismiss();
        }
    }

    public interface Consumer {
        void justDismiss();
        void endDialog();
        Observable<Boolean> gatewayIsOnlineObs();
    }
}
