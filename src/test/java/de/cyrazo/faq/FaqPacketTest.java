/*
 * Builds hello packets as zero-terminated UTF-8 fields in a 1500-byte buffer and checks the Device
 * that FaqPacket.device() reads from them. The sixth field is either a URL or inline text, and the
 * two tests show which Device field receives each.
 */
package de.cyrazo.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Hello packets of the UDP discovery, as DeviceDiscovery receives them into a 1500-byte buffer.
 */
public class FaqPacketTest {

    /** Fields, each ended by a zero byte. */
    private static FaqPacket packet(String... fields) {
        ByteBuffer buf = ByteBuffer.allocate(1500);
        // The buffer is passed on unflipped, with its position after the written bytes; the rest
        // of the 1500 bytes stays zero.
        buf.put((String.join("\0", fields) + "\0").getBytes(StandardCharsets.UTF_8));
        return new FaqPacket(buf);
    }

    @Test
    public void helloWithStatusUrl() throws Exception {
        Device device = packet("hello", "plug", "dev1", "127.0.0.1", "255.0.0.0", "http://127.0.0.1:8080/s.xml", "u1").device();

        assertEquals("plug", device.type);
        assertEquals("dev1", device.id);
        assertEquals("127.0.0.1", device.ip.getHostAddress());
        assertEquals("http://127.0.0.1:8080/s.xml", device.statusURL.toString());
        assertNull(device.inlineStatus);
        assertEquals("u1", device.uniqueId);
    }

    @Test
    public void helloWithInlineStatus() throws Exception {
        Device device = packet("hello", "plug", "dev1", "127.0.0.1", "255.0.0.0", "<status/>", "u1").device();

        assertNull(device.statusURL);
        assertEquals("<status/>", device.inlineStatus);
    }
}
