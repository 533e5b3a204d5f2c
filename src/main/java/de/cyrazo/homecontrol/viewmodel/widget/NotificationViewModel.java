/*
 * Turns a Notification into widget state: recipient phone numbers and push endpoints go into
 * location, email addresses go into sensor, and system messages get a switch that enables or
 * disables them. updateItem gathers recipients from custom, low-battery and device-offline
 * elements into four lists. When showDetails is set, it also fills extra rows 2 to 4 through
 * labelData. toggleBinarySwitch sends the switch state to the system message elements stored by
 * updateItem, and generateSceneData builds the scene entry for a custom message.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import android.content.res.Resources;
import android.text.TextUtils;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Notification;
import de.cyrazo.mprm.core.fi.common.CustomMessageData;
import de.cyrazo.mprm.core.fi.common.DeviceOfflineMessageData;
import de.cyrazo.mprm.core.fi.common.EmailAddress;
import de.cyrazo.mprm.core.fi.common.EmailExt;
import de.cyrazo.mprm.core.fi.common.LowBattMessageData;
import de.cyrazo.mprm.core.fi.common.PNEndpoint;
import de.cyrazo.mprm.core.fi.common.PhoneNumber;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.control.CustomMessageFI;
import de.cyrazo.mprm.core.fi.control.DeviceOfflineSystemMessageFI;
import de.cyrazo.mprm.core.fi.control.LowBattSystemMessageFI;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationViewModel extends WidgetViewModel<Notification> {

    /**
     * Only the public constructor sets this; the factory leaves it false, so the per-channel
     * detail rows stay unfilled.
     */
    private boolean showDetails;

    /**
     * Kept from updateItem so that toggleBinarySwitch can reach them; each stays null when the
     * notification has no such element.
     */
    private LowBattSystemMessageFI lowBattery;
    private DeviceOfflineSystemMessageFI deviceOffline;

    public static NotificationViewModel create(Notification notification) { return new NotificationViewModel(notification); }

    private NotificationViewModel(Notification notification) {
        this.hasDetails.set(true);
        updateItem(notification);
    }

    public NotificationViewModel(Notification notification, boolean showDetails) {
        this.showDetails = showDetails;
        this.hasDetails.set(true);
        updateItem(notification);
    }

    @Override
    public void updateItem(Notification item) {
        super.updateItem(item);
        Resources rsc = App.get().getResources();
        List<PhoneNumber> numberList = new ArrayList<>();
        List<PNEndpoint> pushList = new ArrayList<>();
        List<EmailAddress> emailAddressList = new ArrayList<>();
        List<EmailExt> extEmailList = new ArrayList<>();
        name.set(item.toString());
        for (WidgetElement element : item.elements) {
            if (element instanceof CustomMessageFI) {
                CustomMessageData data = ((CustomMessageFI) element).getMsgData();
                // Each recipient array may be null; null arrays are skipped, and the others are
                // appended to the combined lists.
                if (data.phoneNumbers != null) Collections.addAll(numberList, data.phoneNumbers);
                if (data.pnEndpoints != null) Collections.addAll(pushList, data.pnEndpoints);
                if (data.emailAddrs != null) Collections.addAll(emailAddressList, data.emailAddrs);
                if (data.emailExt != null) Collections.addAll(extEmailList, data.emailExt);
                if (showDetails) {
                    // labelData overwrites rows 2 to 4, so with several elements the detail rows
                    // show only the last element's recipients.
                    labelData(rsc, data.emailAddrs, data.emailExt, data.phoneNumbers, data.pnEndpoints);
                }
                // Custom messages have no switch, so this branch sets the off icon.
                icon.set(R.drawable.devices_notifications_off_white);
            } else if (element instanceof LowBattSystemMessageFI) {
                lowBattery = (LowBattSystemMessageFI) element;
                hasBinarySwitch.set(true);
                binarySwitchEnabled.set(true);
                binarySwitchToggle.set(lowBattery.getEnabled());
                icon.set(binarySwitchToggle.get() ? R.drawable.devices_notifications_on_white : R.drawable.devices_notifications_off_white);
                LowBattMessageData data = lowBattery.getMsgData();
                if (data.phoneNumbers != null) Collections.addAll(numberList, data.phoneNumbers);
                if (data.pnEndpoints != null) Collections.addAll(pushList, data.pnEndpoints);
                if (data.emailAddrs != null) Collections.addAll(emailAddressList, data.emailAddrs);
                if (data.emailExt != null) Collections.addAll(extEmailList, data.emailExt);
                if (showDetails) {
                    labelData(rsc, data.emailAddrs, data.emailExt, data.phoneNumbers, data.pnEndpoints);
                }
                hasExtraSensorData1.set(true);
                // Row 1 lists the groups the notification belongs to, using their toString.
                extraSensorData1.set(item.widgetGroups.toString());
                extraSensorLabel1.set(rsc.getString(R.string.notification_label_devices));
            } else if (element instanceof DeviceOfflineSystemMessageFI) {
                deviceOffline = (DeviceOfflineSystemMessageFI) element;
                hasBinarySwitch.set(true);
                binarySwitchEnabled.set(true);
                binarySwitchToggle.set(deviceOffline.getEnabled());
                icon.set(binarySwitchToggle.get() ? R.drawable.devices_notifications_on_white : R.drawable.devices_notifications_off_white);
                DeviceOfflineMessageData data = deviceOffline.getMsgData();
                if (data.phoneNumbers != null) Collections.addAll(numberList, data.phoneNumbers);
                if (data.pnEndpoints != null) Collections.addAll(pushList, data.pnEndpoints);
                if (data.emailAddrs != null) Collections.addAll(emailAddressList, data.emailAddrs);
                if (data.emailExt != null) Collections.addAll(extEmailList, data.emailExt);
                if (showDetails) {
                    labelData(rsc, data.emailAddrs, data.emailExt, data.phoneNumbers, data.pnEndpoints);
                }
                hasExtraSensorData1.set(true);
                extraSensorData1.set(item.widgetGroups.toString());
                extraSensorLabel1.set(rsc.getString(R.string.notification_label_devices));
            }
        }
        // Phone numbers and push endpoint names are joined into location, and both kinds of email
        // address into sensor, separated by ", ". For example, numbers 123 and 456 give "123,
        // 456".
        List<String> triggeredStr = new ArrayList<>();
        List<String> recipientStr = new ArrayList<>();
        for (PhoneNumber number : numberList) triggeredStr.add(number.number);
        for (PNEndpoint endpoint : pushList) triggeredStr.add(endpoint.name);
        for (EmailAddress address : emailAddressList) recipientStr.add(address.emailAddr);
        for (EmailExt ext : extEmailList) recipientStr.add(ext.emailAddr);
        location.set(TextUtils.join(", ", triggeredStr));
        sensor.set(TextUtils.join(", ", recipientStr));
    }

    @Override
    protected void setIconForSceneState(boolean on) {
        icon.set(on ? R.drawable.devices_notifications_on_white : R.drawable.devices_notifications_off_white);
    }

    @Override
    public void toggleBinarySwitch() {
        // Nothing happens while disconnected. The switch value is read, not flipped, so
        // binarySwitchToggle must already hold the new state. Both system elements receive the
        // same value, success is ignored and a failure shows a toast.
        if (!disconnected) {
            if (lowBattery != null || deviceOffline != null) {
                if (lowBattery != null) lowBattery.setEnabled(binarySwitchToggle.get())
                        .compose(composer())
                        .subscribe(
                                result -> {},
                                error -> setErrorToast(R.string.device_widget_error_switch_on, error)
                        );
                if (deviceOffline != null) deviceOffline.setEnabled(binarySwitchToggle.get())
                        .compose(composer())
                        .subscribe(
                                result -> {},
                                error -> setErrorToast(R.string.device_widget_error_switch_on, error)
                        );
            }
        }
    }

    @Override
    public List<SceneData> generateSceneData() {
        // Without an item, a single placeholder entry with empty strings is returned.
        if (item == null) {
            List<SceneData> sceneData = new ArrayList<>();
            sceneData.add(new SceneData("", null, ""));
            return sceneData;
        }
        // Only the first custom message element yields an entry, with value "1" and that element's
        // uid; with none, the list is empty.
        return Stream.of(item.elements)
                .filter(element -> element instanceof CustomMessageFI)
                .map(element -> {
                    List<SceneData> sceneData = new ArrayList<>();
                    sceneData.add(new SceneData("1", null, element.uid));
                    return sceneData;
                })
                .findFirst().orElse(new ArrayList<>());
    }

    /**
     * Joins first and last name with a space and drops a side that is null or empty; if both are
     * empty the result is "".
     */
    public static String name(String first, String last) {
        if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(last)) return first + " " + last;
        else if (!TextUtils.isEmpty(first)) return first;
        else if (!TextUtils.isEmpty(last)) return last;
        else return "";
    }

    /**
     * Fills rows 2, 3 and 4 with one line per email, SMS and push recipient. Each row is marked
     * present even when its list is empty, which gives an empty text.
     */
    private void labelData(Resources rsc, EmailAddress[] addresses, EmailExt[] extEmails, PhoneNumber[] numbers, PNEndpoint[] endpoints) {
        List<String> list = new ArrayList<>(addresses != null ? addresses.length : 0);
        // Email lines have no space before the parenthesis, as in name(addr), while SMS lines do,
        // as in name (number).
        if (addresses != null) for (EmailAddress emailAddr : addresses) list.add(name(emailAddr.firstName, emailAddr.lastName) + "(" + emailAddr.emailAddr + ")");
        if (extEmails != null) for (EmailExt ext : extEmails) list.add(ext.name + "(" + ext.emailAddr + ")");
        extraSensorLabel2.set(rsc.getString(R.string.notification_label_email));
        extraSensorData2.set(TextUtils.join("\n", list));
        hasExtraSensorData2.set(true);
        // The same list is cleared before each row, so every row holds only its own recipients.
        list.clear();
        if (numbers != null) for (PhoneNumber number : numbers) list.add(number.name + " (" + number.number + ")");
        extraSensorLabel3.set(rsc.getString(R.string.notification_label_sms));
        extraSensorData3.set(TextUtils.join("\n", list));
        hasExtraSensorData3.set(true);
        list.clear();
        if (endpoints != null) for (PNEndpoint endpoint : endpoints) list.add(endpoint.name);
        extraSensorLabel4.set(rsc.getString(R.string.notification_label_push));
        extraSensorData4.set(TextUtils.join("\n", list));
        hasExtraSensorData4.set(true);
    }
}
