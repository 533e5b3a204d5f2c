/*
 * Loads a user's addresses and serves them to the list view, either for editing or, when an
 * address subject is passed, for picking one. Each refresh, from a swipe or from a removed child
 * path, reloads the list of links, fetches every address in parallel and zips the results into one
 * list. That list is replayed to each view that subscribes. A click either opens the editor or
 * publishes the choice and dismisses the screen.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.cyrazo.dcloud.restful.core.Address;
import de.cyrazo.dcloud.restful.core.NamedInfoLocation;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.traversal.TraversalListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class AddressListViewModel extends PreferenceViewModel<AddressListViewModel.Consumer> implements TraversalListener {

    final public ObservableBoolean refreshing = new ObservableBoolean(false);

    /**
     * Each onNext, from the swipe listener or onChildPathRemoved, is handed to T.refresh to reload
     * the list.
     */
    private final PublishSubject<Void> refresher = PublishSubject.create();
    private final Observable<List<Address.Data>> addressServiceObservable;

    public final String userId;
    /**
     * Non-null switches the screen to picking: clicks publish to it, and a no-address entry leads
     * the list.
     */
    public final BehaviorSubject<NamedInfoLocation> addressSubject;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public interface Consumer {
        void dismiss();

        void editAddress(String userId, String addressKey, BehaviorSubject<NamedInfoLocation> addressSubject);
    }


    public AddressListViewModel(String containerId, SharedPreferences prefs, String userId,
                                BehaviorSubject<NamedInfoLocation> addressSubject) {
        super(containerId, prefs);

        this.userId = userId;
        this.addressSubject = addressSubject;
        refreshListener = () -> {
            C.logD("Refreshing the address list");
            refresher.onNext(null);
        };

        // The chain is built once here; replay(1).autoConnect starts it with the first subscriber
        // and hands later ones the latest list until takeUntilDestroy ends it.
        addressServiceObservable = Services.addressServiceObservable(this.prefs)
                .compose(T.refresh(refresher))
                .compose(T.latest((addressService) -> addressService.getAddresses(userId)
                                .flatMap((data) -> {
                                    List<Observable<Address.Data>> addressDataList = new ArrayList<>();
                                    // Each link's href is reduced to an id and fetched on its own,
                                    // so n links mean n address requests.
                                    for (NamedInfoLocation namedInfoLocation : data.items) {
                                        addressDataList.add(
                                                addressService.getAddress(userId, Address.Data.id(namedInfoLocation.href)));
                                    }
                                    // zip over no sources completes without emitting; one null
                                    // source, dropped below, makes it emit the (empty) list.
                                    if (addressDataList.isEmpty()) {
                                        addressDataList.add(Observable.<Address.Data>just(null));
                                    }
                                    // zip waits for one item from every request, then keeps only
                                    // Address.Data objects, which also drops the null placeholder;
                                    // two links give a list of two, or three with the leading
                                    // no-address entry.
                                    return Observable.zip(addressDataList, (objects) -> {
                                        List<Address.Data> addressesData = new ArrayList<>();
                                        for (Object o : objects) {
                                            if (o instanceof Address.Data) {
                                                addressesData.add((Address.Data) o);
                                            }
                                        }

                                        if (addressSubject != null) {
                                            // The entry has a name but no href, so picking it
                                            // publishes a location with a null href.
                                            Address.Data noAddress = new Address.Data();
                                            noAddress.name = App.get().getString(R.string.home_control_no_address_label);
                                            addressesData.add(0, noAddress);
                                        }
                                        return addressesData;
                                    });
                                })
                )
        )
                .doOnNext((data) -> {
                    // Ends with the indicator off once a list arrives; the true-then-false pair
                    // notifies bound views even when it was already off.
                    refreshing.set(true);
                    refreshing.set(false);
                })
                .compose(T.networkErrors())
                .compose(takeUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1)
                .autoConnect();
    }


    /**
     * Turns the refresh indicator on in a later main-thread turn instead of synchronously, unless a
     * list comes first (such as the one replayed to a view bound again). Each caller's subscription
     * ends on unbind.
     */
    public Observable<List<Address.Data>> addressServiceObservable() {
        Observable.timer(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(addressServiceObservable)
                .subscribe(aLong -> refreshing.set(true), new ErrorLogger());
        return addressServiceObservable.compose(takeUntilUnbind());
    }

    public void onAddAddress() {
        if (consumer != null) {
            // A null key asks the editor for a new address; the subject is passed on so the new
            // address can be published too.
            consumer.editAddress(userId, null, addressSubject);
        }
    }

    public void onAddressClick(Address.Data address) {
        if (consumer == null) {
            return;
        }

        // Without a subject the click opens the editor for the id taken from the href; with one,
        // the address is published and the screen closed.
        if (addressSubject == null) {
            consumer.editAddress(userId, Address.Data.id(address.href), null);
        } else {
            NamedInfoLocation namedInfoLocation = new NamedInfoLocation();
            namedInfoLocation.name = address.name;
            namedInfoLocation.href = address.href;
            addressSubject.onNext(namedInfoLocation);

            consumer.dismiss();
        }
    }


    @Override
    public void onChildPathRemoved() {
        // A removed child path triggers the same reload as a swipe.
        refresher.onNext(null);
    }
}
