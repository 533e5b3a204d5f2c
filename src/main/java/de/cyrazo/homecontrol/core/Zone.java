/*
 * A zone wraps its zone data and the devices in it as a common widget. It is identified by the
 * zone id, named by the zone name, and never matches any item name.
 */
package de.cyrazo.homecontrol.core;

import de.cyrazo.mprm.core.fi.common.ZoneData;
import de.cyrazo.mprm.core.fi.widget.Widget;

import java.util.List;

public class Zone extends CommonWidget<Widget> {

	public final String uid;
	public final ZoneData data;
	public final List<Device> devices;

	public Zone(ZoneData data, List<Device> devices) {
		uid = data.id;
		this.data = data;
		this.devices = devices;
	}

	@Override
	public String toString() {
		return data.name;
	}

	@Override
	public boolean equals(Object o) {
		// Zones are equal when their data ids are equal; objects of any other class, including
		// subclasses, never are.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Zone zone = (Zone) o;

		return data.id.equals(zone.data.id);
	}

	@Override
	public int hashCode() {
		return data.hashCode();
	}

	@Override
	public boolean match(String itemName) {
		return false;
	}
}
