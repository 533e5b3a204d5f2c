/*
 * Keeps a local copy of one remote functional item's message settings and lets callers change
 * them. The settings are three single UID strings (device offline, low battery, alarm) plus arrays
 * of custom message UIDs, emailExt, email addresses, phone numbers and pnEndpoints. The
 * constructor decodes each setting from the item's JSON properties with gson. The observe methods
 * then overwrite those fields as property-change events arrive, each field guarded by its own
 * lock. Operation methods forward calls to the server through invokeOperation. The nested Factory
 * loads items from a FIMService and wraps only those whose object classes include FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.page;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.common.AlarmMessageData;
import de.cyrazo.mprm.core.fi.common.CustomMessageData;
import de.cyrazo.mprm.core.fi.common.DeviceOfflineMessageData;
import de.cyrazo.mprm.core.fi.common.EmailAddress;
import de.cyrazo.mprm.core.fi.common.EmailExt;
import de.cyrazo.mprm.core.fi.common.LowBattMessageData;
import de.cyrazo.mprm.core.fi.common.PNEndpoint;
import de.cyrazo.mprm.core.fi.common.PhoneNumber;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class Messages extends Page implements EventableFI {

    /**
     * Exact object-class string that Factory.create and Factory.list test with contains, and that
     * Factory.all passes as the server-side filter. Items without this string are never wrapped as
     * Messages.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.page.Messages";

    /**
     * Each property has its own monitor, so an update to one property never waits on an update to
     * another. Every observe stream and setCustomMessageUIDs must lock the monitor that belongs to
     * the field it writes. The getters read their fields without taking these locks.
     */
    private Object deviceOfflineSystemMessageUIDLock = new Object();
    private Object emailExtLock = new Object();
    private Object customMessageUIDsLock = new Object();
    private Object emailAddressesLock = new Object();
    private Object phoneNumbersLock = new Object();
    private Object pnEndpointsLock = new Object();
    private Object lowBattSystemMessageUIDLock = new Object();
    private Object alarmSystemMessageUIDLock = new Object();

    /**
     * These fields hold the most recently decoded values. They are set once in the constructor and
     * then replaced wholesale, never mutated in place, whenever an observe stream or
     * setCustomMessageUIDs delivers a new value.
     */
    private String deviceOfflineSystemMessageUID;
    private EmailExt[] emailExt;
    private String[] customMessageUIDs;
    private EmailAddress[] emailAddresses;
    private PhoneNumber[] phoneNumbers;
    private PNEndpoint[] pnEndpoints;
    private String lowBattSystemMessageUID;
    private String alarmSystemMessageUID;

    public Messages(FIMService fim, FunctionalItemInfo info) {

        // The superclass must be constructed first because gson, used below, comes from Page.
        super(fim, info);

        // Each property is read by its exact JSON key and decoded to the field's type. A key
        // spelled differently here than in observe would leave the field stuck at its initial
        // value.
        deviceOfflineSystemMessageUID = gson.fromJson(info.properties.get("deviceOfflineSystemMessageUID"), String.class);
        emailExt = gson.fromJson(info.properties.get("emailExt"), EmailExt[].class);
        customMessageUIDs = gson.fromJson(info.properties.get("customMessageUIDs"), String[].class);
        emailAddresses = gson.fromJson(info.properties.get("emailAddresses"), EmailAddress[].class);
        phoneNumbers = gson.fromJson(info.properties.get("phoneNumbers"), PhoneNumber[].class);
        pnEndpoints = gson.fromJson(info.properties.get("pnEndpoints"), PNEndpoint[].class);
        lowBattSystemMessageUID = gson.fromJson(info.properties.get("lowBattSystemMessageUID"), String.class);
        alarmSystemMessageUID = gson.fromJson(info.properties.get("alarmSystemMessageUID"), String.class);
    }

    @Override
    public Observable<String> observe(Observable<EventData> eventObservable) {

        // Holds nine streams (the superclass stream plus eight property streams), so it grows past
        // its initial capacity of 5. It is left raw so that Observable.merge accepts it as a list
        // of observables.
        List list = new ArrayList(5);

        // The superclass stream comes first, so the names it reports are merged with the property
        // names below.
        list.add(super.observe(eventObservable));

        list.add(observeProperty(eventObservable, "deviceOfflineSystemMessageUID")
            .map(p -> {
                // The field is written inside map, so it changes only while someone is subscribed
                // to this merged stream. The value is emitted only after the new value is stored,
                // so a subscriber that reacts to the name and calls the getter sees the update.
                synchronized (deviceOfflineSystemMessageUIDLock) {
                    deviceOfflineSystemMessageUID = gson.fromJson(p.newPropertyValue, String.class);
                    return p.propertyName;
                }
            }));

        list.add(observeProperty(eventObservable, "emailExt")
            .map(p -> {
                synchronized (emailExtLock) {
                    emailExt = gson.fromJson(p.newPropertyValue, EmailExt[].class);
                    return p.propertyName;
                }
            }));

        list.add(observeProperty(eventObservable, "customMessageUIDs")
            .map(p -> {
                synchronized (customMessageUIDsLock) {
                    customMessageUIDs = gson.fromJson(p.newPropertyValue, String[].class);
                    return p.propertyName;
                }
            }));

        list.add(observeProperty(eventObservable, "emailAddresses")
            .map(p -> {
                synchronized (emailAddressesLock) {
                    emailAddresses = gson.fromJson(p.newPropertyValue, EmailAddress[].class);
                    return p.propertyName;
                }
            }));

        list.add(observeProperty(eventObservable, "phoneNumbers")
            .map(p -> {
                synchronized (phoneNumbersLock) {
                    phoneNumbers = gson.fromJson(p.newPropertyValue, PhoneNumber[].class);
                    return p.propertyName;
                }
            }));

        list.add(observeProperty(eventObservable, "pnEndpoints")
            .map(p -> {
                synchronized (pnEndpointsLock) {
                    pnEndpoints = gson.fromJson(p.newPropertyValue, PNEndpoint[].class);
                    return p.propertyName;
                }
            }));

        list.add(observeProperty(eventObservable, "lowBattSystemMessageUID")
            .map(p -> {
                synchronized (lowBattSystemMessageUIDLock) {
                    lowBattSystemMessageUID = gson.fromJson(p.newPropertyValue, String.class);
                    return p.propertyName;
                }
            }));

        list.add(observeProperty(eventObservable, "alarmSystemMessageUID")
            .map(p -> {
                synchronized (alarmSystemMessageUIDLock) {
                    alarmSystemMessageUID = gson.fromJson(p.newPropertyValue, String.class);
                    return p.propertyName;
                }
            }));

        // Merge interleaves all nine streams in arrival order. Under RxJava's merge rules an error
        // from any one of them ends the combined stream.
        return Observable.merge(list);
    }

    /**
     * Unlike observe, this stream reports an old/new pair. The old value is taken under the same
     * lock as the write, so no other locked update can slip between reading and replacing it. For
     * example, if the field held "a" and an event carries "b", the emitted PropChange is ("a",
     * "b").
     */
    public Observable<PropChange<String>> observeDeviceOfflineSystemMessageUID(Observable<EventData> eventObservable) {
        return observeProperty(eventObservable, "deviceOfflineSystemMessageUID")
            .map(p -> {
                synchronized (deviceOfflineSystemMessageUIDLock) {
                    String oldValue = deviceOfflineSystemMessageUID;
                    deviceOfflineSystemMessageUID = gson.fromJson(p.newPropertyValue, String.class);
                    return new PropChange(oldValue, deviceOfflineSystemMessageUID);
                }
            });
    }

    public String getDeviceOfflineSystemMessageUID() {
        return deviceOfflineSystemMessageUID;
    }

    public Observable<PropChange<EmailExt[]>> observeEmailExt(Observable<EventData> eventObservable) {
        return observeProperty(eventObservable, "emailExt")
            .map(p -> {
                synchronized (emailExtLock) {
                    EmailExt[] oldValue = emailExt;
                    emailExt = gson.fromJson(p.newPropertyValue, EmailExt[].class);
                    return new PropChange(oldValue, emailExt);
                }
            });
    }

    public EmailExt[] getEmailExt() {
        return emailExt;
    }

    public Observable<PropChange<String[]>> observeCustomMessageUIDs(Observable<EventData> eventObservable) {
        return observeProperty(eventObservable, "customMessageUIDs")
            .map(p -> {
                synchronized (customMessageUIDsLock) {
                    String[] oldValue = customMessageUIDs;
                    customMessageUIDs = gson.fromJson(p.newPropertyValue, String[].class);
                    return new PropChange(oldValue, customMessageUIDs);
                }
            });
    }

    public String[] getCustomMessageUIDs() {
        return customMessageUIDs;
    }

    /**
     * The new array is first sent to the server with setProperty. The local field is replaced only
     * when that call emits, so a failed call leaves the old value in place. The field keeps the
     * very array passed in, and the stream emits this instance for chaining.
     */
    public Observable<Messages> setCustomMessageUIDs(String[] customMessageUIDs) {
        return setProperty("customMessageUIDs", customMessageUIDs).map(v -> {
            synchronized (customMessageUIDsLock) {
                this.customMessageUIDs = customMessageUIDs;
                return this;
            }
        });
    }

    public Observable<PropChange<EmailAddress[]>> observeEmailAddresses(Observable<EventData> eventObservable) {
        return observeProperty(eventObservable, "emailAddresses")
            .map(p -> {
                synchronized (emailAddressesLock) {
                    EmailAddress[] oldValue = emailAddresses;
                    emailAddresses = gson.fromJson(p.newPropertyValue, EmailAddress[].class);
                    return new PropChange(oldValue, emailAddresses);
                }
            });
    }

    public EmailAddress[] getEmailAddresses() {
        return emailAddresses;
    }

    public Observable<PropChange<PhoneNumber[]>> observePhoneNumbers(Observable<EventData> eventObservable) {
        return observeProperty(eventObservable, "phoneNumbers")
            .map(p -> {
                synchronized (phoneNumbersLock) {
                    PhoneNumber[] oldValue = phoneNumbers;
                    phoneNumbers = gson.fromJson(p.newPropertyValue, PhoneNumber[].class);
                    return new PropChange(oldValue, phoneNumbers);
                }
            });
    }

    public PhoneNumber[] getPhoneNumbers() {
        return phoneNumbers;
    }

    public Observable<PropChange<PNEndpoint[]>> observePnEndpoints(Observable<EventData> eventObservable) {
        return observeProperty(eventObservable, "pnEndpoints")
            .map(p -> {
                synchronized (pnEndpointsLock) {
                    PNEndpoint[] oldValue = pnEndpoints;
                    pnEndpoints = gson.fromJson(p.newPropertyValue, PNEndpoint[].class);
                    return new PropChange(oldValue, pnEndpoints);
                }
            });
    }

    public PNEndpoint[] getPnEndpoints() {
        return pnEndpoints;
    }

    public Observable<PropChange<String>> observeLowBattSystemMessageUID(Observable<EventData> eventObservable) {
        return observeProperty(eventObservable, "lowBattSystemMessageUID")
            .map(p -> {
                synchronized (lowBattSystemMessageUIDLock) {
                    String oldValue = lowBattSystemMessageUID;
                    lowBattSystemMessageUID = gson.fromJson(p.newPropertyValue, String.class);
                    return new PropChange(oldValue, lowBattSystemMessageUID);
                }
            });
    }

    public String getLowBattSystemMessageUID() {
        return lowBattSystemMessageUID;
    }

    public Observable<PropChange<String>> observeAlarmSystemMessageUID(Observable<EventData> eventObservable) {
        return observeProperty(eventObservable, "alarmSystemMessageUID")
            .map(p -> {
                synchronized (alarmSystemMessageUIDLock) {
                    String oldValue = alarmSystemMessageUID;
                    alarmSystemMessageUID = gson.fromJson(p.newPropertyValue, String.class);
                    return new PropChange(oldValue, alarmSystemMessageUID);
                }
            });
    }

    public String getAlarmSystemMessageUID() {
        return alarmSystemMessageUID;
    }

    public Observable<Void> updateAlarmSystemMessage(AlarmMessageData data) {
        // Arguments are sent positionally in an Object array. The JSON reply is decoded as Void,
        // so a caller only learns that the call completed.
        return invokeOperation("updateAlarmSystemMessage", new Object[]{data})
            .map(o -> gson.fromJson(o, Void.class));
    }

    public Observable<String> addCustomMessage(CustomMessageData data) {
        // Same call pattern as the update operations, except that the reply is decoded as a String
        // and handed to the subscriber.
        return invokeOperation("addCustomMessage", new Object[]{data})
            .map(o -> gson.fromJson(o, String.class));
    }

    public Observable<Void> updateCustomMessage(String customMessageUID, CustomMessageData data) {
        // The order here is customMessageUID first, then data. The server reads arguments by
        // position, so swapping them changes the request.
        return invokeOperation("updateCustomMessage", new Object[]{customMessageUID, data})
            .map(o -> gson.fromJson(o, Void.class));
    }

    public Observable<Void> deleteCustomMessage(String customMessageUID) {
        return invokeOperation("deleteCustomMessage", new Object[]{customMessageUID})
            .map(o -> gson.fromJson(o, Void.class));
    }

    public Observable<Void> updateLowBattSystemMessage(LowBattMessageData data) {
        return invokeOperation("updateLowBattSystemMessage", new Object[]{data})
            .map(o -> gson.fromJson(o, Void.class));
    }

    public Observable<Void> updateDeviceOfflineSystemMessage(DeviceOfflineMessageData data) {
        return invokeOperation("updateDeviceOfflineSystemMessage", new Object[]{data})
            .map(o -> gson.fromJson(o, Void.class));
    }

    public static class Factory {

        /**
         * Requests a single item by uid, with 0 as the FunctionalItem's second argument. first()
         * keeps only the first response. The filter then yields an empty stream instead of an
         * instance when the item is null, has no object classes, or lacks FILTER_CLASS. For
         * example, object classes ["x", FILTER_CLASS] pass the filter, and ["x"] does not.
         */
        public static Observable<Messages> create(String uid, FIMService fim) {
            return fim.getFunctionalItem(new FunctionalItem(uid, 0))
                .first()
                .filter(fo -> fo.item != null && fo.item.objectClasses.length > 0 && Arrays.asList(fo.item.objectClasses).contains(FILTER_CLASS))
                .map(fo -> new Messages(fim, fo.item));
        }

        public static Observable<List<Messages>> all(FIMService fim) {
            // The server returns the UIDs of items matching FILTER_CLASS, and each UID array it
            // emits is turned into its own list by Factory.list.
            return fim.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap(t -> Factory.list(t, fim));
        }

        public static Observable<List<Messages>> list(String[] uids, FIMService fim) {
            return fim.getFunctionalItems(new FunctionalItems(uids, 0))
                .first()
                .map(fis -> {
                    // The list is sized to the number of returned items because at most that many
                    // can match. Items are kept in server order.
                    List<Messages> fiList = new ArrayList<Messages>(fis.items.length);
                    for (FunctionalItemInfo fii : fis.items) {
                        // An item with an empty object-class array fails the length check and is
                        // skipped. Unlike create, this check does not test for a null item.
                        if (fii.objectClasses.length > 0 && Arrays.asList(fii.objectClasses).contains(FILTER_CLASS)) {
                            fiList.add(new Messages(fim, fii));
                        }
                    }
                    return fiList;
                })
                .filter(l -> l.size() > 0);
        }
    }

}
