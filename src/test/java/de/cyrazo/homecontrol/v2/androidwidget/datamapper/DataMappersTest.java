/*
 * Builds devices as dynamic proxies that answer only the calls the mappers make and throw
 * UnsupportedOperationException for any other, so an unexpected call fails the test. Both tests
 * share the state subject behind observeControlState and the calls log, which records key presses,
 * toggles and every method invoked on the level element's proxy. The first test checks the
 * factory's mapper choice, the remote's widget data and its action filtering by widget id; the
 * second checks that layout and toggle follow the control state and which call each stepper or
 * toggle action makes. Actions are waited for by polling the log instead of being asserted right
 * away.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.annimon.stream.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import de.cyrazo.homecontrol.v2.devices.Device;
import de.cyrazo.homecontrol.v2.devices.special.DeviceRemoteControl;
import de.cyrazo.homecontrol.v2.elements.BaseMultiLevelSwitchFI;
import de.cyrazo.homecontrol.v2.util.IconMapperImpl;
import de.cyrazo.homecontrol.v2.widgets.WidgetControlState;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetAction;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetAction.ActionType;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData.ControlLayout;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData.Data;
import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * The home-screen widget data mappers: which mapper a device gets, the data they build (layout and
 * toggle follow the control state), and which call each widget action makes.
 */
@RunWith(RobolectricTestRunner.class)
public class DataMappersTest {
    /**
     * Filled by the proxy handlers and read by waitForCall while actions are being handled.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * A BehaviorSubject replays its latest state to each new subscriber; starting at enabled means
     * the first Data carries working controls.
     */
    private final BehaviorSubject<WidgetControlState> state = BehaviorSubject.create(WidgetControlState.enabled);

    @Test
    public void remoteControlKeys() throws Exception {
        // The factory picks the mapper by the device's interface: a plain Device gets
        // DeviceDataMapperImpl, a DeviceRemoteControl a mapper with the remote layout.
        DeviceMapperFactoryImpl factory = new DeviceMapperFactoryImpl(new IconMapperImpl(RuntimeEnvironment.getApplication()));
        assertEquals(DeviceDataMapperImpl.class, factory.map(device(Device.class, null)).getClass());
        DeviceDataMapper remote = factory.map(device(DeviceRemoteControl.class, null));

        // The first Data is built from the proxy's name "Remote" and display value "Hall", which
        // become title and subtitle.
        Data data = remote.observeWidgetData().toBlocking().first();
        assertEquals(ControlLayout.remote, data.layout);
        assertEquals("Remote", data.title);
        assertEquals("Hall", data.subtitle);

        // ids match whatever their case; another widget's action is not this one's
        remote.addAction(Observable.just(action("W.RC1", ActionType.rocker3), action("w.other", ActionType.rocker1)));
        waitForCall("pressKey 3");
        // Exactly one logged call: the other widget's action produced none.
        assertEquals(1, calls.size());
    }

    @Test
    public void layoutFollowsTheControlState() throws Exception {
        // The level element is a proxy of BaseMultiLevelSwitchFI that logs every method name and
        // answers each call with Observable.just(null), so any call the mapper makes on it also
        // lands in calls.
        BaseMultiLevelSwitchFI level = (BaseMultiLevelSwitchFI) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BaseMultiLevelSwitchFI.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return Observable.just(null);
                });
        // Passing the level as main control element gives the mapper a multi-level device; it is
        // built directly rather than through the factory.
        DeviceDataMapper dimmer = new DeviceDataMapperImpl(device(Device.class, level), new IconMapperImpl(RuntimeEnvironment.getApplication()));
        List<Data> seen = new ArrayList<>();
        // seen.get(0) is read right after subscribing, so the first Data must be delivered
        // synchronously.
        dimmer.observeWidgetData().subscribe(seen::add);
        assertEquals(ControlLayout.stepper, seen.get(0).layout);
        assertTrue(seen.get(0).toggleEnabled);

        // The new state reaches the mapper through observeControlState and pushes a second Data,
        // with the disabled layout and the toggle off.
        state.onNext(WidgetControlState.controlsDisabled);
        assertEquals(ControlLayout.disabled, seen.get(1).layout);
        assertFalse(seen.get(1).toggleEnabled);

        // A PublishSubject lets the actions be sent one at a time after addAction has subscribed
        // to it.
        PublishSubject<HomeScreenWidgetAction> actions = PublishSubject.create();
        dimmer.addAction(actions);
        // stepperUp for the device's widget must call stepUp on the level element.
        actions.onNext(action("w.rc1", ActionType.stepperUp));
        waitForCall("stepUp");
        // toggle_state must end in a toggleState call; the device proxy and the level proxy both
        // log that name.
        actions.onNext(action("w.rc1", ActionType.toggle_state));
        waitForCall("toggleState");
    }

    /**
     * Only widgetId and type are set; every other field keeps its default.
     */
    private static HomeScreenWidgetAction action(String widgetId, ActionType type) {
        HomeScreenWidgetAction action = new HomeScreenWidgetAction();
        action.widgetId = widgetId;
        action.type = type;
        return action;
    }

    /**
     * Polls up to 100 times at 20 ms, about two seconds, then asserts; the failure message lists
     * every call seen so far.
     */
    private void waitForCall(String call) throws InterruptedException {
        for (int i = 0; i < 100 && !calls.contains(call); i++) {
            Thread.sleep(20);
        }
        assertTrue(call + " in " + calls, calls.contains(call));
    }

    /** A device "w.rc1" named Remote in the Hall, with the given main control element (or none). */
    @SuppressWarnings("unchecked")
    private <D extends Device> D device(Class<D> type, Object mainElement) {
        // hashCode and equals are answered by identity so the proxy behaves as a key in hash-based
        // collections; any unlisted method throws.
        return (D) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getId": return "w.rc1";
                case "observeName": return Observable.just(Optional.of("Remote"));
                case "observeDisplayValue": return Observable.just(Optional.of("Hall"));
                case "observeIcon":
                // No icon and no widget error for either call.
                case "observeWidgetError": return Observable.just(Optional.empty());
                case "observeControlState": return state;
                // A null main element becomes an empty Optional, the device without a main control
                // element.
                case "getMainControlElement": return Optional.ofNullable(mainElement);
                case "canToggleState": return true;
                // args[0] is the key number, logged as for example "pressKey 3".
                case "pressKey": calls.add("pressKey " + args[0]); return Observable.just(null);
                case "toggleState": calls.add("toggleState"); return Observable.just(null);
                case "hashCode": return System.identityHashCode(proxy);
                case "equals": return proxy == args[0];
                default: throw new UnsupportedOperationException(method.getName());
            }
        });
    }
}
