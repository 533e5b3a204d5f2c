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

public class BlindsFI extends BaseMultiLevelSwitchFI {

	public static final String FILTER_CLASS = "com.cyrazo.fi.control.BlindsFI";

	/**
	 * Erzeugt einen BlindsFI für ein bereits vorhandenes {@link FunctionalItemInfo}.
	 *
	 * @param fiService Quelle, über die vertiefende Informationen angefordert werden können
	 * @param info Information über ein Rollladen Element
	 */
	public BlindsFI(FIMService fiService, FunctionalItemInfo info) {
		super(fiService, info);
	}

	/**
	 * Factory für den Erzeugen eines BlindsFI als RxJava-Funktion.
	 */
	public static class Factory {
		/**
		 * Holt das FunctionalItem mit der gewünschten UID und checkt, ob es sich um einen Rollladen handelt.
		 *
		 * @param fi Gewünschte UID
		 * @param fiService Quelle für die weiteren abzufragenden FI Informationen
		 * @return Der BlindsFI wenn das angefragte Functional Item ein BlindsFI ist. Ansonsten leer.
		 */
		public static Observable<BlindsFI> create(String fi, FIMService fiService) {
			// Only the first response is used. A missing item, or one whose object classes lack
			// FILTER_CLASS, ends the stream empty instead of failing.
			return fiService.getFunctionalItem(new FunctionalItem(fi, 0)).first()
					.filter(item -> item.item != null && item.item.objectClasses.length > 0 && Arrays.asList(item.item.objectClasses).contains(FILTER_CLASS))
					.map(item -> new BlindsFI(fiService, item.item));
		}

		/**
		 * Holt alle Functional Items, die BlindsFIs sind.
		 */
		public static Observable<List<BlindsFI>> all(FIMService fiService) {
			// Emits nothing when no blinds exist, because list() drops empty results.
			return fiService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS)).flatMap(fiUids -> list(fiUids, fiService));
		}

		public static Observable<List<BlindsFI>> list(String[] fiUids, FIMService fiService) {
			// Only the first response is used, and nothing is emitted instead of an empty list
			// when no item carries FILTER_CLASS.
			return fiService.getFunctionalItems(new FunctionalItems(fiUids, 0)).first().map(items -> {
				List<BlindsFI> result = new ArrayList<>(items.items.length);
				for(FunctionalItemInfo item : items.items) {
					// Any UIDs may be passed in, so each item is checked again here.
					if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
						result.add(new BlindsFI(fiService, item));
					}
				}
				return result;
			}).filter(r -> r.size() > 0);
		}
	}

}
