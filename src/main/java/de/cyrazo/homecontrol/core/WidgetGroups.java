/*
 * Holds the widgets of one view sorted into seven category lists and derives narrowed copies of
 * them. Each filter method walks the categories in a fixed order, draws matching identifiers out
 * of one shared working set, and builds a new instance from fresh lists. Identifiers still left in
 * the set at the end are recorded in the new instance's missing list. Because a matched identifier
 * leaves the set, it can select only one widget across all categories, and the category walked
 * earlier wins. toList and toString flatten the categories back out for iteration or display.
 */
package de.cyrazo.homecontrol.core;

import android.text.TextUtils;

import de.cyrazo.homecontrol.C;
import de.cyrazo.mprm.core.fi.widget.Widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WidgetGroups {

	public final List<Device> devices;
	public final List<Group> groups;
	public final List<Notification> notifications;
	public final List<Rule> rules;
	public final List<Scene> scenes;
	public final List<Schedule> schedules;
	public final List<CommonWidget<? extends Widget>> special;

	/**
	 * Requested identifiers that no widget claimed; the constructor leaves this empty and only the
	 * filter methods fill it.
	 */
	public final List<String> missing = new ArrayList<>();

	/**
	 * Stores the given lists as they are, without copying. The parameter order differs from the
	 * field order, with schedules before scenes.
	 */
	public WidgetGroups(List<Device> devices, List<Group> groups, List<Schedule> schedules, List<Scene> scenes, List<Notification> notifications, List<Rule> rules, List<CommonWidget<? extends Widget>> special) {
		this.devices = devices;
		this.groups = groups;
		this.schedules = schedules;
		this.scenes = scenes;
		this.notifications = notifications;
		this.rules = rules;
		this.special = special;
	}

	/**
	 * Every category list is Collections.emptyList, which is immutable, so adding to these lists
	 * throws UnsupportedOperationException.
	 */
	public static WidgetGroups empty() {
		return new WidgetGroups(
				Collections.emptyList(),
				Collections.emptyList(),
				Collections.emptyList(),
				Collections.emptyList(),
				Collections.emptyList(),
				Collections.emptyList(),
				Collections.emptyList());
	}

	/**
	 * Keeps each widget that owns at least one of the given element UIDs, skipping widgets whose
	 * widget object is null. The inner loop stops at the first match, so a widget is added once
	 * and uses up only that one UID. For items {a, b, c}, a device with elements [a, x] and a
	 * group with [a, b]: the device takes a, the group still matches on b, and missing ends as
	 * [c].
	 */
	public WidgetGroups filterByElementUID(Collection<String> items) {
		List<Device> devices = new ArrayList<>();
		List<Group> groups = new ArrayList<>();
		List<Schedule> schedules = new ArrayList<>();
		List<Scene> scenes = new ArrayList<>();
		List<Notification> notifications = new ArrayList<>();
		List<Rule> rules = new ArrayList<>();
		List<CommonWidget<? extends Widget>> special = new ArrayList<>();

		Set<String> unused = new HashSet<>(items);

		for (Device d : this.devices) {
			if (d.widget == null) {
				continue;
			}
			for (String uid : d.widget.getElementUIDs()) {
				if (unused.remove(uid)) {
					devices.add(d);
					break;
				}
			}
		}
		for (Group g : this.groups) {
			if (g.widget == null) {
				continue;
			}
			for (String uid : g.widget.getElementUIDs()) {
				if (unused.remove(uid)) {
					groups.add(g);
					break;
				}
			}
		}
		for (Schedule s : this.schedules) {
			if (s.widget == null) {
				continue;
			}
			for (String uid : s.widget.getElementUIDs()) {
				if (unused.remove(uid)) {
					schedules.add(s);
					break;
				}
			}
		}
		// If the scene list changes while it is being walked, the walk is repeated over an array
		// copy of the list; UIDs removed during the interrupted pass stay removed.
		try {
			for (Scene s : this.scenes) {
				if (s.widget == null) {
					continue;
				}
				for (String uid : s.widget.getElementUIDs()) {
					if (unused.remove(uid)) {
						scenes.add(s);
						break;
					}
				}
			}
		} catch (ConcurrentModificationException e) {
			C.logD("WidgetGroups.filterByElementUid - ConcurrentModificationException caught");
			for(Scene scene : this.scenes.toArray(new Scene[0])){
				if(scene.widget == null){
					continue;
				}
				for(String uid : scene.widget.getElementUIDs()){
					if(unused.remove(uid)){
						scenes.add(scene);
						break;
					}
				}
			}
		}
		for (Notification n : this.notifications) {
			if (n.widget == null) {
				continue;
			}
			for (String uid : n.widget.getElementUIDs()) {
				if (unused.remove(uid)) {
					notifications.add(n);
					break;
				}
			}
		}
		for (Rule r : this.rules) {
			if (r.widget == null) {
				continue;
			}
			for (String uid : r.widget.getElementUIDs()) {
				if (unused.remove(uid)) {
					rules.add(r);
					break;
				}
			}
		}
		for (CommonWidget<? extends Widget> s : this.special) {
			if (s.widget == null) {
				continue;
			}
			for (String uid : s.widget.getElementUIDs()) {
				if (unused.remove(uid)) {
					special.add(s);
					break;
				}
			}
		}
		WidgetGroups groups1 = new WidgetGroups(
				devices,
				groups,
				schedules,
				scenes,
				notifications,
				rules,
				special);
		groups1.missing.addAll(unused);
		return groups1;
	}

	/**
	 * Keeps the widgets whose own uid is in items, comparing against the widget uid rather than
	 * element UIDs. A uid is removed on its first match, so when two widgets share a uid only the
	 * first in walk order is kept.
	 */
	public WidgetGroups filterByWidgetUID(Collection<String> items) {
		List<Device> devices = new ArrayList<>();
		List<Group> groups = new ArrayList<>();
		List<Schedule> schedules = new ArrayList<>();
		List<Scene> scenes = new ArrayList<>();
		List<Notification> notifications = new ArrayList<>();
		List<Rule> rules = new ArrayList<>();
		List<CommonWidget<? extends Widget>> special = new ArrayList<>();
		Set<String> unused = new HashSet<>(items);

		for (Device d : this.devices) {
			if (unused.remove(d.uid)) {
				devices.add(d);
			}
		}
		for (Group g : this.groups) {
			if (unused.remove(g.uid)) {
				groups.add(g);
			}
		}
		for (Schedule s : this.schedules) {
			if (unused.remove(s.uid)) {
				schedules.add(s);
			}
		}
		for (Scene s : this.scenes) {
			if (unused.remove(s.uid)) {
				scenes.add(s);
			}
		}
		for (Notification n : this.notifications) {
			if (unused.remove(n.uid)) {
				notifications.add(n);
			}
		}
		for (Rule r : this.rules) {
			if (unused.remove(r.uid)) {
				rules.add(r);
			}
		}
		for (CommonWidget<? extends Widget> s : this.special) {
			if (unused.remove(s.uid)) {
				special.add(s);
			}
		}

		WidgetGroups groups1 = new WidgetGroups(
				devices,
				groups,
				schedules,
				scenes,
				notifications,
				rules,
				special);
		groups1.missing.addAll(unused);

		return groups1;
	}

	/**
	 * Inverse selection: keeps the widgets whose uid is not in items. Each listed uid drops only
	 * the first widget carrying it, because the uid leaves the set at that point; a later widget
	 * with the same uid is kept. Listed uids that matched nothing end up in missing. For example,
	 * items {d1, z} with devices d1 and d2 yields devices [d2] and missing [z].
	 */
	public WidgetGroups excludeByWidgetUID(Collection<String> items) {
		List<Device> devices = new ArrayList<>();
		List<Group> groups = new ArrayList<>();
		List<Schedule> schedules = new ArrayList<>();
		List<Scene> scenes = new ArrayList<>();
		List<Notification> notifications = new ArrayList<>();
		List<Rule> rules = new ArrayList<>();
		List<CommonWidget<? extends Widget>> special = new ArrayList<>();

		Set<String> unused = new HashSet<>(items);

		for (Device d : this.devices) {
			if (!unused.remove(d.uid)) {
				devices.add(d);
			}
		}
		for (Group g : this.groups) {
			if (!unused.remove(g.uid)) {
				groups.add(g);
			}
		}
		for (Schedule s : this.schedules) {
			if (!unused.remove(s.uid)) {
				schedules.add(s);
			}
		}
		for (Scene s : this.scenes) {
			if (!unused.remove(s.uid)) {
				scenes.add(s);
			}
		}
		for (Notification n : this.notifications) {
			if (!unused.remove(n.uid)) {
				notifications.add(n);
			}
		}
		for (Rule r : this.rules) {
			if (!unused.remove(r.uid)) {
				rules.add(r);
			}
		}
		for (CommonWidget<? extends Widget> s : this.special) {
			if (!unused.remove(s.uid)) {
				special.add(s);
			}
		}

		WidgetGroups groups1 = new WidgetGroups(
				devices,
				groups,
				schedules,
				scenes,
				notifications,
				rules,
				special);
		groups1.missing.addAll(unused);
		return groups1;
	}

	/**
	 * Joins the item names of all widgets with ", ", in the order devices, groups, schedules,
	 * scenes, notifications, rules, special.
	 */
	@Override
	public String toString() {
		List<String> deviceNames = new ArrayList<>();
		for (Device d : this.devices) {
			deviceNames.add(d.widget.getItemName());
		}
		for (Group g : this.groups) {
			deviceNames.add(g.widget.getItemName());
		}
		for (Schedule g : this.schedules) {
			deviceNames.add(g.widget.getItemName());
		}
		for (Scene s : this.scenes) {
			deviceNames.add(s.widget.getItemName());
		}
		for (Notification s : this.notifications) {
			deviceNames.add(s.widget.getItemName());
		}
		for (Rule s : this.rules) {
			deviceNames.add(s.widget.getItemName());
		}
		for (CommonWidget<?> s : this.special) {
			deviceNames.add(s.widget.getItemName());
		}
		return TextUtils.join(", ", deviceNames);
	}

	/**
	 * Flattens every category into one new list, putting special widgets first, ahead of devices,
	 * unlike the order toString uses.
	 */
	public List<CommonWidget<? extends Widget>> toList() {
		List<CommonWidget<? extends Widget>> widgetList = new ArrayList<>();
		widgetList.addAll(special);
		widgetList.addAll(devices);
		widgetList.addAll(groups);
		widgetList.addAll(schedules);
		widgetList.addAll(scenes);
		widgetList.addAll(notifications);
		widgetList.addAll(rules);
		return widgetList;
	}
}
