/*
 * A Robolectric test stores two known gateways through RxPrefMapMapAdapter under known_gateways
 * and reads them back with possibleLocalGateways. It expects a Gateway built from the stored JSON
 * of each entry that has that JSON.
 */
package de.cyrazo.homecontrol.service;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.rxutil.RxPrefMapMapAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LocalConnectionServiceTest {

    @Test
    public void readsKnownGatewaysStoredThroughTheAdapter() {
        RxSharedPreferences prefs = RxSharedPreferences.create(
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        Map<String, String> credentials = new HashMap<>();
        credentials.put("uuid", "user-1");
        credentials.put("passkey", "pk");
        // Gateway data is kept as JSON strings inside the inner map.
        credentials.put("gateway_address", "{\"name\":\"Home\"}");
        credentials.put("gateway_hc", "{\"gatewayId\":\"gw-1\"}");
        Map<String, Map<String, String>> known = new HashMap<>();
        known.put("gw-1", credentials);
        known.put("gw-2", new HashMap<>());
        // The map is written through the adapter, the same way the read side is expected to find
        // it.
        prefs.getObject("known_gateways", new RxPrefMapMapAdapter<String, Map<String, String>>(new Gson())).set(known);

        // gw-2 has no stored gateway data and is left out.
        List<Gateway> gateways = LocalConnectionService.possibleLocalGateways(prefs);
        assertEquals(1, gateways.size());
        assertEquals("gw-1", gateways.get(0).homeControl.gatewayId);
        // The name comes back as LOCAL_GATEWAY_MARK although the stored JSON has none, while the
        // address keeps its stored name.
        assertEquals(LocalConnectionService.LOCAL_GATEWAY_MARK, gateways.get(0).homeControl.name);
        assertEquals("Home", gateways.get(0).address.name);
    }
}
