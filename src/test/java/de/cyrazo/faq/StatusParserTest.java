/*
 * Serves one status document from a MockWebServer and parses a Device pointing at it through a
 * StatusParser with a StatusDownloader. The test checks that the status is exposed as a DOM
 * document and that a second device with the same unique id gets the very same document without a
 * second request. Each test starts a fresh server, so the request count begins at zero.
 */
package de.cyrazo.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.net.InetAddress;
import java.net.URL;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A discovered device's status document, downloaded from its status URL on a local server.
 * Robolectric, because RxJava takes the Android path when android.os.Build is on the class path.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusParserTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Device device(String uniqueId) throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // The inline status argument is null, so the status can only come from the URL on the
        // local server.
        return new Device("plug", "dev1", loopback, InetAddress.getByName("255.0.0.0"),
                new URL(server.url("/status.xml").toString()), null, uniqueId);
    }

    @Test
    public void downloadsStatusOnceWhileTheUniqueIdStaysTheSame() throws Exception {
        // Only one response is queued, matching the single download the test expects.
        server.enqueue(new MockResponse().setBody("<status><state>on</state></status>"));
        StatusParser parser = new StatusParser(new StatusDownloader());

        Device first = parser.parseStatus(device("u1")).toBlocking().single();
        Device second = parser.parseStatus(device("u1")).toBlocking().single();

        assertEquals("status", first.status.getDocumentElement().getNodeName());
        assertEquals("on", first.status.getElementsByTagName("state").item(0).getTextContent());
        // Same instance, not just equal content, so the second parse reused the first result.
        assertSame(first.status, second.status);
        assertEquals(1, server.getRequestCount());
        assertEquals("/status.xml", server.takeRequest().getPath());
    }
}
