/*
 * Runs the gateway client end to end against a local GatewayStandIn. setUp starts the server and
 * logs in once through the app's urlCookie transformer into a cookie jar. Only then does it build
 * the Builder and FIMService over that same jar, so every later call shares its cookies. tearDown
 * stops the server. One test lists devices, reads a switch element and toggles it until the event
 * stream reports the change; the other adds a scene, finds it in the scene list and deletes it
 * again.
 */
package de.cyrazo.mprm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.cyrazo.dcloud.restful.core.HomeControl;
import de.cyrazo.dcloud.restful.retrofit.HomeControlService;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.args.EventSubscription;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.fi.common.SceneBean;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.page.AllDevices;
import de.cyrazo.mprm.core.fi.page.Scenes;
import de.cyrazo.mprm.core.fi.util.ElementLists;
import de.cyrazo.mprm.core.fi.widget.DeviceWidget;
import de.cyrazo.mprm.core.fi.widget.SceneWidget;
import de.cyrazo.mprm.core.fi.widget.Widget;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.Builder;
import de.cyrazo.mprm.retrofit.FIMEventService;
import de.cyrazo.mprm.retrofit.FIMService;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;
import stubs.gateway.GatewayStandIn;

/**
 * Drives the app's gateway client (Builder, FIMService, the typed items and the event stream),
 * after the app's cookie login, against the gateway stand-in. Robolectric, because RxJava takes
 * the Android path when android.os.Build is on the class path.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayClientTest {
    /**
     * A new server is started in setUp for each test.
     */
    private GatewayStandIn gateway;
    private Builder builder;
    private FIMService fim;

    @Before
    public void setUp() throws Exception {
        gateway = new GatewayStandIn(0, -1);
        gateway.start();
        // The app's cookie jar; its persistor (SharedPreferences in the app) keeps nothing here.
        CookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new CookiePersistor() {
            public List<Cookie> loadAll() {
                return new ArrayList<>();
            }

            public void saveAll(Collection<Cookie> cookies) {
            }

            public void removeAll(Collection<Cookie> cookies) {
            }

            public void clear() {
            }
        });
        HomeControl.Url url = new HomeControl.Url();
        // The login URL points at the local server and carries a token as its query parameter.
        url.url = gateway.url() + "login?t=token";
        // Blocking on the single result makes the login finish before the Builder is made with the
        // same jar.
        Observable.just(url).compose(HomeControlService.Transformers.urlCookie(cookieJar, Schedulers.io())).toBlocking().single();
        builder = new Builder(gateway.url(), cookieJar);
        fim = builder.build(FIMService.class);
    }

    @After
    public void tearDown() throws Exception {
        gateway.stop();
    }

    @Test
    public void listsDevicesAndSwitchesOneWithItsEvent() throws Exception {
        String[] uids = AllDevices.Factory.all(fim).toBlocking().single().get(0).getDeviceUIDs();
        // The widgets are looked up by their index in uids, which relies on listWidgets keeping
        // the order of the UIDs it is given.
        List<Widget> widgets = ElementLists.listWidgets(fim, Schedulers.immediate(), uids).toBlocking().single();
        assertEquals(uids.length, widgets.size());
        DeviceWidget lamp = (DeviceWidget) widgets.get(Arrays.asList(uids).indexOf("w.sw1"));
        assertEquals("Lamp", lamp.getItemName());
        List<WidgetElement> elements = ElementLists.listWidgetElements(fim, Schedulers.immediate(), lamp.getElementUIDs()).toBlocking().single();
        BinarySwitchFI lampSwitch = (BinarySwitchFI) elements.get(0);
        // The lamp's switch starts with target state 0.
        assertEquals(Integer.valueOf(0), lampSwitch.getTargetState());

        // share lets the state filter below and the turnOn and turnOff calls use one subscription
        // to the event stream.
        Observable<EventData> events = builder.build(FIMEventService.class)
                .subscribe("(|(GW_ID=GW1)(!(GW_ID=*)))", EventSubscription.TOPIC_PROPERTY_CHANGED, EventSubscription.TOPIC_UNREGISTERED)
                .share();
        TestSubscriber<EventData> stateChanges = new TestSubscriber<>();
        // Only state changes of the lamp's switch element count.
        events.filter(e -> lampSwitch.uid.equals(e.uid) && "state".equals(e.propertyName)).subscribe(stateChanges);
        // The socket opens in the background: switch back and forth until a change is seen.
        int state = 0;
        // At most 20 rounds of up to 200 ms of waiting each, so the loop gives up after about 4 s
        // of waiting.
        for (int i = 0; i < 20 && stateChanges.getOnNextEvents().isEmpty(); i++) {
            state = 1 - state;
            (state == 1 ? lampSwitch.turnOn(events) : lampSwitch.turnOff(events)).toBlocking().last();
            stateChanges.awaitValueCount(1, 200, TimeUnit.MILLISECONDS);
        }
        stateChanges.unsubscribe();

        // state holds the value switched to in the last round, so the change seen should lead from
        // 1 − state to state.
        assertEquals(state, stateChanges.getOnNextEvents().get(0).newPropertyValue.getAsInt());
        assertEquals(1 - state, stateChanges.getOnNextEvents().get(0).oldPropertyValue.getAsInt());
    }

    @Test
    public void addsAndDeletesAScene() {
        Scenes scenes = Scenes.Factory.all(fim).toBlocking().single().get(0);
        // A scene named Night with one SceneData for a switch element and the flag false; addScene
        // answers with the new scene's UID.
        String uid = scenes.addScene(new SceneBean("Night", new SceneData[] {new SceneData("0", null, "cyrazo.BinarySwitch:hdm:ZWave:sw1")}, false))
                .toBlocking().single();

        List<String> listed = Arrays.asList(Scenes.Factory.all(fim).toBlocking().single().get(0).getSceneUIDs());
        assertTrue(listed.contains(uid));
        // The new scene can be loaded as a SceneWidget under that UID and keeps its name.
        assertEquals("Night", SceneWidget.Factory.create(uid, fim).toBlocking().single().getItemName());

        scenes.deleteScene(uid).toBlocking().single();

        assertFalse(Arrays.asList(Scenes.Factory.all(fim).toBlocking().single().get(0).getSceneUIDs()).contains(uid));
        // After deletion the gateway returns no item for the UID.
        assertNull(fim.getFunctionalItem(new FunctionalItem(uid, 0)).toBlocking().single().item);
    }
}
