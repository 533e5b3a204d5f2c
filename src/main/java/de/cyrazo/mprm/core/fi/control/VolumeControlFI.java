/*
 * Tracks a volume control's muted state on top of the multi-level switch behavior and sends mute
 * commands. The constructor seeds muted from the item's "muted" property. observe and observeMuted
 * both overwrite it from "muted" change events under mutedLock, so getMuted returns the last value
 * that any subscribed stream saw. sendMuted only issues the operation, and the cached value
 * changes only when a muted event is observed. Factory looks items up and keeps only those listing
 * FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.async.base.OperationStatus;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class VolumeControlFI extends BaseMultiLevelSwitchFI implements EventableFI {
	public static final String FILTER_CLASS = "com.cyrazo.fi.control.VolumeControlFI";
	
	/**
	 * Shared by the update blocks in observe and observeMuted so their writes to muted do not
	 * interleave.
	 */
	private Object mutedLock = new Object();
	private Boolean muted;
	
	public VolumeControlFI(FIMService fim, FunctionalItemInfo item) {
		super(fim, item);

		muted = gson.fromJson(item.properties.get("muted"), Boolean.class);
	}
	
	@Override
	public Observable<String> observe(Observable<EventData> events) {
		// Merges the base class's property stream with the muted stream, and each of them emits
		// the name of the property that changed.
		List<Observable<String>> ops = new ArrayList<Observable<String>>(5);
		ops.add(super.observe(events));
		
		ops.add(observeProperty(events, "muted")
			.map(ed -> {
				// observeMuted also overwrites muted from the same events, but takes its old value
				// from the last value its own stream saw.
				synchronized (mutedLock) {
					muted = gson.fromJson(ed.newPropertyValue, Boolean.class);
				}
				
				return ed.propertyName;
			}));

		return Observable.merge(ops);
	}
	
	public Observable<PropChange<Boolean>> observeMuted(Observable<EventData> events) {
		// defer reads muted when each subscriber subscribes, not when this method is called, so
		// every subscription gets its own last slot. For example, if muted is true at subscribe
		// time and an event carries false, the stream emits PropChange(true, false).
		return Observable.defer(() -> {
			Boolean[] last = { muted };
			return observeProperty(events, "muted")
				.map(ed -> {
					synchronized (mutedLock) {
						// The old value is the last one this stream saw, so false then true gives
						// PropChange(false, true).
						Boolean omuted = last[0];
						Boolean nmuted = gson.fromJson(ed.newPropertyValue, Boolean.class);
						last[0] = nmuted;
						muted = nmuted;
						return new PropChange<Boolean>(omuted, nmuted);
					}
				});
		});
	}
		
	/**
	 * Keeps the constructor's value until a subscribed observe or observeMuted stream sees a muted
	 * event.
	 */
	public Boolean getMuted() {
		return muted;
	}
	
	public Observable<OperationStatus> sendMuted(boolean newValue) {
		// Sends the new value as the only operation argument and parses the reply into an
		// OperationStatus; muted itself is left unchanged.
		return invokeOperation("sendMuted", new Object[] { newValue })
			.map(jse -> gson.fromJson(jse, OperationStatus.class));
	}
	
	public static class Factory {
		/**
		 * Uses the first response only, and a null item or one lacking FILTER_CLASS ends the
		 * stream without emitting.
		 */
		public static Observable<VolumeControlFI> create(String fiid, FIMService fim) {
			return fim.getFunctionalItem(new FunctionalItem(fiid, 0))
				.first()
				.filter(fio -> fio.item != null && fio.item.objectClasses.length > 0 && Arrays.asList(fio.item.objectClasses).contains(FILTER_CLASS))
				.map(fio -> new VolumeControlFI(fim, fio.item));
		}
		
		public static Observable<List<VolumeControlFI>> all(FIMService fim) {
			return fim.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
				.flatMap(fiids -> list(fiids, fim));
		}
		
		public static Observable<List<VolumeControlFI>> list(String[] fiids, FIMService fim) {
			return fim.getFunctionalItems(new FunctionalItems(fiids, 0))
				.first()
				.map(fiset -> {
					List<VolumeControlFI> fis = new ArrayList<VolumeControlFI>(fiset.items.length);
					for (FunctionalItemInfo item : fiset.items) {
						if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
							fis.add(new VolumeControlFI(fim, item));
						}
					}
					return fis;
				})
				.filter(fis -> fis.size() > 0);
		}
	}
}
