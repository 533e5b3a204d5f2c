/*
 * Holds the bindable header state that widget view models share: text fields, icon resource ids,
 * reveal settings, status overlay, disabled and busy flags, and a short-lived error message.
 * Subclasses override the empty click handlers. setErrorToast shows an error and hides it five
 * seconds later with an Rx timer, so only the newest error decides when the message disappears.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * Common view model for all widget types.
 */
public class WidgetHeaderViewModel {

    /**
     * Leaves every field at its initializer default.
     */
    public WidgetHeaderViewModel() {
        // defaults
    }

    public WidgetHeaderViewModel(String name, int iconId) {
        this.name.set(name);
        this.icon.set(iconId);
    }

    @NonNull
    public final ObservableField<String> name = new ObservableField<>("");
    @NonNull
    public final ObservableField<String> location = new ObservableField<>("");
    @NonNull
    public final ObservableField<String> sensor = new ObservableField<>("");
    public final ObservableInt icon = new ObservableInt(0);
    public final ObservableInt revealIconOff = new ObservableInt(0);
    public final ObservableInt revealIconOn = new ObservableInt(0);
    public final ObservableInt revealValue = new ObservableInt(50);
    public final ObservableBoolean useRevealIcon = new ObservableBoolean(false);
    @NonNull
    public final ObservableField<String> statusOverlayMessage = new ObservableField<>("");
    public final ObservableInt statusOverlayIcon = new ObservableInt(0);
    public final ObservableBoolean hasStatusOverlayMessage = new ObservableBoolean(false);

    public final ObservableBoolean disabled = new ObservableBoolean(false);
    public final ObservableBoolean ongoingOperation = new ObservableBoolean(false);

    @NonNull
    public final ObservableField<String> errorMessage = new ObservableField<>("");
    public final ObservableBoolean hasErrorMessage = new ObservableBoolean(false);

    private Runnable customHeaderClickListener;

    /**
     * Hide timer from the latest setErrorToast call, or null before the first error.
     */
    private Subscription errorMessageTimer;

    /**
     * Resolves the string resource, then logs it together with the throwable before showing it.
     */
    void setErrorToast(int errorMessageResName, Throwable throwable){
        String errorMessage = App.get().getString(errorMessageResName);
        C.logE(throwable, errorMessage);
        this.errorMessage.set(errorMessage);
        this.hasErrorMessage.set(true);

        // Cancelling the earlier timer stops an old error from hiding a newer one too soon. For
        // errors at 0s and 3s, the message hides at 8s, not 5s.
        if (errorMessageTimer != null) {
            errorMessageTimer.unsubscribe();
        }
        // Only hasErrorMessage is reset when the timer fires, so errorMessage keeps its last text.
        // ErrorLogger receives any failure from the timer.
        errorMessageTimer = Observable.timer(5, TimeUnit.SECONDS)
                .subscribe(aLong -> hasErrorMessage.set(false), new ErrorLogger());
    }

    /**
     * Empty hooks that subclasses override to react to clicks.
     */
    public void onHeaderClick() {
    }

    public void onHeaderIconClick(@NonNull ImageView view) {

    }

    public void onStatusErrorClick()
    {
    }
}
