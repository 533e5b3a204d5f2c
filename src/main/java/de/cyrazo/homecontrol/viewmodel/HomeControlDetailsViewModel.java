/*
 * Backs the details screen of one home control gateway with data-bound fields and toolbar actions.
 * The constructor saves the current "home_control_id" preference in originalId and sets it to the
 * shown gateway; destroy writes the saved value back. A gateway stream, fetched again each time
 * refresher fires, keeps the gateway field, serial number, address label and external-access flag
 * up to date. bind starts the per-binding lookups for firmware, locations, sharers, online status
 * and local-network presence. The external-access toggle is enabled only when the ACL allows
 * control, the shown gateway is the one stored before this screen, and the local lookup reports it
 * active.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.f2prateek.rx.preferences.Preference;

import de.cyrazo.dcloud.restful.core.HomeControl;
import de.cyrazo.dcloud.restful.core.NamedInfoLocation;
import de.cyrazo.dcloud.restful.core.User;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.service.LocalConnectionService;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.v2.user.acl.UserACLItem;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.homecontrol.viewmodel.traversal.DelayedDetacher;
import de.cyrazo.homecontrol.viewmodel.traversal.TraversalListener;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.OperationCanceledException;
import de.cyrazo.mprm.core.fi.OperationFailedException;
import de.cyrazo.mprm.core.fi.gw.PortalManager;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class HomeControlDetailsViewModel extends PreferenceViewModel<HomeControlDetailsViewModel.Consumer>
        implements ToolbarMenuHandler, DelayedDetacher, TraversalListener {

    /**
     * Carries no data; each emission asks Observables.gateways and the FIM service chain to fetch
     * again. Child removal, a successful address update and a successful external-access save all
     * push to it.
     */
    private final PublishSubject<Void> refresher;
    private final Observable<UserACL> userACLObservable;

    public final ObservableBoolean online = new ObservableBoolean(true);
    public final ObservableField<String> error = new ObservableField<>("");
    public final ObservableField<String> address = new ObservableField<>("");
    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableField<String> locations = new ObservableField<>("");
    public final ObservableField<String> sharers = new ObservableField<>("");
    public final ObservableField<String> serialNumber = new ObservableField<>("");
    public final ObservableField<String> firmwareVersion = new ObservableField<>("");
    public final ObservableBoolean isOwner = new ObservableBoolean(false);
    public final ObservableBoolean externalAccess = new ObservableBoolean(true);
    public final ObservableBoolean externalAccessToggleEnabled = new ObservableBoolean(false);
    public final ObservableBoolean externalAccessSaving = new ObservableBoolean(false);

    /**
     * The selected id from before this screen overwrote the preference. destroy restores it, and
     * comparing against it tells whether the shown gateway is the one already selected.
     */
    private final String originalId;
    /**
     * Starts at false so the combineLatest for the toggle can emit before the local-network lookup
     * in bind answers.
     */
    private final BehaviorSubject<Boolean> sameNetworkSubject = BehaviorSubject.create(false);

    private Menu menu;
    private Gateway gateway;
    private Observable<FIMService> serviceObservable;
    private Observable<Void> deleteGatewayObservable;
    private final Observable<WidgetGroups> widgetGroups;
    private Observable<EventData> eventStream;

    public HomeControlDetailsViewModel(String key, SharedPreferences prefs, Gateway gateway, Observable<WidgetGroups> widgetGroups, Observable<UserACL> userACLObservable, Observable<EventData> eventStream) {
        super(key, prefs);
        this.refresher = PublishSubject.create();
        this.userACLObservable = userACLObservable;
        sameNetworkSubject.onNext(false);
        // Must be read before the next line overwrites it, or destroy would restore the shown
        // gateway's id instead of the previous one.
        originalId = this.prefs.getString("home_control_id").get();
        this.prefs.getString("home_control_id").set(gateway.homeControl.gatewayId);
        this.gateway = gateway;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
        // Compared literally with "owner"; any other role, including null, leaves the flag false.
        isOwner.set("owner".equals(gateway.homeControl.role));
        // Each emission of the list is searched for the entry with the same gatewayId. A gateway
        // that no longer appears makes the map throw IllegalArgumentException into the stream.
        Observable<Gateway> gatewayObservable = Observables.gateways(this.prefs, refresher)
                .map(gateways -> {
                    for (Gateway item : gateways) {
                        if (item.homeControl.gatewayId.equals(gateway.homeControl.gatewayId)) {
                            return item;
                        }
                    }
                    throw new IllegalArgumentException("missing gateway");
                })
                .startWith(gateway)
                .compose(takeUntilDestroy())
                .compose(T.networkErrors())
                .observeOn(AndroidSchedulers.mainThread());
        // Replaces the gateway field on every emission. addressLabel, toggleExternalAccess and the
        // removal code read this field, so they see the latest fetched copy.
        gatewayObservable.subscribe(gw -> {
            this.gateway = gw;
            externalAccess.set(gw.homeControl.externalAccess);
            serialNumber.set(gw.homeControl.gatewayId);
            address.set(addressLabel());
        }, new ErrorLogger("gateway details"));
        // External access UI gating
        Observable.combineLatest(
                gatewayObservable,
                userACLObservable,
                sameNetworkSubject,
                (gw, acl, sameNetwork) ->
                        acl.allowed(UserACLItem.centralUnitExternalAccess, UserACLType.control) &&
                                gw.homeControl.gatewayId.equals(originalId) &&
                                sameNetwork
        ).compose(takeUntilDestroy())
                .subscribe(externalAccessToggleEnabled::set, new ErrorLogger("external access"));
        // Used twice in bind, for the portal manager and for the primary group. This service has
        // its own cookie persistor, separate from the "delete" one that removal uses.
        serviceObservable = Observables.fimService(this.prefs, new SharedPrefsCookiePersistor(App.get()))
                .compose(T.refresh(refresher));
        // Delay the service when another gateway than the current one is shown
        if (!gateway.homeControl.gatewayId.equals(originalId)) {
            // Reassigning the field keeps the one-second delay for every subscription made later
            // in bind.
            serviceObservable = serviceObservable.delay(1, TimeUnit.SECONDS);
        }
        // Placeholder text until the lookups started in bind deliver real values.
        locations.set(App.get().getString(R.string.prompt_loading));
        sharers.set(App.get().getString(R.string.prompt_loading));
        firmwareVersion.set(App.get().getString(R.string.prompt_loading));
    }

    @Override
    public void bind(Consumer consumer) {
        super.bind(consumer);
        // This gives us the firmware version
        serviceObservable
                .compose(T.latest(service -> PortalManager.Factory.all(service).filter(items -> items.size() > 0).map(items -> items.get(0))))
                .compose(T.commonOperators(takeUntilUnbind()))
                .subscribe(portalManager -> {
                    // Comes from the first portal manager of a non-empty list. Empty lists are
                    // filtered out before this point, so the loading text stays.
                    firmwareVersion.set(portalManager.getCurrentFirmwareVersion());
                }, new ErrorLogger("hc details portal manager"));
        // This gives us the list of locations
        Observables.primaryGroup(serviceObservable)
                .flatMap(grouping ->
                        Observable.from(grouping.getZones())
                                .filter(zone -> !TextUtils.isEmpty(zone.name))
                                .map(zone -> zone.name)
                                .toList()
                ).compose(T.commonOperators(takeUntilUnbind()))
                .subscribe(list -> locations.set(TextUtils.join(", ", list)), new ErrorLogger("hc details grouping"));
        // This gives us the list of users
        final String userId = prefs.getString("user_id").get();
        // Captured as finals for the lambdas below. The users lookup, the online polling and the
        // local-network check all use this id.
        final String gatewayId = gateway.homeControl.gatewayId;
        // Fetches the gateway's role items and drops the owner entry. Each remaining href is then
        // resolved to a User and the names are joined. take(1) makes this a one-shot lookup per
        // bind.
        Services.homeControlServiceObservable(prefs)
                .flatMap(service ->
                                service.getUsers(userId, gatewayId)
                                        .map(gwUsers -> {
                                            // Remove owner entry
                                            for (HomeControl.RoleItems.RoleItem roleItem : gwUsers.items) {
                                                // Only the first owner entry is removed. The break
                                                // leaves the loop right after the list changes, so
                                                // iteration does not go on over the modified list.
                                                if (roleItem.role.equals("owner")) {
                                                    gwUsers.items.remove(roleItem);
                                                    break;
                                                }
                                            }
                                            return gwUsers.items;
                                        })
                                        // If there are any users on the list, show their names
                                        .flatMap(roleItems -> {
                                            // With no users left, no user requests are made and an
                                            // empty list goes straight to the subscriber, which
                                            // shows the no-sharing text.
                                            if (roleItems.isEmpty()) {
                                                return Observable.just(Collections.emptyList());
                                            }
                                            List<Observable<User>> users = new ArrayList<>();
                                            for (HomeControl.RoleItems.RoleItem roleItem : roleItems) {
                                                // One request per remaining role item, keyed by the
                                                // user id that User.id takes from its href.
                                                users.add(service.getUser(
                                                        userId,
                                                        gatewayId,
                                                        User.id(roleItem.href))
                                                );
                                            }
                                            // zip waits for one result from every request and
                                            // emits a single list; one failing request fails the
                                            // whole lookup. Items that are not a User are skipped,
                                            // and the names keep the order of the role items.
                                            return Observable.zip(users, things -> {
                                                List<String> names = new ArrayList<>();
                                                for (Object o : things) {
                                                    if (o instanceof User) {
                                                        names.add(((User) o).name());
                                                    }
                                                }
                                                return names;
                                            });
                                        })
                ).take(1)
                .compose(takeUntilUnbind())
                .compose(T.networkErrors())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // For example, two sharers named A and B give "A, B"; no sharers give the none
                    // text.
                    if (list.isEmpty()) {
                        sharers.set(App.get().getString(R.string.home_control_sharing_none));
                    } else {
                        sharers.set(TextUtils.join(", ", list));
                    }
                }, new ErrorLogger("home control users"));
        // This continuously monitors the online status of the gateway
        Observable.interval(0, 15, TimeUnit.SECONDS)
                .flatMap(i -> Services.homeControlServiceObservable(prefs))
                .flatMap(service -> service.getHomeControl(userId, gatewayId))
                .map(hc -> "cyrazo.hc_gateway.status.online".equals(hc.status))
                // A 404 for this home control is reported as offline
                .onErrorResumeNext(throwable -> {
                    // Polling asks once at once and then every 15 seconds; only the exact online
                    // status string maps to true. Of the errors, only HTTP 404 is turned into
                    // offline; any other error, including other HTTP codes, is passed on as an
                    // error.
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 404) {
                        return Observable.just(false);
                    } else {
                        return Observable.error(throwable);
                    }
                })
                .compose(takeUntilUnbind())
                .compose(T.networkErrors())
                .subscribe(online::set, new ErrorLogger(""));
        // This detects if we are on the same network for external access UI gating
        LocalConnectionService.currentLocalGateway(prefs, gateway.homeControl.gatewayId)
                .filter(info -> info.gwid != null && info.gwid.equalsIgnoreCase(gateway.homeControl.gatewayId))
                .map(info -> info.active)
                .compose(takeUntilUnbind())
                .subscribe(sameNetworkSubject::onNext, new ErrorLogger("same network"));
    }

    @Override
    public void unbind() {
        super.unbind();
        // The menu belongs to the bound view. Every use of menu in the removal callbacks checks it
        // for null, because the view may be unbound while a request runs.
        menu = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Restores the id saved in the constructor, undoing the selection of the shown gateway.
        prefs.getString("home_control_id").set(originalId);
    }

    @Override
    public void setMenu(Menu menu) {
        this.menu = menu;
        // The remove action shows only for owners. A menu without this item is left unchanged.
        MenuItem removal = menu.findItem(R.id.action_remove);
        if (removal != null) {
            removal.setVisible("owner".equals(gateway.homeControl.role));
        }
    }

    @Override
    public boolean onToolbarMenuItemClickListener(MenuItem menuItem) {
        // Without a bound consumer no confirmation can be asked for, so the click is reported as
        // not handled.
        if (consumer == null) {
            return false;
        }
        switch (menuItem.getItemId()) {
            case R.id.action_remove:
                // Removal starts only when the confirmation emits; if it never emits, nothing is
                // sent.
                consumer.confirmRemoval()
                        // Start a removal process
                        .flatMap(eventData -> {
                            if (menu != null) {
                                // Replaces the action's icon with a progress view; both subscriber
                                // branches put it back by setting the action view to null.
                                menu.findItem(R.id.action_remove).setActionView(R.layout.menu_item_progress);
                            }
                            // Built once and cached with replay(1).autoConnect(), so repeated
                            // confirmations share one unregister request and its result.
                            // notifyForDetach also treats a non-null field as the sign that a
                            // removal was started.
                            if (deleteGatewayObservable == null) {
                                de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor persistor =
                                        new de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor(App.get(), "delete");
                                // Takes the first service pair. The first portal manager of
                                // pair.first then unregisters the gateway, with pair.second passed
                                // to unregisterGateway.
                                deleteGatewayObservable = Observables.deleteGatewayServices(prefs, persistor, gateway.homeControl.gatewayId)
                                        .take(1)
                                        .flatMap(pair -> PortalManager.Factory.all(pair.first)
                                                .map(list -> list.get(0))
                                                .flatMap(manager -> manager.unregisterGateway(pair.second)))
                                        // Treat a failure as success if the gateway is gone anyway
                                        .compose(completableObservable -> completableObservable
                                                        .onErrorResumeNext(throwable ->
                                                                        Observables.gateways(prefs, Observable.empty())
                                                                                .flatMap(gateways -> {
                                                                                    // After a failure the gateway list is read once more
                                                                                    // with no refresher. If the gateway is still listed,
                                                                                    // the original error is passed on.
                                                                                    for (Gateway item : gateways) {
                                                                                        if (item.homeControl.gatewayId.equals(gateway.homeControl.gatewayId)) {
                                                                                            return Observable.error(throwable);
                                                                                        }
                                                                                    }
                                                                                    // The gateway is gone, so the failure counts as
                                                                                    // success. The selected id and the mprm_url
                                                                                    // preference are cleared only if the selected id
                                                                                    // still names this gateway.
                                                                                    String curId = prefs.getString("home_control_id").get();
                                                                                    if (gateway.homeControl.gatewayId.equals(curId)) {
                                                                                        prefs.getString("home_control_id").delete();
                                                                                        prefs.getString("mprm_url").delete();
                                                                                    }
                                                                                    // A null item stands for success, as the subscriber
                                                                                    // only needs the emission.
                                                                                    return Observable.just(null);
                                                                                })
                                                        )
                                        )
                                        .compose(takeUntilDestroy())
                                        .replay(1).autoConnect();
                            }
                            return deleteGatewayObservable
                                    .observeOn(AndroidSchedulers.mainThread());
                        })
                        .subscribe(aVoid -> {
                            C.logD("Removal of home control: success");
                            // Clears the selected id only if it still names the removed gateway; a
                            // different selected gateway is kept.
                            Preference<String> idPref = prefs.getString("home_control_id");
                            if (gateway.homeControl.gatewayId.equals(idPref.get())) {
                                idPref.set(null);
                            }
                            if (menu != null) {
                                menu.findItem(R.id.action_remove).setActionView(null);
                            }
                            // The consumer may have been unbound while the request ran, so it is
                            // checked again here.
                            if (consumer != null) {
                                consumer.removalSuccess();
                            }
                        }, throwable -> {
                            C.logE(throwable, "delete gateway");
                            if (menu != null) {
                                menu.findItem(R.id.action_remove).setActionView(null);
                            }
                            if (throwable instanceof OperationFailedException) {

                            } else if (throwable instanceof OperationCanceledException) {

                            } else {

                            }
                            // Every failure shows the same message, whatever type of exception
                            // caused it.
                            error.set(App.get().getString(R.string.home_control_details_removal_error));
                        });
                return true;
        }
        return false;
    }

    @Override
    public Completable notifyForDetach() {
        // Once a removal has been started, detaching waits for Observables.refreshServices;
        // otherwise detaching completes at once.
        return deleteGatewayObservable == null ? Completable.complete() : Observables.refreshServices();
    }

    @Override
    public void onChildPathRemoved() {
        // A removed child screen may have changed the gateway, so the list and the service are
        // fetched again.
        refresher.onNext(null);
    }

    /**
     * Ignored unless the shown gateway is the originally selected one.
     */
    public void toggleExternalAccess() {
        if (!gateway.homeControl.gatewayId.equals(originalId)) return;
        // Returns while the toggle is disabled, or while a save is still running; the saving flag
        // blocks a second request.
        if (!externalAccessToggleEnabled.get()) return;
        if (externalAccessSaving.get()) return;
        // Sends the current name with the inverse of the current flag. For example, externalAccess
        // true becomes a request for false.
        final HomeControl.UpdateData data = new HomeControl.UpdateData();
        data.name = gateway.homeControl.name;
        data.externalAccess = !gateway.homeControl.externalAccess;
        externalAccessSaving.set(true);
        Observables.updateGatewayServices(prefs, gateway.homeControl.gatewayId, data).subscribe(
                status -> {
                    // A successful save stores the new value in both the bound field and the
                    // gateway object.
                    if (status.success) {
                        externalAccess.set(data.externalAccess);
                        gateway.homeControl.externalAccess = data.externalAccess;
                        // A list fetched before the save would set the old value back; this fetch replaces it.
                        refresher.onNext(null);
                    } else {
                        // An unsuccessful status writes the old value, the inverse of the
                        // requested one, back into both places.
                        externalAccess.set(!data.externalAccess);
                        gateway.homeControl.externalAccess = !data.externalAccess;
                    }
                    // Cleared for either status. On an error only this flag is reset and the
                    // access value is left as it was.
                    externalAccessSaving.set(false);
                },
                throwable -> externalAccessSaving.set(false)
        );
    }

    public void onAddressClick() {
        // Loads the addresses and their labels, passing the no-address text along. The picker's
        // choice is then sent as the gateway's new address.
        Observables.addressList(prefs, App.get().getString(R.string.address_editor_no_address)).subscribe(addressesAndLabels -> {
            if (consumer != null) {
                consumer.showAddressPicker(addressesAndLabels.first, addressesAndLabels.second)
                        .flatMap(location -> Services.homeControlServiceObservable(prefs)
                                .take(1)
                                .flatMap(service -> {
                                    String userId = prefs.getString("user_id").get();
                                    // A null location is sent as an Address with a null href.
                                    return service.updateAddress(userId, gateway.homeControl.gatewayId, new HomeControl.Address(location == null ? null : location.href));
                                })
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(status -> {
                            // Only a successful status triggers a fetch, and the new gateway then
                            // updates the address label.
                            if (status.success) {
                                refresher.onNext(null);
                            }
                        }, new ErrorLogger("home control address update"));
            }
        }, new ErrorLogger());
    }

    public void onLocationsClick() {
        if (consumer != null) {
            // Passes the streams it was given on to the locations screen unchanged.
            consumer.showLocations(gateway, widgetGroups, eventStream);
        }
    }

    public void onSharingClick() {
        if (consumer != null) {
            consumer.showSharing(gateway.homeControl.gatewayId);
        }
    }

    private String addressLabel() {
        // A gateway without an address gets the no-address label instead of an empty string.
        if (gateway.address == null) {
            return App.get().getString(R.string.home_control_no_address_label);
        }
        // Starts from the address name and adds each non-empty part after ", ". For example, name
        // "Home", street "Main", number "5", city "Town", no zip code and country "DE" give "Home,
        // Main 5, Town, DE".
        StringBuilder builder = new StringBuilder(gateway.address.name);
        if (!TextUtils.isEmpty(gateway.address.street)) {
            builder.append(", ").append(gateway.address.street);
            // The house number is added only when a street is present, and it is joined with a
            // space rather than a comma.
            if (!TextUtils.isEmpty(gateway.address.number)) {
                builder.append(" ").append(gateway.address.number);
            }
        }
        if (!TextUtils.isEmpty(gateway.address.city)) {
            builder.append(", ").append(gateway.address.city);
        }
        if (!TextUtils.isEmpty(gateway.address.zipCode)) {
            builder.append(", ").append(gateway.address.zipCode);
        }
        if (!TextUtils.isEmpty(gateway.address.country)) {
            builder.append(", ").append(gateway.address.country);
        }
        return builder.toString();
    }

    /**
     * Implemented by the view. The streams returned by showAddressPicker and confirmRemoval drive
     * the address update and the removal.
     */
    public interface Consumer {
        void showSharing(String homeControlId);
        void showLocations(Gateway gateway, Observable<WidgetGroups> widgetGroups, Observable<EventData> eventStream);
        Observable<NamedInfoLocation> showAddressPicker(List<NamedInfoLocation> addresses, String[] labels);
        Observable<Void> confirmRemoval();
        void removalSuccess();
    }
}
