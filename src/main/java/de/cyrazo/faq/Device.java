/*
 * Holds one device announced by a hello packet: its type, id, addresses, status source and unique
 * id. Identity (equals, hashCode) rests on id alone, while statusChanged and changed report what
 * differs between two reports of devices.
 */
package de.cyrazo.faq;

import java.net.InetAddress;
import java.net.URL;

import org.w3c.dom.Document;

public class Device {
  public String type;
  public String id;
  public InetAddress ip;
  public InetAddress mask;
  /**
   * Set when the status field parsed as a URL; null when the packet carried inline status instead.
   */
  URL statusURL;
  String inlineStatus;
  public Document status;
  public String uniqueId;

  public Device(String type, String id, InetAddress ip, InetAddress mask, URL statusURL, String inlineStatus, String uniqueId) {
    this.type = type;
    this.id = id;
    this.ip = ip;
    this.mask = mask;
    this.statusURL = statusURL;
    this.inlineStatus = inlineStatus;
    this.uniqueId = uniqueId;
  }

  @Override
  public String toString() {
    return "Device " + type + " (" + id + ") : " + statusURL;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Device device = (Device) o;

    // Only the id is compared, so two reports with the same id but different addresses are equal.
    if (id != null ? !id.equals(device.id) : device.id != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = id != null ? id.hashCode() : 0;
    return result;
  }

  public boolean statusChanged(Device otherDevice){
    // A different unique id between two reports of the same device signals a new status.
    return !this.uniqueId.equals(otherDevice.uniqueId);
  }

  /**
   * @return true if the devices are not equal and fields (type, ip, mask, inline status) are changed
   */
  public boolean changed(Object o) {
    // Equal ids return false at once, so a true result needs different ids plus a differing type,
    // address, mask or inline status.
    if (equals(o)) {
      return false;
    }
    Device device = (Device) o;
    return !type.equals(device.type) || !ip.equals(device.ip) || !mask.equals(device.mask) || (inlineStatus != null ? !inlineStatus.equals(device.inlineStatus) : device.inlineStatus != null);
  }
}
