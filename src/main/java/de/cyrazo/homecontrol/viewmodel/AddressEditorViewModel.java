/*
 * Edits one postal address of a user, or creates one when no address id is given, through the
 * address service reached from the stored preferences. The constructor fills the bound fields
 * once. A new address gets blank fields and the country from the user's own record; an existing
 * one gets the stored values. It then wires the validation that the save action depends on. Save
 * and remove run from the toolbar and report through the Consumer; failures raise error with a
 * message for five seconds. When an address subject is passed in, a saved or chosen address is
 * also published to it, so a picking screen can read the result.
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

import com.annimon.stream.Stream;

import de.cyrazo.dcloud.restful.core.Address;
import de.cyrazo.dcloud.restful.core.NamedInfoLocation;
import de.cyrazo.dcloud.restful.core.Status;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.ui.util.SpinnerSelection;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

public class AddressEditorViewModel extends PreferenceViewModel<AddressEditorViewModel.Consumer> implements ToolbarMenuHandler {

    /**
     * Name, zip code and city start null and get their text in the constructor or when the stored
     * address arrives; street and number start empty and are not validated.
     */
    public final ObservableField<String> name = new ObservableField<>();
    /**
     * The three validity flags start true so no field is marked before the user has typed;
     * validForm starts false and turns true only through setupValidation or forceCheck.
     */
    public final ObservableBoolean nameValid = new ObservableBoolean(true);
    public final ObservableField<String> street = new ObservableField<>("");
    public final ObservableField<String> number = new ObservableField<>("");
    public final ObservableField<String> zipCode = new ObservableField<>();
    public final ObservableBoolean zipCodeValid = new ObservableBoolean(true);
    public final ObservableField<String> city = new ObservableField<>();
    public final ObservableBoolean cityValid = new ObservableBoolean(true);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean validForm = new ObservableBoolean(false);
    public final ObservableBoolean error = new ObservableBoolean(false);
    public final ObservableField<String> errorMessage = new ObservableField<>("");

    /**
     * Its position indexes both countries and countryCodes; save reads the code at this position.
     */
    public final SpinnerSelection countryListener = new SpinnerSelection();

    private final String userId;
    /**
     * Null means a new address: the constructor blanks the fields, save calls createAddress and
     * the remove action is hidden.
     */
    private final String addressId;
    /**
     * When present, save publishes the saved name with the href returned by the service, and
     * onNoAddressClick publishes an empty location.
     */
    private final BehaviorSubject<NamedInfoLocation> addressSubject;

    public final boolean hasNoAddressButton;
    /**
     * countries and countryCodes are parallel arrays from the same call, so the display name at
     * index i belongs to the code at index i.
     */
    public final CharSequence[] countries;
    private final CharSequence[] countryCodes;


    public interface Consumer {
        /**
         * Removal goes ahead once for each item the returned observable emits; if it completes
         * without emitting, nothing is deleted.
         */
        Observable<Void> confirmRemoval(String address);

        void onAddressRemoved();

        void onSave();
    }


    public AddressEditorViewModel(String containerId, SharedPreferences prefs, String userId, String addressId,
                                  BehaviorSubject<NamedInfoLocation> addressSubject) {
        super(containerId, prefs);
        this.userId = userId;
        this.addressId = addressId;
        this.addressSubject = addressSubject;
        hasNoAddressButton = addressSubject != null;

        // Row 0 holds the display names and row 1 the codes.
        final CharSequence[][] countryData = RegistrationViewModel.generateCountryList();
        countries = countryData[0];
        countryCodes = countryData[1];

        if (addressId == null) {
            name.set("");
            zipCode.set("");
            street.set("");
            number.set("");
            city.set("");
            // first() stops after the first user data; if no code equals the user's country, the
            // spinner position stays where it is.
            Services.userServiceObservable(this.prefs)
                    .compose(T.latest((userService) -> userService.getUser(userId)))
                    .first()
                    .subscribe(data -> {
                        for (int i = 0; i < countryCodes.length; i++) {
                            if (countryCodes[i].equals(data.country)) {
                                countryListener.position.set(i);
                                break;
                            }
                        }
                    }, e -> C.logE(e, "address editor user address data"));
        } else {
            // first() fills the form once, so later emissions of the service do not overwrite what
            // the user has typed.
            Services.addressServiceObservable(this.prefs)
                    .compose(T.latest((addressService -> addressService.getAddress(userId, addressId))))
                    .first()
                    .subscribe(data -> {
                        name.set(data.name);
                        street.set(data.street);
                        number.set(data.number);
                        zipCode.set(data.zipCode);
                        city.set(data.city);

                        // The first code equal to the stored country wins, and an unknown country
                        // leaves the position untouched.
                        for (int i = 0; i < countryCodes.length; i++) {
                            if (countryCodes[i].equals(data.country)) {
                                countryListener.position.set(i);
                                break;
                            }
                        }
                    }, e -> C.logE(e, "address editor address data"));
        }

        setupValidation();
    }

    @Override
    public void setMenu(Menu menu) {
        // isEmpty covers both null and "", the same check the remove branch uses.
        if (TextUtils.isEmpty(addressId)) {
            menu.findItem(R.id.action_remove).setVisible(false);
        }
    }

    @Override
    public boolean onToolbarMenuItemClickListener(MenuItem item) {
        // Without a consumer no item is handled and false is returned.
        if (consumer != null) {
            switch (item.getItemId()) {
                case R.id.action_save:
                    // Checks name, zip code and city as they are now, so that fields the user
                    // never touched are validated too.
                    forceCheck();
                    // An invalid form leaves the item as it is and still returns true, so the
                    // click counts as handled; the flags set by forceCheck show which fields are
                    // missing.
                    if (validForm.get()) {
                        // The progress layout replaces the item until onNext or onError puts the
                        // plain item back; onCompleted leaves it alone.
                        MenuItemCompat.setActionView(item, R.layout.menu_item_progress);

                        Address address = new Address();
                        address.name = name.get();
                        address.street = street.get();
                        address.number = number.get();
                        address.zipCode = zipCode.get();
                        address.city = city.get();
                        // The spinner position indexes countryCodes directly, so it must lie
                        // between 0 and countryCodes.length - 1.
                        address.country = countryCodes[countryListener.position.get()].toString();

                        Observer<Void> saveObserver = new Observer<Void>() {
                            @Override
                            public void onCompleted() {
                                // do nothing
                            }

                            @Override
                            public void onError(Throwable e) {
                                MenuItemCompat.setActionView(item, null);

                                C.logE(e, "address save");
                                error.set(true);
                                errorMessage.set(App.get().getString(R.string.error_save));

                                // error drops back to false five seconds later on the main thread,
                                // which hides the message again.
                                Observable.timer(5, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(aLong -> error.set(false), new ErrorLogger());
                            }

                            @Override
                            public void onNext(Void aVoid) {
                                MenuItemCompat.setActionView(item, null);

                                if (consumer != null) {
                                    consumer.onSave();
                                }
                            }
                        };

                        Services.addressServiceObservable(prefs)
                                .compose(T.latest((addressService) -> {
                                    // The same Address body goes to createAddress when addressId
                                    // is null and to updateAddress otherwise.
                                    Observable<Status> observable = (addressId == null)
                                            ? addressService.createAddress(userId, address) :
                                            addressService.updateAddress(userId, addressId, address);

                                    return observable
                                            .map(status -> {
                                                // A Status with success false becomes an exception
                                                // whose message joins its errors with ", ", for
                                                // example "a, b", so it ends in onError rather than
                                                // onNext.
                                                if (status.success) {
                                                    if (addressSubject != null) {
                                                        NamedInfoLocation namedInfoLocation = new NamedInfoLocation();
                                                        namedInfoLocation.name = address.name;
                                                        // The href comes from the returned status, so for a
                                                        // new address the subscriber gets the link of the
                                                        // record just created.
                                                        namedInfoLocation.href = status.href;
                                                        addressSubject.onNext(namedInfoLocation);
                                                    }
                                                    // The result carries no data; only the single onNext
                                                    // matters to the observer.
                                                    return (Void)null;
                                                } else {
                                                    throw new RuntimeException(TextUtils.join(", ", status.errors));
                                                }
                                            });
                                }))
                                .compose(T.networkErrors())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(saveObserver);
                    }
                    return true;

                case R.id.action_remove:
                    // With no stored address there is nothing to delete, so the click is reported
                    // as not handled.
                    if (TextUtils.isEmpty(addressId)) {
                        return false;
                    }

                    MenuItemCompat.setActionView(item, R.layout.menu_item_progress);

                    // Before deleting, the gateways are checked: the address counts as in use when
                    // any gateway's address link resolves to addressId. Only the first gateway
                    // list is checked.
                    Observables.gateways(prefs, Observable.never())
                            .map(data -> (Stream.of(data).map((gw) -> {
                                // Gateways without an address link map to "-" instead of being
                                // passed to Address.Data.id.
                                if (gw == null || gw.address == null || gw.address.href == null) {
                                    return "-";
                                }
                                return Address.Data.id(gw.address.href);
                            }).filter((addr) -> addr.equals(addressId)).count() > 0))
                            .take(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap((gwRef) -> {
                                // A referenced address never reaches the confirmation or the
                                // service; a failed Status carrying the marker error is built
                                // locally and handled below like a server failure.
                                if (gwRef) {
                                    Status status = new Status();
                                    status.success = false;
                                    status.errors = new ArrayList<>();
                                    status.errors.add("android-app-error-address-referenced");
                                    return Observable.just(status);
                                } else {
                                    // Only after the consumer confirms is the address service
                                    // fetched and deleteAddress called with the user and address
                                    // ids.
                                    return consumer.confirmRemoval(name.get())
                                            .flatMap((v) -> Services.addressServiceObservable(prefs))
                                            .flatMap((addressService) ->
                                                    addressService.deleteAddress(userId, addressId));
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((status) -> {
                                // On success the consumer is told; the progress view is put back
                                // only when the stream completes or fails.
                                if (status.success) {
                                    if (consumer != null) {
                                        consumer.onAddressRemoved();
                                    }
                                } else {
                                    error.set(true);

                                    // The marker error set above selects the referenced message,
                                    // and any other failure shows the generic save error; for
                                    // example errors ["android-app-error-address-referenced"]
                                    // gives address_editor_error_referenced.
                                    boolean gwRef = Stream.of(status.errors)
                                            .filter((e) -> e.equals("android-app-error-address-referenced"))
                                            .count() > 0;
                                    errorMessage.set(gwRef
                                            ? App.get().getString(R.string.address_editor_error_referenced)
                                            : App.get().getString(R.string.error_save));

                                    Observable.timer(5, TimeUnit.SECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(aLong -> error.set(false), new ErrorLogger());
                                }
                            }, (e) -> {
                                // Errors reset the item and are logged without raising the error
                                // flag.
                                MenuItemCompat.setActionView(item, null);
                                C.logE(e, "address removal");
                            }, () -> MenuItemCompat.setActionView(item, null));
                    return true;
            }
        }

        return false;
    }

    /**
     * Chooses no address: an empty location with neither name nor href goes to the subject, then
     * the consumer is told as after a save.
     */
    public void onNoAddressClick() {
        if (addressSubject != null) {
            NamedInfoLocation namedInfoLocation = new NamedInfoLocation();
            addressSubject.onNext(namedInfoLocation);
        }

        if (consumer != null) {
            consumer.onSave();
        }
    }

    private void setupValidation() {
        // Each of the three fields gets the same pipeline: change emissions are debounced,
        // numbered by zipping with a range so the first can be told apart, and turned into the
        // field's validity flag.
        RxDataBinding.create(name)
                .compose(T.debounce())
                .zipWith(Observable.range(0, Integer.MAX_VALUE),
                        (field, integer) -> new Pair<>(field.get(), integer == 0))
                .subscribe(fieldAndFirst -> {
                    if (fieldAndFirst.second) {
                        nameValid.set(false);
                    } else {
                        nameValid.set(true);
                    }
                    // This line overrides whichever value the branch above set, so the flag ends
                    // true only for non-null text with a non-whitespace character: "  " has
                    // trimmed length 0 and gives false, " 12 " has 2 and gives true.
                    nameValid.set(fieldAndFirst.first != null && TextUtils.getTrimmedLength(fieldAndFirst.first) > 0);
                }, new ErrorLogger());

        RxDataBinding.create(zipCode)
                .compose(T.debounce())
                .zipWith(Observable.range(0, Integer.MAX_VALUE),
                        (field, integer) -> new Pair<>(field.get(), integer == 0))
                .subscribe(fieldAndFirst -> {
                    if (fieldAndFirst.second) {
                        zipCodeValid.set(false);
                    } else {
                        zipCodeValid.set(true);
                    }
                    zipCodeValid.set(fieldAndFirst.first != null && TextUtils.getTrimmedLength(fieldAndFirst.first) > 0);
                }, new ErrorLogger());

        // Here the numbering comes before debounce, so emissions the debounce drops still count
        // toward the index.
        RxDataBinding.create(city)
                .zipWith(Observable.range(0, Integer.MAX_VALUE),
                        (field, integer) -> new Pair<>(field.get(), integer == 0))
                .compose(T.debounce())
                .subscribe(fieldAndFirst -> {
                    if (fieldAndFirst.second) {
                        cityValid.set(false);
                    } else {
                        cityValid.set(true);
                    }
                    cityValid.set(fieldAndFirst.first != null && TextUtils.getTrimmedLength(fieldAndFirst.first) > 0);
                }, new ErrorLogger());

        // validForm is recomputed whenever any flag changes; for example a valid name and city
        // with an empty zip code give false.
        new PropertyChangedUtil(observable -> validForm.set(nameValid.get() && zipCodeValid.get() && cityValid.get()))
                .addTo(nameValid, zipCodeValid, cityValid);
    }

    /**
     * Sets the three flags and validForm from the current values at once, with the check of
     * setupValidation.
     */
    private void forceCheck() {
        nameValid.set(name.get() != null && TextUtils.getTrimmedLength(name.get()) > 0);
        zipCodeValid.set(zipCode.get() != null && TextUtils.getTrimmedLength(zipCode.get()) > 0);
        cityValid.set(city.get() != null && TextUtils.getTrimmedLength(city.get()) > 0);
        // validForm is set directly here so the save branch reads the result at once, without
        // relying on the flag listeners.
        validForm.set(nameValid.get() && zipCodeValid.get() && cityValid.get());
    }
}
