/*
 * Builds the gateway client against an OkHttp MockWebServer and checks the JSON-RPC envelopes it
 * sends and how it reads the replies. Responses are queued before each call, and requests are
 * taken back in the order they were sent. The tests cover a page item operation
 * (getFunctionalItem, then invokeOperation), an error reply, and the event WebSocket with its
 * topics and filter in the URL.
 */
package de.cyrazo.mprm.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.segment.jsonrpc.JsonRPCError;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.ServiceBean;
import de.cyrazo.mprm.core.fi.page.Services;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;

/**
 * Drives the app's gateway client (Builder, FIMService, a typed page item and the event stream)
 * against a local JSON-RPC server. Robolectric, because RxJava takes the Android path when
 * android.os.Build is on the class path.
 */
@RunWith(RobolectricTestRunner.class)
public class FimClientTest {
    private MockWebServer server;
    private Builder builder;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(0);
        // The base URL is the server's root, and CookieJar.NO_COOKIES keeps and sends no cookies.
        builder = new Builder(server.url("/").toString(), CookieJar.NO_COOKIES);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * takeRequest blocks until the next recorded request, so each call returns the next one in
     * order; its path must be the JSON-RPC endpoint.
     */
    private JsonObject sentEnvelope() throws InterruptedException {
        RecordedRequest request = server.takeRequest();
        assertEquals("/remote/json-rpc", request.getPath());
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    @Test
    public void pageOperationSendsItsArgumentsAndReadsTheResult() throws Exception {
        // The first reply answers getFunctionalItem with a Services page; the second answers the
        // operation with the new UID.
        server.enqueue(new MockResponse().setBody("{\"jsonrpc\":\"2.0\",\"id\":1,\"result\":{\"item\":"
                + "{\"UID\":\"p.services\",\"objectClass\":[\"com.cyrazo.fi.page.Services\",\"com.cyrazo.fi.page.Page\"],"
                + "\"properties\":{\"serviceUIDs\":[]}}}}"));
        server.enqueue(new MockResponse().setBody("{\"jsonrpc\":\"2.0\",\"id\":2,\"result\":\"svc.1\"}"));
        FIMService fim = builder.build(FIMService.class);

        Services services = Services.Factory.create("p.services", fim).toBlocking().single();
        String uid = services.addService(new ServiceBean()).toBlocking().single();

        assertEquals("svc.1", uid);
        JsonObject get = sentEnvelope();
        assertEquals("FIM/getFunctionalItem", get.get("method").getAsString());
        // getFunctionalItem sends the UID and 0 as its two parameters.
        assertEquals("[\"p.services\",0]", get.get("params").toString());
        JsonObject invoke = sentEnvelope();
        assertEquals("2.0", invoke.get("jsonrpc").getAsString());
        assertEquals("FIM/invokeOperation", invoke.get("method").getAsString());
        JsonArray params = invoke.getAsJsonArray("params");
        assertEquals("p.services", params.get(0).getAsString());
        assertEquals("addService", params.get(1).getAsString());
        // The third parameter is the operation's argument array, here holding the one ServiceBean.
        assertEquals(1, params.get(2).getAsJsonArray().size());
    }

    @Test
    public void errorReplyBecomesJsonRpcError() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"jsonrpc\":\"2.0\",\"id\":1,\"error\":{\"code\":-32001,\"message\":\"unavailable\"}}"));
        FIMService fim = builder.build(FIMService.class);

        try {
            // The error reply must come out as a thrown JsonRPCError that carries the reply's code
            // and message.
            fim.getFunctionalItemUIDs("(objectClass=com.cyrazo.fi.page.Scenes)").toBlocking().single();
            fail("error reply must fail the call");
        } catch (JsonRPCError e) {
            assertEquals(-32001, e.code);
            assertEquals("unavailable", e.message);
        }
        JsonObject sent = sentEnvelope();
        // The filter is still sent as the single parameter, even though the call failed.
        assertEquals("[\"(objectClass=com.cyrazo.fi.page.Scenes)\"]", sent.get("params").toString());
    }

    @Test
    public void eventStreamEmitsEventsAndFailsOnAnUnknownMessage() throws Exception {
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // One complete property-change event, then a message with a topic but no
                // properties.
                webSocket.send("{\"topic\":\"T1\",\"properties\":{\"uid\":\"e.sw1\",\"property.name\":\"state\","
                        + "\"property.value.old\":0,\"property.value.new\":1}}");
                webSocket.send("{\"topic\":\"T1\"}");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answering the close with the same code lets the socket finish closing.
                webSocket.close(code, null);
            }
        }));
        FIMEventService events = builder.build(FIMEventService.class);

        TestSubscriber<EventData> subscriber = new TestSubscriber<>();
        events.subscribe("(!(GW_ID=*))", "T1", "T2").subscribe(subscriber);
        // Waits up to 10 s for the stream to complete or fail.
        subscriber.awaitTerminalEvent(10, TimeUnit.SECONDS);

        // Topics are joined by commas, and the filter follows as a query parameter.
        assertEquals("/remote/events/?topics=T1,T2&filter=(!(GW_ID=*))", server.takeRequest().getPath());
        // Only the first message becomes an event; the second ends the stream with an error.
        assertEquals(1, subscriber.getOnNextEvents().size());
        assertEquals("e.sw1", subscriber.getOnNextEvents().get(0).uid);
        assertEquals("state", subscriber.getOnNextEvents().get(0).propertyName);
        assertEquals("unknown message", subscriber.getOnErrorEvents().get(0).getMessage());
    }
}
