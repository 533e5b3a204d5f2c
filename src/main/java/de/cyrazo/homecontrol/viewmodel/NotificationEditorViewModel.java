/*
 * Backs an editor screen for one notification: a name with validation, and four recipient
 * selections (phone numbers, email entries, push endpoints and devices) kept in BehaviorSubjects
 * and mirrored into data-binding labels. The constructor builds replayed streams of every
 * available recipient from the messages page and seeds the selections from the notification being
 * edited, if any. Each on*Click method reads the available and selected lists once and passes
 * labels and checked flags to the Consumer. It maps the returned flags back into a new selection.
 * The toolbar handler saves by comparing old and new recipient sets and calling the server only on
 * a difference, and removes after a confirmation when no widget still references the notification.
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

import com.annimon.stream.Collectors;
import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.CustomMessageData;
import de.cyrazo.mprm.core.fi.common.DeviceOfflineMessageData;
import de.cyrazo.mprm.core.fi.common.EmailAddress;
import de.cyrazo.mprm.core.fi.common.EmailExt;
import de.cyrazo.mprm.core.fi.common.LowBattMessageData;
import de.cyrazo.mprm.core.fi.common.PNEndpoint;
import de.cyrazo.mprm.core.fi.common.PhoneNumber;
import de.cyrazo.mprm.core.fi.control.CustomMessageFI;
import de.cyrazo.mprm.core.fi.control.DeviceOfflineSystemMessageFI;
import de.cyrazo.mprm.core.fi.control.LowBattSystemMessageFI;
import de.cyrazo.mprm.core.fi.page.Messages;
import de.cyrazo.mprm.core.fi.util.ElementLists;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

/**
 * The consumer, prefs, takeUntilUnbind() and takeUntilDestroy() used throughout are inherited from
 * PreferenceViewModel; consumer is checked for null before each use because callbacks can arrive
 * when no consumer is bound.
 */
public class NotificationEditorViewModel extends PreferenceViewModel<NotificationEditorViewModel.Consumer> implements ToolbarMenuHandler {

    /**
     * The name of the FIM element
     */
    public final ObservableField<String>  name         = new ObservableField<>();

    /**
     * The result of the name validation.
     */
    public final ObservableBoolean nameValid = new ObservableBoolean(true);

    /**
     * The names of all notifications
     */
    private final BehaviorSubject<List<String>> subUsedNames = BehaviorSubject.create(new ArrayList<>());

    /**
     * The error message displayed when the name validation failed
     */
    public final ObservableField<String> nameErrorMessage = new ObservableField<>();

    /**
     * The label listing the selected phone numbers
     */
    public final ObservableField<String> smsLabel = new ObservableField<>("");

    /**
     * The label listing the selected email addresses
     */
    public final ObservableField<String> emailLabel = new ObservableField<>("");

    /**
     * The label listing the selected push endpoints
     */
    public final ObservableField<String> pushLabel = new ObservableField<>("");

    /**
     * The label listing the selected devices
     */
    public final ObservableField<String> devicesLabel = new ObservableField<>("");

    /**
     * Setting this field sets the notification editor into error state. After a failed save the state is reset after 5 seconds.
     */
    public final ObservableBoolean error = new ObservableBoolean(false);

    /**
     * Indicates whether the form is valid and can be saved.
     */
    public final ObservableBoolean validForm = new ObservableBoolean(true);

    /**
     * True if the notification is new or contains a custom message
     */
    public final boolean isCustom;

    /**
     * Null means a new custom message is being created; the constructor, menu visibility and both
     * toolbar actions branch on this.
     */
    private final Notification notification;

    /**
     * Source both of the device list and of the names of all existing notifications used for the
     * duplicate-name check.
     */
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<List<Device>> devices;
    /**
     * Assigned in the constructor with replay(1).refCount(): while anything is subscribed the page
     * is fetched once and late subscribers get the last page; switchMap drops a pending page fetch
     * when a new FIMService arrives.
     */
    private final Observable<Messages> messagesObservable;
    /**
     * Each all* list first emits the page's current array as a list, then one list per change
     * event taken from eventStream (its current value), so pickers always see the latest server
     * state.
     */
    private final Observable<List<PhoneNumber>> allPhoneNumbers;
    private final Observable<List<EmailAddress>> allEmailAddr;
    private final Observable<List<EmailExt>> allEmailExt;
    /**
     * Built from the two email streams: addresses first, then extensions, recomputed whenever
     * either side emits; it carries no replay of its own, but both inputs are replayed.
     */
    private final Observable<List<EmailWrapper>> allEmailWrap;
    private final Observable<List<PNEndpoint>> allPNEndpoints;
    /**
     * The selection subjects start with empty lists, so getValue() in the save path and the size
     * sums in setMenu return a list before the user has picked anything.
     */
    private final BehaviorSubject<List<PhoneNumber>> selectedPhoneNumbers = BehaviorSubject.create(Collections.emptyList());
    private final BehaviorSubject<List<EmailWrapper>> selectedEmailAddr = BehaviorSubject.create(Collections.emptyList());
    private final BehaviorSubject<List<PNEndpoint>> selectedPNEndpoints = BehaviorSubject.create(Collections.emptyList());

    //select devices
    private final BehaviorSubject<List<Device>> selectedDevices = BehaviorSubject.create(Collections.emptyList());
    /**
     * Derived from the numeric uid suffix in the constructor; combined with isCustom and a
     * non-null notification to allow removal.
     */
    private final boolean isDeletable;

    /**
     * @param sharedPrefs the shared preferences
     * @param notification the notification to edit or <code>null</code> for a new one
     * @param widgetGroups the widget groups
     * @param eventStream the event stream
     */
    public NotificationEditorViewModel(String prefsKey,
                                       SharedPreferences sharedPrefs,
                                       Notification notification,
                                       Observable<WidgetGroups> widgetGroups,
                                       Observable<EventData> eventStream) {
        super(prefsKey, sharedPrefs);
        this.notification = notification;
        this.widgetGroups = widgetGroups;

        // Device list of the current widget groups; used to seed selectedDevices and to feed the
        // device picker.
        this.devices = widgetGroups.map(wg -> wg.devices);

        /** messages (all) page */
        messagesObservable = Observables.fimService(prefs, new SharedPrefsCookiePersistor(App.get()))
                .switchMap(fimService ->
                        // Get the page
                        Messages.Factory.all(fimService).compose(T.firstOf()))
                .replay(1).refCount();

        /** get all phoneNumbers */
        allPhoneNumbers = messagesObservable.flatMap(msg -> msg.observePhoneNumbers(eventStream)
                .map(pc -> pc.current)
                .startWith(msg.getPhoneNumbers())
                .map(Arrays::asList))
                .replay(1).refCount();

        /** get all email addreses */
        allEmailAddr = messagesObservable.flatMap(msg -> msg.observeEmailAddresses(eventStream)
                .map(pc -> pc.current)
                .startWith(msg.getEmailAddresses())
                .map(Arrays::asList))
                .replay(1).refCount();
        /** also get all email ext */
        allEmailExt = messagesObservable.flatMap(msg -> msg.observeEmailExt(eventStream)
                .map(pc -> pc.current)
                .startWith(msg.getEmailExt())
                .map(Arrays::asList))
                .replay(1).refCount();
        /** combined list of emails */
        allEmailWrap = Observable.combineLatest(allEmailAddr, allEmailExt, (addr, ext) -> getEmailWrappers(addr, ext));

        /** get the push notification endpoints */
        allPNEndpoints = messagesObservable.flatMap(msg -> msg.observePnEndpoints(eventStream)
                .map(pc -> pc.current)
                .startWith(msg.getPnEndpoints())
                .map(Arrays::asList))
                .replay(1).refCount();

        // Defaults to 1, so a uid without a colon, with nothing after its last colon, or with a
        // non-numeric suffix counts as deletable.
        int uidSuffixNum = 1;
        /**
         * Get the numeric suffix of the notification uid (after the last ':'), 1 if there is none.
         */
        if (notification != null && notification.uid != null) {
            // lastIndexOf returns -1 when there is no colon, making suffixPos 0, which the next
            // check rejects; for "x:-3" the colon is at index 1 and suffixPos is 2.
            int suffixPos = notification.uid.lastIndexOf(':') + 1;
            // Also rejects a trailing colon: for "x:" suffixPos equals the length 2, so there is
            // no suffix to parse and the default stays.
            if (suffixPos > 0 && suffixPos < notification.uid.length()) {
                String suffix = notification.uid.substring(suffixPos);
                try {
                    // "x:-3" parses to -3, which makes isDeletable false; "x:7" gives 7 and stays
                    // deletable.
                    uidSuffixNum = Integer.parseInt(suffix);
                } catch (Exception ignore) {

                }
            }
        }
        /**
         * Notifications with a negative uid suffix can not be deleted
         */
        isDeletable = uidSuffixNum >= 0;
        // True for a new notification or when any element is a CustomMessageFI; otherwise the
        // notification is treated as a system message (low battery or device offline) that can
        // only be updated.
        isCustom = notification == null || Stream.of(notification.elements).filter((elem) -> elem instanceof CustomMessageFI).count() > 0;
        // this means that the "name" observable receives empty string at the first subscription
        name.set("");
        // Starts the name and used-names subscriptions before the existing name is filled in
        // below.
        setupValidation();

        if (notification != null) {
            name.set(notification.toString());

            // get message data and also perform necessary action on emails
            Stream.of(notification.elements)
                    .map((element) -> {
                        // Only the first element that carries message data is used (findFirst);
                        // later message elements are ignored, and elements of any other type map
                        // to null and are filtered out.
                        if (element instanceof CustomMessageFI) {
                            return ((CustomMessageFI) element).getMsgData();
                        } else if (element instanceof LowBattSystemMessageFI) {
                            return ((LowBattSystemMessageFI) element).getMsgData();
                        } else if (element instanceof DeviceOfflineSystemMessageFI) {
                            return ((DeviceOfflineSystemMessageFI) element).getMsgData();
                        } else {
                            return null;
                        }
                    })
                    .filter(o -> o != null)
                    .findFirst()
                    .ifPresent((msgInfo) -> {
                        // Seeds the selections; email addresses and email extensions are merged
                        // into one wrapper list, addresses first, matching the order of
                        // allEmailWrap.
                        selectedPhoneNumbers.onNext(Arrays.asList(msgInfo.phoneNumbers));
                        selectedEmailAddr.onNext(getEmailWrappers(Arrays.asList(msgInfo.emailAddrs), Arrays.asList(msgInfo.emailExt)));
                        selectedPNEndpoints.onNext(Arrays.asList(msgInfo.pnEndpoints));
                    });

            // Only system messages carry device uids, so custom notifications start with no
            // selected devices.
            if (!isCustom) {
                Set<String> uids = Stream.of(notification.elements)
                        .map(fiElem -> {
                            if (fiElem instanceof LowBattSystemMessageFI) {
                                return ((LowBattSystemMessageFI) fiElem).getMsgData().widgetUIDs;
                            } else if (fiElem instanceof DeviceOfflineSystemMessageFI) {
                                return ((DeviceOfflineSystemMessageFI) fiElem).getMsgData().widgetUIDs;
                            } else {
                                return null;
                            }
                        })
                        .filter(o -> o != null)
                        .flatMap(Stream::of)
                        .collect(Collectors.toSet());

                // Takes one device list and keeps devices whose uid is in the set; uids without a
                // matching device are dropped and do not reappear in selectedDevices. The result
                // is pushed on the main thread.
                devices
                        .take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(devices -> selectedDevices.onNext(Stream.of(devices).filter(device -> uids.contains(device.uid)).collect(Collectors.toList())), new ErrorLogger());
            }
        }
    }

    @Override
    public void bind(Consumer consumer) {
        // The super call runs first so the consumer is set and takeUntilUnbind() is ready for the
        // subscriptions below.
        super.bind(consumer);

        // Every new selection re-renders its label, for example two phones give "Office (123),
        // Home (456)"; an empty selection gives an empty label. takeUntilUnbind() ends each
        // subscription when the view unbinds.
        selectedPhoneNumbers.flatMap(list -> Observable.from(list).map(phone -> phone.name + " (" + phone.number + ")").toList()).compose(takeUntilUnbind())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> smsLabel.set(TextUtils.join(", ", s)), new ErrorLogger());

        // Uses EmailWrapper.name(), which is an empty string for an address with neither first nor
        // last name, giving " (addr)" in the label.
        selectedEmailAddr.flatMap(list -> Observable.from(list).map(email -> email.name() + " (" + email.emailAddr() + ")").toList()).compose(takeUntilUnbind())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> emailLabel.set(TextUtils.join(", ", s)), new ErrorLogger());

        selectedPNEndpoints.flatMap(list -> Observable.from(list).map(e -> e.name).toList()).compose(takeUntilUnbind())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> pushLabel.set(TextUtils.join(", ", s)), new ErrorLogger());

        // devices
        selectedDevices.flatMap(list -> Observable.from(list).map(CommonWidget::toString).toList()).compose(takeUntilUnbind())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> devicesLabel.set(TextUtils.join(", ", s)), new ErrorLogger());
    }


    @Override
    public void setMenu(Menu menu) {

        // Removal is offered only for an existing, custom, deletable notification; the click
        // handler checks the same three conditions again.
        MenuItem removeItem = menu.findItem(R.id.action_remove);
        if (removeItem != null) {
            removeItem.setVisible((notification != null) && isCustom && isDeletable);
        }

        // Both menu items are looked up by id, and a missing item is simply skipped.
        MenuItem saveItem = menu.findItem(R.id.action_save);
        if (saveItem != null) {
            // Save is enabled when at least one destination is chosen across all four lists, e.g.
            // 0 emails, 1 phone, 0 endpoints, 0 devices gives 1 > 0. All four inputs are
            // BehaviorSubjects, so combineLatest emits at once; startWith(false) only sets the
            // state before that first result.
            Observable.combineLatest(selectedEmailAddr, selectedPhoneNumbers, selectedPNEndpoints, selectedDevices,  (addr, phone, pnEndpoints, devices) ->
                    ( addr.size() + phone.size() + pnEndpoints.size() + devices.size() ) > 0)
                    .startWith(false)
                    .compose(takeUntilUnbind())
                    .subscribe(saveItem::setEnabled, new ErrorLogger());
        }
    }

    /**
     * Returns true when the click is handled here; remove returns false when its preconditions
     * fail, other ids fall through to false.
     */
    @Override
    public boolean onToolbarMenuItemClickListener(MenuItem item) {
        // Persistence
        final SharedPrefsCookiePersistor cookiePersistor = new SharedPrefsCookiePersistor(App.get());
        // A fresh FIMService stream is built on each click and is only subscribed when the remove
        // path needs to list referenced widgets.
        final Observable<FIMService> rxFimService = Observables.fimService(prefs, cookiePersistor);

        /**
         * Process a menu item click
         */
        switch (item.getItemId()) {
            case R.id.action_remove:
                // Mirrors the visibility rule from setMenu and additionally needs a bound consumer
                // to ask for confirmation.
                if (   notification != null && isCustom && isDeletable
                       && consumer != null) {

                    // Nothing below runs until this emits: the references chain is cold and only
                    // starts through switchMap once the user confirms with true; a false answer is
                    // filtered out and leaves the item untouched.
                    Observable<Boolean> removeConfirmed = consumer.showDeleteConfirmation();

                    // Fetches the uids of widgets that reference this notification; an empty uid
                    // array short-circuits to an empty list without contacting the service.
                    Observable<List<Widget>> references = notification.widget.retrieveReferencedWidgets()
                            .flatMap(uid -> {
                                if (uid.length == 0) {
                                    return Observable.just(Collections.<Widget>emptyList());
                                } else {
                                    return rxFimService.take(1).flatMap(fimService -> ElementLists.listWidgets(fimService, App.computationScheduler, uid));
                                }
                            })
                            .flatMap(refsList -> {
                                // The message is deleted only when no widget references it; with
                                // references the list is passed on unchanged and nothing is
                                // deleted.
                                if (refsList.isEmpty()) {
                                    // The delete result is replaced by the (empty) refsList, so
                                    // the subscriber can treat an empty list as a completed
                                    // removal.
                                    return messagesObservable.take(1)
                                            .flatMap((pg) -> pg.deleteCustomMessage(notification.uid))
                                            .compose(T.commonOperators(takeUntilDestroy()))
                                            .map((r) -> refsList);
                                } else {
                                    return Observable.just(refsList);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread());

                    // execute actions when the confirmation dialog was answered
                    removeConfirmed.take(1).filter(b -> b)
                            .doOnNext(b -> MenuItemCompat.setActionView(item, R.layout.menu_item_progress))
                            .switchMap(b -> references)
                            .subscribe(refList -> {
                                // The progress view set after confirmation is cleared on both
                                // outcomes.
                                MenuItemCompat.setActionView(item, null);
                                if (consumer != null) {
                                    // Empty means the delete went through and the editor can
                                    // close; otherwise the consumer shows which widgets still use
                                    // the notification.
                                    if (refList.isEmpty()) {
                                        consumer.onSave();
                                    } else {
                                        consumer.showWidgetReferences(notification, refList);
                                    }
                                }
                            }, thr -> {
                                // Errors from the lookup or the delete also clear the progress
                                // view before being logged.
                                MenuItemCompat.setActionView(item, null);
                                new ErrorLogger("notification remove").call(thr);
                            });
                    // Handled as soon as the asynchronous flow is started; the result arrives
                    // later through the subscriber.
                    return true;
                }
                return false;

            case R.id.action_save:

                // Runs the name check now rather than waiting for the validation stream, so
                // validForm reflects the current text. Saving then proceeds only with a valid name
                // and at least one destination; otherwise the click is consumed and nothing
                // happens.
                forceCheck();
                // are there any destinations set ?
                if(     validForm.get()
                    && (selectedPhoneNumbers.getValue().size() + selectedPNEndpoints.getValue().size() + selectedEmailAddr.getValue().size() +  selectedDevices.getValue().size() ) > 0) {

                    // The old sets stay empty for a new notification, and oldMsgName stays "", so
                    // a new one never matches the new sets: the gate above guarantees at least one
                    // non-empty new set.
                    Set<String> oldPhoneUuids = new HashSet<>();
                    Set<String> oldEmailAddrs = new HashSet<>();
                    Set<String> oldPNEndpoint = new HashSet<>();
                    Set<String> oldUidList = new HashSet<>();

                    // Comparison keys: phones and push endpoints by uuid, emails by address string
                    // and devices by uid, so two entries with the same address count as one.
                    Set<String> newPhoneUuids = Stream.of(selectedPhoneNumbers.getValue()).map(phone -> phone.uuid).collect(Collectors.toSet());
                    Set<String> newEmailAddrs = Stream.of(selectedEmailAddr.getValue()).map(email -> email.emailAddr()).collect(Collectors.toSet());
                    Set<String> newPNEndpoints = Stream.of(selectedPNEndpoints.getValue()).map(e -> e.uuid).collect(Collectors.toSet());
                    Set<String> newUidList = Stream.of(selectedDevices.getValue()).map(device -> device.uid).collect(Collectors.toSet());



                    String oldMsgName = "";
                    if(notification != null)
                    {
                        // The stored name is the widget's item name, the same value checkName
                        // treats as this notification's own name.
                        oldMsgName = notification.widget.getItemName();
                        // get message data and also perform necessary action on emails
                        Stream.of(notification.elements)
                                .map((element) -> {
                                    if (element instanceof CustomMessageFI) {
                                        return ((CustomMessageFI) element).getMsgData();
                                    } else if (element instanceof LowBattSystemMessageFI) {
                                        return ((LowBattSystemMessageFI) element).getMsgData();
                                    } else if (element instanceof DeviceOfflineSystemMessageFI) {
                                        return ((DeviceOfflineSystemMessageFI) element).getMsgData();
                                    } else {
                                        return null;
                                    }
                                })
                                .filter(o -> o != null)
                                .findFirst()
                                .ifPresent((msgInfo) -> {
                                    // Same first-element rule as in the constructor, so the old
                                    // sets describe the same data the selections were seeded from.
                                    oldPhoneUuids.addAll(Stream.of(msgInfo.phoneNumbers).map(pn -> pn.uuid).collect(Collectors.toSet()));
                                    // Addresses and extension addresses go into one set, matching
                                    // newEmailAddrs built from the wrappers' emailAddr().
                                    oldEmailAddrs.addAll(Stream.of(msgInfo.emailAddrs).map(e -> e.emailAddr).collect(Collectors.toSet()));
                                    oldEmailAddrs.addAll(Stream.of(msgInfo.emailExt).map(e -> e.emailAddr).collect(Collectors.toSet()));
                                    oldPNEndpoint.addAll(Stream.of(msgInfo.pnEndpoints).map(e -> e.uuid).collect(Collectors.toSet()));
                                });

                        if (!isCustom) {
                            // Replaces the empty set with the stored device uids for system
                            // messages; for custom ones both old and new device sets stay empty.
                            oldUidList = Stream.of(notification.elements)
                                    .map(fiElem -> {
                                        if (fiElem instanceof LowBattSystemMessageFI) {
                                            return ((LowBattSystemMessageFI) fiElem).getMsgData().widgetUIDs;
                                        } else if (fiElem instanceof DeviceOfflineSystemMessageFI) {
                                            return ((DeviceOfflineSystemMessageFI) fiElem).getMsgData().widgetUIDs;
                                        } else {
                                            return null;
                                        }
                                    })
                                    .filter(o -> o != null)
                                    .flatMap(Stream::of)
                                    .collect(Collectors.toSet());
                        }
                    }


                    // When the name and all four recipient sets equal what is stored, no request
                    // is sent and the editor just closes. A changed order alone compares equal
                    // because sets are used.
                    if( oldMsgName.equals(name.get())
                            && oldPhoneUuids.equals(newPhoneUuids)
                            && oldEmailAddrs.equals(newEmailAddrs)
                            && oldPNEndpoint.equals(newPNEndpoints)
                            && oldUidList.equals(newUidList)) {

                        // no new things added, use old configurations
                        if (consumer != null) {
                            consumer.onSave();
                        }
                        return true;
                    }

                    /**
                     * The subscriber of updating or creating notifications
                     */
                    Observer<Void> observer = new Observer<Void>() {

                        // Progress and closing are handled in onNext and onError; completion needs
                        // no extra step.
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the progress view is cleared and the error flag is raised
                            // for the layout to show.
                            MenuItemCompat.setActionView(item, null);
                            C.logE(e, "notification save");
                            // set error state for a couple of seconds

                            error.set(true);
                            // Clears the error state five seconds after a failed save.
                            Observable.timer(5, TimeUnit.SECONDS).subscribe(aLong -> error.set(false), new ErrorLogger());
                        }

                        @Override
                        public void onNext(Void v) {
                            // Each branch below emits one item on success, which clears progress
                            // and closes the editor through onSave.
                            MenuItemCompat.setActionView(item, null);
                            if (consumer != null) {
                                consumer.onSave();
                            }
                        }
                    };

                    // The save item shows a progress view until the observer clears it.
                    MenuItemCompat.setActionView(item, R.layout.menu_item_progress);
                    // take(1) uses only the current page, so later page emissions do not repeat
                    // the save.
                    messagesObservable
                            .take(1)
                            .flatMap(pg -> {
                                // Custom notifications are created or updated with the name and
                                // recipients; system notifications keep their type and only get
                                // new recipients and devices.
                                if (isCustom) {
                                    // Custom message data carries no device uids, so any device
                                    // selection is not sent here.
                                    CustomMessageData msgData = new CustomMessageData(name.get());
                                    msgData.phoneNumbers = selectedPhoneNumbers.getValue().toArray(new PhoneNumber[0]);

                                    List<EmailAddress> emailAddresses = new Vector<>();
                                    List<EmailExt> emailExtensions = new Vector<>();

                                    // deliver() splits each wrapper back into the address list or
                                    // the extension list, undoing the merge done by
                                    // getEmailWrappers().
                                    List<EmailWrapper> selEmailAddr = selectedEmailAddr.getValue();
                                    if (selEmailAddr != null) {
                                        for (EmailWrapper emailAddr : selEmailAddr) {
                                            emailAddr.deliver(emailAddresses, emailExtensions);
                                        }
                                    }
                                    msgData.emailAddrs = emailAddresses.toArray(new EmailAddress[0]);
                                    msgData.emailExt = emailExtensions.toArray(new EmailExt[0]);
                                    msgData.pnEndpoints = selectedPNEndpoints.getValue().toArray(new PNEndpoint[0]);

                                    if (notification == null) {
                                        // The add result is mapped to null so both branches emit
                                        // Void for the shared observer.
                                        return pg.addCustomMessage(msgData).map((s) -> null);
                                    } else {
                                        return pg.updateCustomMessage(notification.uid, msgData);
                                    }
                                } else {
                                    // A system message cannot be created here: emitting null
                                    // reaches onNext, which closes the editor without any request.
                                    if (notification == null) {
                                        return Observable.just(null);
                                    } else {
                                        // The first element that is a low-battery or
                                        // device-offline message decides which update is sent;
                                        // with no such element orElse emits null and the editor
                                        // closes as if saved.
                                        return Stream.of(notification.elements)
                                                .map((element) -> {
                                                    if (element instanceof LowBattSystemMessageFI) {
                                                        // The device list is rebuilt from the current
                                                        // selection, so deselecting all devices sends an
                                                        // empty uid array.
                                                        LowBattMessageData msgData = new LowBattMessageData(Stream.of(selectedDevices.getValue()).map(device -> device.uid).collect(Collectors.toList()).toArray(new String[0]));

                                                        msgData.phoneNumbers = selectedPhoneNumbers.getValue().toArray(new PhoneNumber[0]);

                                                        List<EmailAddress> emailAddresses = new Vector<>();
                                                        List<EmailExt> emailExtensions = new Vector<>();

                                                        List<EmailWrapper> selEmailAddr = selectedEmailAddr.getValue();
                                                        if (selEmailAddr != null) {
                                                            for (EmailWrapper emailAddr : selEmailAddr) {
                                                                emailAddr.deliver(emailAddresses, emailExtensions);
                                                            }
                                                        }
                                                        msgData.emailAddrs = emailAddresses.toArray(new EmailAddress[0]);
                                                        msgData.emailExt = emailExtensions.toArray(new EmailExt[0]);
                                                        msgData.pnEndpoints = selectedPNEndpoints.getValue().toArray(new PNEndpoint[0]);
                                                        return pg.updateLowBattSystemMessage(msgData);
                                                    } else if (element instanceof DeviceOfflineSystemMessageFI) {
                                                        DeviceOfflineMessageData msgData = new DeviceOfflineMessageData(Stream.of(selectedDevices.getValue()).map(device -> device.uid).collect(Collectors.toList()).toArray(new String[0]));
                                                        msgData.phoneNumbers = selectedPhoneNumbers.getValue().toArray(new PhoneNumber[0]);

                                                        List<EmailAddress> emailAddresses = new Vector<>();
                                                        List<EmailExt> emailExtensions = new Vector<>();

                                                        List<EmailWrapper> selEmailAddr = selectedEmailAddr.getValue();
                                                        if (selEmailAddr != null) {
                                                            for (EmailWrapper emailAddr : selEmailAddr) {
                                                                emailAddr.deliver(emailAddresses, emailExtensions);
                                                            }
                                                        }
                                                        msgData.emailAddrs = emailAddresses.toArray(new EmailAddress[0]);
                                                        msgData.emailExt = emailExtensions.toArray(new EmailExt[0]);
                                                        msgData.pnEndpoints = selectedPNEndpoints.getValue().toArray(new PNEndpoint[0]);
                                                        return pg.updateDeviceOfflineSystemMessage(msgData);
                                                    } else {
                                                        // Other element types yield null and are filtered
                                                        // out before findFirst.
                                                        return null;
                                                    }
                                                })
                                                .filter(o -> o != null)
                                                .findFirst()
                                                .orElse(Observable.just(null));
                                    }
                                }
                            })
                            .compose(T.commonOperators(takeUntilDestroy()))
                            .subscribe(observer);
                }
                // The save click is always reported as handled, even when validation or the
                // destination check stopped it.
                return true;

            // Ids not handled here are left to other handlers.
            default:
                return false;
        }
    }

    /**
     * Shows a multi-selection dialog for choosing phone numbers.
     */
    public void onSMSClick() {
        // Reads the available and the selected phone numbers once, builds labels and checked
        // flags, and replaces the selection with the user's choice. Example: all [A, B, C],
        // selected {B} gives flags [false, true, false]; a returned [true, false, true] becomes
        // the selection [A, C].
        allPhoneNumbers
                .take(1)
                .flatMap(phoneNumbers -> selectedPhoneNumbers.take(1).map(selPhoneNumbers -> {

                    // Both arrays have one slot per available number, so picker positions map back
                    // by index to phoneNumbers.
                    String[] labels = new String[phoneNumbers.size()];
                    boolean[] values = new boolean[phoneNumbers.size()];

                    // Matching is by uuid, so a selected number that is no longer available just
                    // leaves no box checked and is dropped when the new choice is applied.
                    Set<String> selectedPhones = Stream.of(selPhoneNumbers).map(pn -> pn.uuid).collect(Collectors.toSet());
                    Stream.of(phoneNumbers)
                            .map(pn -> pn.uuid)
                            .map(selectedPhones::contains)
                            .indexed() // IntStream
                            .forEach((pair) -> values[pair.getFirst()] = pair.getSecond());

                    // Labels use "name (number)", the same format as the SMS label in bind.
                    Stream.of(phoneNumbers) // Stream
                            .map(pn -> pn.name + " (" + pn.number + ")") // Stream
                            .indexed() // IntStream
                            .forEach((pair) -> labels[pair.getFirst()] = pair.getSecond());

                    return new Pair<>(labels, values); // Observable
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(labelsAndValues -> {
                    // Without a consumer an empty list is emitted, which replaces the current
                    // selection with nothing.
                    if (consumer == null) {
                        return Observable.just(Collections.<PhoneNumber>emptyList());
                    } else {
                        // The returned flags are assumed to be in the same order and length as the
                        // labels; chosen.get(i) is read for each index of phoneNumbers.
                        return consumer.showMultiSelectionPicker(SelectionType.PHONE, labelsAndValues.first, labelsAndValues.second)
                                .observeOn(App.ioScheduler)
                                // map the chosen flags back to the phone numbers
                                .map(chosen -> Stream.of(phoneNumbers)
                                        .indexed()
                                        .filter(pair -> chosen.get(pair.getFirst()))
                                        .map(IntPair::getSecond)
                                        .collect(Collectors.toList()));
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selectedPhoneNumbers::onNext, new ErrorLogger("notification editor select type phone"));
    }

    /**
     * Shows a multi-selection dialog for choosing emails.
     */
    public void onEmailsClick() {
        // Same flow as the phone picker, over the merged email list; entries are matched by
        // address string, so all entries sharing a selected address are shown as checked.
        allEmailWrap
                .take(1)
                .flatMap(emails -> selectedEmailAddr.take(1).map(selEmail -> {

                    String[] labels = new String[emails.size()];
                    boolean[] values = new boolean[emails.size()];

                    Set<String> selectEmailAddrs = Stream.of(selEmail).map(ea -> ea.emailAddr()).collect(Collectors.toSet());
                    Stream.of(emails)
                            .map((ea -> ea.emailAddr()))
                            .map(selectEmailAddrs::contains)
                            .indexed() // IntStream
                            .forEach((pair) -> values[pair.getFirst()] = pair.getSecond());

                    Stream.of(emails) // Stream
                            .map(ea -> ea.name() + " (" + ea.emailAddr() + ")") // Stream
                            .indexed() // IntStream
                            .forEach((pair) -> labels[pair.getFirst()] = pair.getSecond());

                    return new Pair<>(labels, values); // Observable
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(labelsAndValues -> {
                    if (consumer == null) {
                        return Observable.just(Collections.<EmailWrapper>emptyList());
                    } else {
                        return consumer.showMultiSelectionPicker(SelectionType.EMAIL, labelsAndValues.first, labelsAndValues.second)
                                .observeOn(App.ioScheduler)
                                // map the chosen flags back to the email address objects
                                .map(chosen -> Stream.of(emails)
                                        .indexed()
                                        .filter(pair -> chosen.get(pair.getFirst()))
                                        .map(IntPair::getSecond)
                                        .collect(Collectors.toList()));
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selectedEmailAddr::onNext, new ErrorLogger("notification editor select type email"));
    }

    /**
     * Shows a multi-selection dialog for choosing push notification endpoints.
     */
    public void onPNClick() {
        // Same flow as the phone picker for push endpoints, matched by uuid and labelled by name
        // only.
        allPNEndpoints
                .take(1)
                .flatMap(pnEndpoints -> selectedPNEndpoints.take(1).map(selPns -> {

                    String[] labels = new String[pnEndpoints.size()];
                    boolean[] values = new boolean[pnEndpoints.size()];

                    Set<String> selectedEndpoints = Stream.of(selPns).map(pn -> pn.uuid).collect(Collectors.toSet());
                    Stream.of(pnEndpoints)
                            .map(pn -> pn.uuid)
                            .map(selectedEndpoints::contains)
                            .indexed() // IntStream
                            .forEach((pair) -> values[pair.getFirst()] = pair.getSecond());

                    Stream.of(pnEndpoints) // Stream
                            .map(pn -> pn.name) // Stream
                            .indexed() // IntStream
                            .forEach((pair) -> labels[pair.getFirst()] = pair.getSecond());

                    return new Pair<>(labels, values); // Observable
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(labelsAndValues -> {
                    if (consumer == null) {
                        return Observable.just(Collections.<PNEndpoint>emptyList());
                    } else {
                        return consumer.showMultiSelectionPicker(SelectionType.PN, labelsAndValues.first, labelsAndValues.second)
                                .observeOn(App.ioScheduler)
                                // map the chosen flags back to the endpoints
                                .map(chosen -> Stream.of(pnEndpoints)
                                        .indexed()
                                        .filter(pair -> chosen.get(pair.getFirst()))
                                        .map(IntPair::getSecond)
                                        .collect(Collectors.toList()));
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selectedPNEndpoints::onNext, new ErrorLogger("notification editor select type PN"));
    }

    /**
     * Same flow as the other pickers, but only battery-powered devices are offered; a selected
     * device not in that filtered list is dropped when the new choice is applied.
     */
    public void onDevicesClick() {
        devices
                .take(1)
                // only battery powered devices are offered
                .compose(batteryPoweredDevices())
                .flatMap(device -> selectedDevices.take(1).map(selDevices -> {

                    // Sized to the filtered list, not the full device list, so indexes refer to
                    // battery-powered devices only.
                    String[] labels = new String[device.size()];
                    boolean[] values = new boolean[device.size()];

                    Set<String> selectedUids = Stream.of(selDevices).map(d -> d.uid).collect(Collectors.toSet());
                    Stream.of(device)
                            .map(d -> d.uid)
                            .map(selectedUids::contains)
                            .indexed() // IntStream
                            .forEach((pair) -> values[pair.getFirst()] = pair.getSecond());

                    Stream.of(device) // Stream
                            .map(CommonWidget::toString) // Stream
                            .indexed() // IntStream
                            .forEach((pair) -> labels[pair.getFirst()] = pair.getSecond());

                    return new Pair<>(labels, values); // Observable
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(labelsAndValues -> {
                    if (consumer == null) {
                        return Observable.just(Collections.<Device>emptyList());
                    } else {
                        return consumer.showMultiSelectionPicker(SelectionType.DEVICE, labelsAndValues.first, labelsAndValues.second)
                                .observeOn(App.ioScheduler)
                                // map the chosen flags back to the devices
                                .map(chosen -> Stream.of(device)
                                        .indexed()
                                        .filter(pair -> chosen.get(pair.getFirst()))
                                        .map(IntPair::getSecond)
                                        .collect(Collectors.toList()));
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selectedDevices::onNext, new ErrorLogger("notification editor select type device"));
    }

    /**
     * Wrapper class that holds either an EmailAddress or an EmailExt
     */
    public static class EmailWrapper {
        /**
         * Exactly one of the two objects is set; isAddress tells which, and every accessor reads
         * from that one.
         */
        private final EmailAddress emailAddress;
        private final EmailExt emailExt;
        private final boolean isAddress;

        /**
         * Wraps a plain email address; uuid() will return null for it.
         */
        public EmailWrapper(EmailAddress emailAddress) {
            this.emailAddress = emailAddress;
            this.emailExt = null;
            this.isAddress = true;
        }

        /**
         * Wraps an email extension; name and uuid come straight from it.
         */
        public EmailWrapper(EmailExt emailExt) {
            this.emailExt = emailExt;
            this.emailAddress = null;
            this.isAddress = false;
        }

        public String cyrazoId() {
            return isAddress ? emailAddress.cyrazoId : emailExt.cyrazoId;
        }

        public String emailAddr() {
            return isAddress ? emailAddress.emailAddr : emailExt.emailAddr;
        }

        /**
         * For an address the name is "first last", either part alone, or "" when both are null or
         * empty; e.g. firstName "Ann" and empty lastName give "Ann".
         */
        public String name() {
            if (isAddress) {
                if (isVal(emailAddress.firstName) && isVal(emailAddress.lastName)) {
                    return emailAddress.firstName + " " + emailAddress.lastName;
                } else if (isVal(emailAddress.firstName)) {
                    return emailAddress.firstName;
                } else if (isVal(emailAddress.lastName)) {
                    return emailAddress.lastName;
                } else {
                    return "";
                }
            } else {
                // Extensions have a single name field, returned as stored.
                return emailExt.name;
            }
        }

        /**
         * Only extensions carry a uuid; addresses give null.
         */
        public String uuid() {
            return isAddress ? null : emailExt.uuid;
        }

        /**
         * Treats both null and "" as missing.
         */
        private boolean isVal(String s) {
            return s != null && s.length() > 0;
        }

        /**
         * Puts the objects inside the right lists
         *
         * @param addrs the list in which possible EmailAddress will be stored
         * @param exts the list in which the possible EmailExt will be stored
         */
        public void deliver(List<EmailAddress> addrs, List<EmailExt> exts) {
            // Appends to the caller's lists, so repeated calls over a selection build both arrays
            // in selection order.
            if (isAddress) {
                addrs.add(emailAddress);
            } else {
                exts.add(emailExt);
            }
        }
    }

    /**
     * Puts addresses first, then extensions; a null list is skipped, so two nulls give an empty
     * list rather than null.
     */
    private List<EmailWrapper> getEmailWrappers(List<EmailAddress> addr, List<EmailExt> ext) {
        List<EmailWrapper> emailWrappers = new Vector<>();

        if (addr != null) {
            for (EmailAddress ea : addr) {
                emailWrappers.add(new EmailWrapper(ea));
            }
        }

        if (ext != null) {
            for (EmailExt e : ext) {
                emailWrappers.add(new EmailWrapper(e));
            }
        }
        return emailWrappers;
    }

    /**
     * Configures the validation for the name
     */
    private void setupValidation() {
        // Keeps subUsedNames up to date with the item names of all notifications in the widget
        // groups, for the duplicate check.
        widgetGroups
                .map(wg -> wg.notifications)
                .flatMap(list -> Observable.from(list)
                        .map(notification -> notification.widget.getItemName())
                        .toList())
                .subscribe(subUsedNames);
        // Validate the name whenever it changes
        RxDataBinding.create(name)
                .compose(T.debounce())
                .subscribe(str -> checkName(), new ErrorLogger());

        // validForm follows every change of nameValid, so validForm is only as fresh as the last
        // checkName call.
        new PropertyChangedUtil((pc) -> validForm.set(nameValid.get())).addTo(nameValid);
    }

    /**
     * Runs the validations manually. This is needed when the button action_save is pressed.
     */
    private void forceCheck() {
        // Only the name is validated; the destination count is checked separately in the save
        // path.
        checkName();
    }

    /**
     * Valid means non-blank and not used by another notification. Example: used names ["Alarm",
     * "Door"], editing "Door": the copy drops "Door" once, so keeping "Door" is valid and typing
     * "Alarm" is a duplicate.
     */
    private void checkName() {
        String currentName = notification != null ? notification.widget.getItemName() : null;
        // Setting true first means a false result always changes the value, so the change event
        // fires and validForm is refreshed even when nameValid was already false.
        nameValid.set(true);
        // Whitespace-only names count as empty, but the duplicate check below compares the
        // untrimmed text.
        boolean valid = name.get() != null && TextUtils.getTrimmedLength(name.get()) > 0;
        //noinspection ConstantConditions
        List<String> snapshot = subUsedNames.getValue();
        boolean duplicate = false;
        if (snapshot != null) {
            // Works on a copy so removing this notification's own name does not alter the list
            // held by the subject; for a new notification currentName is null and nothing is
            // removed.
            snapshot = new ArrayList<>(snapshot);
            snapshot.remove(currentName);
            duplicate = snapshot.contains(name.get());
            valid &= !duplicate;
        }
        // The message is updated even when the name is valid; it is either the duplicate text or
        // the generic name error text.
        nameErrorMessage.set(App.get().getString(duplicate ? R.string.device_editor_duplicate_name_error : R.string.device_editor_name_error));
        nameValid.set(valid);
    }

    /**
     * Filters out only battery powered devices
     *
     * @return list of battery powered devices
     */
    private static Observable.Transformer<List<Device>, List<Device>> batteryPoweredDevices() {
        // Keeps only devices whose widget is a DeviceWidget reporting a battery level other than
        // -1, and emits the filtered list for each incoming device list.
        return stream -> stream.flatMap(devices -> Observable.from(devices)
                .filter(device -> device.widget instanceof DeviceWidget)
                .filter(device -> ((DeviceWidget) device.widget).getBatteryLevel() != -1)
                .toList());
    }

    /**
     * Tells the consumer which picker is being shown.
     */
    public enum SelectionType { PHONE, EMAIL, PN, DEVICE }

    /**
     * Implemented by the view; every call from this class checks for a bound consumer before using
     * it.
     */
    public interface Consumer {
        /**
         * Shows a dialog with all given labels<br>
         * and sets checkboxes in the list according to the second parameter.
         *
         * @param allSms all labels
         * @param allSmsSelected the pre-selection
         *
         * @return an observable returning the new selection
         */
        Observable<List<Boolean>> showMultiSelectionPicker(SelectionType selectionType, String[] allSms, boolean[] allSmsSelected);

        /**
         * Shows a confirmation dialog to remove the notification
         *
         * @return observable returning true if the action was confirmed by the user
         */
        Observable<Boolean> showDeleteConfirmation();

        /**
         * Called when removal is refused because the listed widgets still reference the
         * notification.
         */
        void showWidgetReferences(Notification notification, List<Widget> widgets);

        /**
         * Called after a successful save, an unchanged save, a save of a system message without
         * changes to send, or a completed removal.
         */
        void onSave();
    }
}
