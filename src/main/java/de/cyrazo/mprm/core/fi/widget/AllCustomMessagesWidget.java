/*
 * Represents functional items whose object classes include the all-custom-messages widget class,
 * with a nested Factory that loads them through FIMService. create fetches one UID and emits a
 * widget only if that item has the class. all asks the service for the UIDs matching the class
 * filter and passes them to list. list fetches those items in one request and keeps only the ones
 * that match. Each fetch uses only the first response from the service.
 */
package de.cyrazo.mprm.core.fi.widget;

import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class AllCustomMessagesWidget extends Widget {
	/**
	 * This server-side class name is used both for the service filter and for the local check of
	 * each item's objectClasses.
	 */
	public static final String FILTER_CLASS = "com.cyrazo.fi.widget.AllCustomMessagesWidget";

	public AllCustomMessagesWidget(FIMService fimService, FunctionalItemInfo item) {
		super(fimService, item);
	}

	public static class Factory {
		public static Observable<AllCustomMessagesWidget> create(String widgetUID, FIMService fimService) {
			// If the item is missing or lacks the class, the filter drops the result and the
			// stream completes without a widget.
			return fimService.getFunctionalItem(new FunctionalItem(widgetUID, 0))
					.first()
					.filter(functionalItemResult -> functionalItemResult.item != null &&
							functionalItemResult.item.objectClasses.length > 0 &&
							Arrays.asList(functionalItemResult.item.objectClasses).contains(FILTER_CLASS)
					).map(result -> new AllCustomMessagesWidget(fimService, result.item));
		}

		public static Observable<List<AllCustomMessagesWidget>> all(FIMService fimService) {
			return fimService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
					.flatMap(uids -> list(uids, fimService));
		}

		public static Observable<List<AllCustomMessagesWidget>> list(String[] widgetUIDs, FIMService fimService) {
			return fimService.getFunctionalItems(new FunctionalItems(widgetUIDs, 0))
					.first()
					.map(functionalItemSet -> {
						List<AllCustomMessagesWidget> widgets = new ArrayList<>(functionalItemSet.items.length);
						for (FunctionalItemInfo item : functionalItemSet.items) {
							if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
								widgets.add(new AllCustomMessagesWidget(fimService, item));
							}
						}
						// An empty result list is filtered out, so list, and therefore all, may
						// complete without emitting anything.
						return widgets;
					}).filter(list -> list.size() > 0);
		}
	}
}
