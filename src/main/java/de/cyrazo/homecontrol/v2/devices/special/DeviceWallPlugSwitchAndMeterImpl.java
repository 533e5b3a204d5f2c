/*
 * Wall plug device whose control state depends on the user's control right, the connection state
 * and a protection setting that can turn off remote switching. The constructor stores the settings
 * stream and derives from it an optional ProtectionSetting stream. It then calls initialize, which
 * is guarded so the base setup runs only once settings has been assigned.
 * controlStateObservableProducer combines the base widget state with the protection flag to decide
 * between enabled, controlsDisabled and disabled.
 */
package de.cyrazo.homecontrol.v2.devices.special;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.devices.DeviceImpl;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.settings.ProtectionSetting;
import de.cyrazo.homecontrol.v2.settings.Setting;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.homecontrol.v2.widgets.DataWidgetState;
import de.cyrazo.homecontrol.v2.widgets.WidgetControlState;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

/**
 * Implementation of the wall plug switch and meter functionality.
 */
public class DeviceWallPlugSwitchAndMeterImpl extends DeviceImpl implements DeviceWallPlugSwitchAndMeter {
    final Observable<List<Setting>> settings;
    final Observable<Optional<ProtectionSetting>> protectionSetting;


    public DeviceWallPlugSwitchAndMeterImpl(DeviceWidget deviceWidget,
                                            List<Element> xElements,
                                            Observable<List<Setting>> settings,
                                            FIMService fimService,
                                            Observable<EventData> eventDataObservable,
                                            UserACLControl userACLControl) {
        super(deviceWidget, xElements, fimService, eventDataObservable, userACLControl);
        this.settings = settings;
        // Each emitted list maps to its first ProtectionSetting, or to empty when the list has
        // none.
        protectionSetting = settings.map(settingsList ->
                Stream.of(settingsList)
                        .filter(setting -> setting instanceof ProtectionSetting)
                        .findFirst()
                        .map(el -> (ProtectionSetting) el));

        // Called last, after both fields are set, so the null guard in initialize lets the base
        // setup run.
        initialize();
    }

    @Override
    protected void initialize() {
        // Skipped until the settings are assigned
        if (this.settings != null) {
            super.initialize();
        }

    }

    @Override
    protected Observable<WidgetControlState> controlStateObservableProducer() {

        // The right is read once, when this producer is called; later changes to it do not update
        // the stream.
        WidgetControlState widgetControlState = userACLControl.allowed(UserACLType.control) ?
                WidgetControlState.enabled : WidgetControlState.controlsDisabled;
        // switchMap follows the protection setting of the latest settings list. With no protection
        // setting, remote switching counts as enabled.
        Observable<Boolean> remoteSwitchingEnabled = protectionSetting.switchMap(optionalSetting ->
                optionalSetting.map(ProtectionSetting::remoteSwitchingEnabled).orElse(Observable.just(true)));
        return Observable.combineLatest(
                super.state,
                remoteSwitchingEnabled,
                (widgetState, enabled) -> {
                    // Offline or unknown always gives disabled, whatever the protection says.
                    // Otherwise, with remote switching off, even a user with the control right
                    // gets controlsDisabled; with it on, the result from the right above is used.
                    if (widgetState == DataWidgetState.offline || widgetState == DataWidgetState.unknown) {
                        return WidgetControlState.disabled;
                    } else {
                        return enabled ? widgetControlState : WidgetControlState.controlsDisabled;
                    }
                });
    }
}
