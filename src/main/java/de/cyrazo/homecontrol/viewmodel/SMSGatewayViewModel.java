/*
 * Loads the user's SMS gateway setting, lets the user pick the cyrazo or a custom gateway with a
 * URL, sends a test SMS, and saves changes from the toolbar. The loaded values are kept in
 * customActive and customUrl, so a save can tell whether anything changed. Option and test clicks
 * pass through one throttled subject and run on the main thread. setupValidation() derives
 * urlValid, testEnabled and validForm from the bound fields. The save handler reads validForm
 * before sending an update.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.cyrazo.dcloud.restful.core.SMS;
import de.cyrazo.dcloud.restful.core.Status;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Edits whether SMS go through the cyrazo gateway or a custom URL, sends a test SMS, and saves the
 * choice through the toolbar's save item.
 */
public class SMSGatewayViewModel extends PreferenceViewModel<SMSGatewayViewModel.Consumer> implements ToolbarMenuHandler {
    public final ObservableBoolean gatewayIsCyrazo = new ObservableBoolean(true);
    public final ObservableField<String> url = new ObservableField<>("");
    public final ObservableBoolean urlValid = new ObservableBoolean(false);
    public final ObservableField<String> testPhoneNumber = new ObservableField<>();
    public final ObservableBoolean testEnabled = new ObservableBoolean(false);
    public final ObservableBoolean testing = new ObservableBoolean(false);
    public final ObservableBoolean validForm = new ObservableBoolean(false);
    public final ObservableBoolean error = new ObservableBoolean(false);
    public final ObservableField<String> errorString = new ObservableField<>("");

    /**
     * Click ids carried through clickSubject; they only need to differ from each other.
     */
    private static final int GATEWAY_CYRAZO = 1;
    private static final int GATEWAY_CUSTOM = 2;
    private static final int TEST_SMS = 3;

    /**
     * The last values loaded from the server, compared against the form when saving.
     */
    private boolean customActive;
    private String customUrl;
    private final PublishSubject<Integer> clickSubject = PublishSubject.create();

    public final String userId;

    public SMSGatewayViewModel(String name,
                               SharedPreferences preferences,
                               String userId
    ) {
        super(name, preferences);
        this.userId = userId;

        setupValidation();

        // replay(1) with autoConnect starts the load at once and keeps the latest gateway for any
        // later subscriber.
        Services
                .smsServiceObservable(prefs)
                .compose(T.latest(el -> el.getGateway(userId)))
                .compose(T.networkErrors())
                .compose(this.takeUntilDestroy())
                .replay(1)
                .autoConnect()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gateway -> {
                    customActive = gateway.customActive;
                    customUrl = gateway.customUrl;
                    gatewayIsCyrazo.set(!gateway.customActive);
                    // A null URL from the server becomes "", so the bound text field never holds
                    // null.
                    url.set(gateway.customUrl == null ? "" : gateway.customUrl);
                }, new ErrorLogger("sms gateway"));

        // Fetched once and captured by the click handlers below to turn error keys into messages.
        Resources res = App.get().getResources();

        clickSubject
                .compose(this.takeUntilDestroy())
                // To prevent double clicks
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    switch (id) {
                        case GATEWAY_CYRAZO:
                        case GATEWAY_CUSTOM:
                            gatewayIsCyrazo.set(id == GATEWAY_CYRAZO);
                            break;
                        case TEST_SMS:
                            // testEnabled is false while the phone number is null or blank, so
                            // such clicks send nothing.
                            if (!testEnabled.get()) {
                                return;
                            }
                            // The flag is cleared again in both the result handler and the error
                            // handler.
                            testing.set(true);
                            // take(1) uses just the current service instance, so each click sends
                            // exactly one test request.
                            Services.smsServiceObservable(prefs)
                                    .take(1)
                                    .flatMap(smsService -> smsService.testSMS(userId, new SMS.Test(testPhoneNumber.get())))
                                    .compose(T.networkErrors())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(status -> {
                                        testing.set(false);
                                        if (status.success) {
                                            error.set(false);
                                        } else {
                                            error.set(true);
                                            List<String> errors = new ArrayList<>();

                                            // Each error key from the server becomes one localized
                                            // line, and any unknown key becomes the generic
                                            // message. Two errors, blank number and invalid
                                            // gateway, give a two-line errorString.
                                            for (String s : status.errors) {
                                                switch (s) {
                                                case "cyrazo.form.errors.sms.gateway.testSMS.gateway.invalid":
                                                    errors.add(res.getString(R.string.sms_test_error_gateway_invalid));
                                                    break;
                                                case "cyrazo.form.errors.sms.gateway.testSMS.phoneNumber.blank":
                                                    errors.add(res.getString(R.string.sms_test_error_number_blank));
                                                    break;
                                                case "cyrazo.form.errors.sms.gateway.testSMS.phoneNumber.maxlength":
                                                    errors.add(res.getString(R.string.sms_test_error_number_long));
                                                    break;
                                                case "cyrazo.form.errors.sms.gateway.testSMS.phoneNumber.minlength":
                                                    errors.add(res.getString(R.string.sms_test_error_number_short));
                                                    break;
                                                case "cyrazo.form.errors.sms.gateway.testSMS.phoneNumber.invalid":
                                                    errors.add(res.getString(R.string.sms_test_error_number_invalid));
                                                    break;
                                                default:
                                                    errors.add(res.getString(R.string.sms_test_error_generic));
                                                }
                                            }
                                            errorString.set(TextUtils.join("\n", errors));
                                        }
                                    }, e -> {
                                        testing.set(false);
                                        error.set(true);
                                        errorString.set(res.getString(R.string.sms_test_error_generic));
                                        C.logE(e, "test sms");
                                    });
                            break;
                        default:
                            // unknown click id
                    }
                }, new ErrorLogger("sms gateway click subject"));
    }

    /**
     * This screen adds nothing to the menu; saving is handled in the click listener below.
     */
    @Override
    public void setMenu(final Menu menu) {
    }

    @Override
    public boolean onToolbarMenuItemClickListener(final MenuItem item) {
        switch (item.getItemId()) {
        case R.id.action_save:
            // customActive and gatewayIsCyrazo are opposites when the choice is unchanged, e.g. a
            // loaded custom gateway (true) with the custom option still picked (false); together
            // with the same URL, no request is sent.
            if (customActive != gatewayIsCyrazo.get() && TextUtils.equals(customUrl, url.get())) {
                // Nothing has changed
                if (consumer != null) {
                    consumer.onSave();
                }
            } else if (validForm.get()) {
                // The save item shows a progress view until the request answers; both observer
                // callbacks restore it.
                MenuItemCompat.setActionView(item, R.layout.menu_item_progress);
                Observer<Status> observer = new Observer<Status>() {
                    @Override
                    public void onCompleted() {
                        // Do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        MenuItemCompat.setActionView(item, null);
                        C.logE(e, "gateway save");
                        error.set(true);
                        // The error flag clears itself after five seconds.
                        Observable.timer(5, TimeUnit.SECONDS)
                                .subscribe(ticks -> error.set(false), new ErrorLogger());
                    }

                    @Override
                    public void onNext(Status status) {
                        MenuItemCompat.setActionView(item, null);
                        if (consumer != null) {
                            consumer.onSave();
                        }
                    }
                };
                // Update the gateway settings

                Services.smsServiceObservable(prefs)
                        .take(1)
                        .flatMap(smsService -> smsService.updateGateway(
                                userId,
                                new SMS.Gateway(!gatewayIsCyrazo.get(), url.get())
                        ))
                        .compose(T.networkErrors())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
            return true;
        default:
            // Other menu items are left for someone else to handle.
            return false;
        }
    }

    public void onCyrazoClick() {
        clickSubject.onNext(GATEWAY_CYRAZO);
    }

    public void onCustomClick() {
        clickSubject.onNext(GATEWAY_CUSTOM);
    }

    public void onTestSMSClick() {
        clickSubject.onNext(TEST_SMS);
    }

    /**
     * Each check trims the text, so a value of only spaces, such as "   ", counts as empty.
     */
    private void setupValidation() {
        // URL
        RxDataBinding.create(url)
                .compose(T.debounce())
                .subscribe(el -> {
                    // Setting true first means a false result still reaches listeners as a change,
                    // even when urlValid was already false.
                    urlValid.set(true);
                    urlValid.set(el.get() != null && TextUtils.getTrimmedLength(el.get()) > 0);
                }, new ErrorLogger());

        // Test SMS button
        RxDataBinding.create(testPhoneNumber)
                .compose(T.debounce())
                .subscribe(el -> testEnabled.set(el.get() != null && TextUtils.getTrimmedLength(el.get()) > 0), new ErrorLogger());

        // The cyrazo gateway needs no URL; a custom gateway is valid only with a non-blank URL.
        new PropertyChangedUtil(observable ->
                    validForm.set(gatewayIsCyrazo.get() || urlValid.get())
                )
                .addTo(gatewayIsCyrazo, urlValid);
    }

    /**
     * onSave is called after a successful update, or at once when nothing changed.
     */
    public interface Consumer {
        void onSave();
    }
}
