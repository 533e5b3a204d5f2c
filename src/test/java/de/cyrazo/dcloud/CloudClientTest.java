/*
 * Runs the app's cloud Retrofit services end to end against a CloudStandIn that setUp starts and
 * tearDown stops for every test. One test walks a logged-in account through profile, address and
 * gateway calls; the other checks the rejected login. Every call blocks with
 * toBlocking().single(), so a reply that emits no item or more than one fails the test.
 */
package de.cyrazo.dcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.cyrazo.dcloud.restful.core.Address;
import de.cyrazo.dcloud.restful.core.HomeControl;
import de.cyrazo.dcloud.restful.core.Status;
import de.cyrazo.dcloud.restful.core.User;
import de.cyrazo.dcloud.restful.retrofit.AddressService;
import de.cyrazo.dcloud.restful.retrofit.Builder;
import de.cyrazo.dcloud.restful.retrofit.HomeControlService;
import de.cyrazo.dcloud.restful.retrofit.UserService;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.adapter.rxjava.HttpException;
import rx.schedulers.Schedulers;
import stubs.cloud.CloudStandIn;

/**
 * Drives the app's cloud Retrofit services, built as LoginViewModel builds them, against the cloud
 * stand-in. Robolectric, because RxJava takes the Android path when android.os.Build is on the
 * class path.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudClientTest {
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn(0);
        // The gateway URL the cloud hands out; the getFullUrl assertion below expects the login
        // link to start with it.
        cloud.setGatewayUrl("http://127.0.0.1:8080/");
        cloud.start();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /**
     * Only the password varies between the tests; the username and the io scheduler stay the same.
     */
    private Builder builder(String password) {
        return new Builder(cloud.url(), Schedulers.io()).username("user@example.com").password(password);
    }

    @Test
    public void accountProfileAddressesAndGateways() throws Exception {
        Builder builder = builder("Secret123!");
        UserService users = builder.build(UserService.class);
        // The uuid reply gives the account id that every later profile, address and gateway call
        // is keyed by.
        User.Uuid uuid = users.getUuid().toBlocking().single();
        assertFalse(uuid.temporary_account);
        String id = uuid.uuid;

        User.MasterData profile = users.getUser(id).toBlocking().single();
        assertEquals("user@example.com", profile.id);
        // One field is changed and the profile read again, so the assertion shows the update was
        // stored rather than just acknowledged.
        profile.lastName = "Changed";
        assertTrue(users.updateUser(id, profile).toBlocking().single().success);
        assertEquals("Changed", users.getUser(id).toBlocking().single().lastName);

        AddressService addresses = builder.build(AddressService.class);
        Address office = new Address();
        office.name = "Office";
        office.city = "Hamburg";
        Status created = addresses.createAddress(id, office).toBlocking().single();
        // The new address id is taken from the href in the create reply's Status.
        String addressId = Address.Data.id(created.href);
        assertEquals("Hamburg", addresses.getAddress(id, addressId).toBlocking().single().city);
        // Two after creating one means the account starts with one address; after the delete it is
        // back to one.
        assertEquals(2, addresses.getAddresses(id).toBlocking().single().items.size());
        assertTrue(addresses.deleteAddress(id, addressId).toBlocking().single().success);
        assertEquals(1, addresses.getAddresses(id).toBlocking().single().items.size());

        HomeControlService gateways = builder.build(HomeControlService.class);
        // The devices transformer is applied to the gateway list before blocking; the test then
        // expects two gateways, the first being GW1 online with owner role and external access.
        List<HomeControl.Data> list = gateways.getHomeControls(id)
                .compose(HomeControlService.Transformers.devices(id, gateways)).toBlocking().single();
        assertEquals(2, list.size());
        HomeControl.Data gw1 = list.get(0);
        assertEquals("GW1", gw1.gatewayId);
        assertEquals(HomeControl.Data.Statuses.ONLINE, gw1.status);
        assertEquals(HomeControl.Roles.OWNER, gw1.role);
        assertTrue(gw1.externalAccess);
        HomeControl.Url url = gateways.getFullUrl(id, "GW1").toBlocking().single();
        assertTrue(url.url.startsWith("http://127.0.0.1:8080/login?t="));

        // Both are Serializable, and so are the locations they carry.
        ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream());
        // Writing into a stream that is then discarded only checks that serialization throws
        // nothing; gw1 gets the parsed address so its nested location is written too.
        Address.URL at = new Address.URL(created.href);
        out.writeObject(at);
        gw1.address = at.address;
        out.writeObject(gw1);
    }

    @Test
    public void wrongPasswordAnswersTheLoginError() {
        try {
            // The test expects the HttpException to reach this catch itself, so its status code
            // and response headers can be read directly.
            builder("wrong").build(UserService.class).getUuid().toBlocking().single();
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.code());
            // Besides the 401 status, the reply must carry the general error header.
            assertNotNull(e.response().headers().get("x-cyrazo-generalError"));
        }
    }
}
