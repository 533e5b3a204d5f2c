/*
 * Turns a received datagram into up to seven NUL-terminated text fields and, for hello packets,
 * into a Device. The constructor does all the parsing, so later calls only read the field list.
 */
package de.cyrazo.faq;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Parser for the FAQ packet
 */
public class FaqPacket {
  /**
   * Filled once by parse and holds at most seven entries.
   */
  private ArrayList<String> fields = new ArrayList<>();

  FaqPacket(ByteBuffer buf) {
    parse(buf);
  }

  int parse(ByteBuffer buf) {
    // The whole backing array is scanned, not only the received bytes, so zero bytes after a short
    // packet become empty fields. Example: "hello\0x\0" in a 1500-byte buffer yields "hello", "x",
    // then five empty strings; bytes after the last zero are dropped.
    byte[] a = buf.array();
    int start = 0;
    for (int i = 0; i < a.length; i++) {
      if (a[i] == 0) {
        // Bytes are decoded with the platform default charset.
        String field = new String(Arrays.copyOfRange(a, start, i));
        fields.add(field);
        if (fields.size() == 7) {
          break;
        }
        start = i + 1;
      }
    }
    return 0;
  }

  private String getFieldAsString(int index) {
    // Returns null instead of throwing when the packet had fewer fields than the index needs.
    if (fields.size() >= index + 1) {
      return fields.get(index);
    }
    return null;
  }

  public boolean isHello() {
    return "hello".equals(getPacketType());
  }

  public Device device() throws UnknownHostException {
    // All seven fields are needed; with any missing, the packet yields no device.
    if (!isHello() || fields.size() < 7) {
      return null;
    }
    String type = fields.get(1);
    String id = fields.get(2);
    InetAddress address = InetAddress.getByName(fields.get(3));
    InetAddress mask = InetAddress.getByName(fields.get(4));
    URL url = null;
    String inlineStatus = null;
    try {
      // A field that is not a valid URL is kept as inline status, and url stays null.
      url = new URL(fields.get(5));
    } catch (MalformedURLException e) {
      inlineStatus = fields.get(5);
    }
    String uniqueId = fields.get(6);
    return new Device(type, id, address, mask, url, inlineStatus, uniqueId);
  }

  // hello, type, id, address, netmask, status URL or inline status, unique id
  public String getPacketType() {
    return getFieldAsString(0);
  }

  @Override
  public String toString() {
    if (isHello()) {
      StringBuilder sb = new StringBuilder();
      sb.append("Hello packet with fields [");
      sb.append(getFieldAsString(0)).append(", ");
      sb.append(getFieldAsString(1)).append(", ");
      sb.append(getFieldAsString(2)).append(", ");
      sb.append(getFieldAsString(3)).append(", ");
      sb.append(getFieldAsString(4)).append(", ");
      sb.append(getFieldAsString(5)).append(", ");
      sb.append(getFieldAsString(6)).append(']');
      return sb.toString();
    } else {
      return "Unknown packet";
    }
  }
}
