/*
 * Wraps functional items whose object classes include FILTER_CLASS, with all switching behavior
 * coming from BaseMultiLevelSwitchFI. Factory fetches items through FIMService and builds an
 * instance only for those whose object class list contains FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.control;

import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class TemperatureActuatorFI extends BaseMultiLevelSwitchFI {
	public static final String FILTER_CLASS = "com.cyrazo.fi.control.TemperatureActuatorFI";

	public TemperatureActuatorFI(FIMService fim, FunctionalItemInfo item) {
		super(fim, item);
	}
	
	public static class Factory {
		/**
		 * Only the first response is used, and a null item or one lacking FILTER_CLASS is filtered
		 * out, so the stream then completes without emitting.
		 */
		public static Observable<TemperatureActuatorFI> create(String fiid, FIMService fim) {
			return fim.getFunctionalItem(new FunctionalItem(fiid, 0))
				.first()
				.filter(fio -> fio.item != null && fio.item.objectClasses.length > 0 && Arrays.asList(fio.item.objectClasses).contains(FILTER_CLASS))
				.map(fio -> new TemperatureActuatorFI(fim, fio.item));
		}
		
		/**
		 * Asks the service for the UIDs that match the class filter, then loads them through list.
		 */
		public static Observable<List<TemperatureActuatorFI>> all(FIMService fim) {
			return fim.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
				.flatMap(fiids -> list(fiids, fim));
		}
		
		public static Observable<List<TemperatureActuatorFI>> list(String[] fiids, FIMService fim) {
			return fim.getFunctionalItems(new FunctionalItems(fiids, 0))
				.first()
				.map(fiset -> {
					List<TemperatureActuatorFI> fis = new ArrayList<TemperatureActuatorFI>(fiset.items.length);
					for (FunctionalItemInfo item : fiset.items) {
						// Items lacking FILTER_CLASS are skipped, and if none match, the size
						// filter below drops the empty list so nothing is emitted.
						if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
							fis.add(new TemperatureActuatorFI(fim, item));
						}
					}
					return fis;
				})
				.filter(fis -> fis.size() > 0);
		}
	}
}
