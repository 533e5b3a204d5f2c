/*
 * Wraps a functional item whose object classes include FILTER_CLASS and keeps a local copy of its
 * pendingOperations, operationStatus, language, updateProgress and downloadProgress properties.
 * The constructor seeds every copy from the item's property snapshot. After that, observe and the
 * observeX methods overwrite four of the copies under per-field locks as property-change events
 * arrive, so the getters only change while one of those streams is subscribed. The gateway
 * operations updateFirmware, pairGateway, waitForButtonPress and resetGateway share one pipeline:
 * each status is stored in operationStatus, failed or canceled statuses become errors, and every
 * other status yields its GatewayData result. The nested Factory builds instances either from one
 * identifier or from every item matching FILTER_CLASS.
 */
package de.cyrazo.mprm.core.fi.gw;

import com.google.gson.JsonElement;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemObject;
import de.cyrazo.mprm.core.FunctionalItemSet;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.Base;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.OperationCanceledException;
import de.cyrazo.mprm.core.fi.OperationFailedException;
import de.cyrazo.mprm.core.fi.async.base.BaseStatus;
import de.cyrazo.mprm.core.fi.async.base.GatewayOperationStatus;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class GatewayManager extends Base implements EventableFI {
    /**
     * Used twice: as the server-side object-class filter when listing UIDs, and as the client-side
     * check on each fetched item's objectClasses, so only items listing exactly this string become
     * instances.
     */
    public static final String FILTER_CLASS = "com.cyrazo.fi.gw.GatewayManager";

    /**
     * List of pending operations.
     */
	private Object pendingOperationsLock = new Object();
	/**
	 * Replaced as a whole array on each pendingOperations event; getPendingOperations hands out
	 * this same array reference.
	 */
	private GatewayOperationStatus[] pendingOperations;

    /**
     * Status of the last operation.
     */
	private Object operationStatusLock = new Object();
	/**
	 * Written by the operationStatus event handlers and by all four operation pipelines, always
	 * under operationStatusLock.
	 */
	private GatewayOperationStatus operationStatus;

    /**
     * Current language setting of the gateway.
     */
	private String language;

    /**
     * Progress of the current firmware update.
     */
	private Object updateProgressLock = new Object();
	/**
	 * Changes only while observe or observeUpdateProgress is subscribed to an event stream;
	 * otherwise it keeps the constructor value.
	 */
	private Integer updateProgress;

    /**
     * Progress of the current firmware download.
     */
	private Object downloadProgressLock = new Object();
	/**
	 * Changes only while observe or observeDownloadProgress is subscribed; otherwise it keeps the
	 * constructor value.
	 */
	private Integer downloadProgress;


    /**
     * Each field is decoded with the same gson target type that its event handlers use, so values
     * from construction and from later events have the same form.
     */
    public GatewayManager(FIMService service, FunctionalItemInfo item) {
		super(service, item);
		this.pendingOperations = gson.fromJson(item.properties.get("pendingOperations"), GatewayOperationStatus[].class);
		this.operationStatus = gson.fromJson(item.properties.get("operationStatus"), GatewayOperationStatus.class);
		// No event handler writes language, so getLanguage always returns the value decoded here.
		this.language = gson.fromJson(item.properties.get("language"), String.class);
		this.updateProgress = gson.fromJson(item.properties.get("updateProgress"), Integer.class);
		this.downloadProgress = gson.fromJson(item.properties.get("downloadProgress"), Integer.class);
	}

	@Override
	public rx.Observable<String> observe(Observable<EventData> events) {

        // The capacity of five is the base stream plus the four property streams added below.
        List<rx.Observable<String>> observers = new ArrayList<rx.Observable<String>>(5);

		// base
        observers.add(super.observe(events));

        // GatewayManager
		observers.add(observeProperty(events, "pendingOperations")
				.map(new rx.functions.Func1<EventData, String>() {
					@Override
					public String call(EventData event) {
						// Shares its lock with observePendingOperations, so the two never write
						// the field at the same time. The stream emits only the property name;
						// subscribers read the new value through the getter.
						synchronized (pendingOperationsLock) {
                            GatewayManager.this.pendingOperations = gson.fromJson(event.newPropertyValue, GatewayOperationStatus[].class);
                            return event.propertyName;
                        }
					}
                }));
		observers.add(observeProperty(events, "operationStatus")
				.map(new rx.functions.Func1<EventData, String>() {
					@Override
					public String call(EventData event) {
						synchronized (operationStatusLock) {
                            GatewayManager.this.operationStatus = gson.fromJson(event.newPropertyValue, GatewayOperationStatus.class);
                            return event.propertyName;
                        }
					}
				}));
		observers.add(observeProperty(events, "updateProgress")
				.map(new rx.functions.Func1<EventData, String>() {
					@Override
					public String call(EventData event) {
						synchronized (updateProgressLock) {
                            GatewayManager.this.updateProgress = gson.fromJson(event.newPropertyValue, Integer.class);
                            return event.propertyName;
                        }
					}
				}));
		observers.add(observeProperty(events, "downloadProgress")
				.map(new rx.functions.Func1<EventData, String>() {
					@Override
					public String call(EventData event) {
						synchronized (downloadProgressLock) {
                            GatewayManager.this.downloadProgress = gson.fromJson(event.newPropertyValue, Integer.class);
                            return event.propertyName;
                        }
					}
				}));

		// Names from all five streams are interleaved in arrival order. Under RxJava merge rules,
		// an error in any one stream ends the merged stream.
		return Observable.merge(observers);
	}

	/**
	 * List of pending operations.
	 * @return Observable of PropChange<GatewayOperationStatus[]>
	 */
	public Observable<PropChange<GatewayOperationStatus[]>> observePendingOperations(Observable<EventData> events) {
		// Unlike observe, this emits both the old and the new value. The old value is whatever the
		// cache holds when the event is handled. If observe is also subscribed and applies the
		// same event first, old and new are equal.
		return observeProperty(events, "pendingOperations")
				.map(new rx.functions.Func1<EventData, PropChange<GatewayOperationStatus[]>>() {
					@Override
					public PropChange<GatewayOperationStatus[]> call(EventData event) {
						synchronized (pendingOperationsLock) {
							GatewayOperationStatus[] newValue = gson.fromJson(event.newPropertyValue, GatewayOperationStatus[].class);
							// The change is built before the field is overwritten; reversing these
							// two lines would make the old value equal the new one.
							PropChange<GatewayOperationStatus[]> change = new PropChange<GatewayOperationStatus[]>(pendingOperations, newValue);
							pendingOperations = newValue;
							return change;
						}
					}
				});
	}
	/**
	 * Reads without the lock and returns the cached array itself, not a copy.
	 */
	public GatewayOperationStatus[] getPendingOperations() {
		return pendingOperations;
	}

	/**
	 * Status of the last operation.
	 * @return Observable of PropChange<GatewayOperationStatus>
	 */
	public Observable<PropChange<GatewayOperationStatus>> observeOperationStatus(Observable<EventData> events) {
		// Besides events, the operation pipelines also write operationStatus. The old value in a
		// change can therefore be a status stored by an operation rather than by a previous event.
		return observeProperty(events, "operationStatus")
				.map(new rx.functions.Func1<EventData, PropChange<GatewayOperationStatus>>() {
					@Override
					public PropChange<GatewayOperationStatus> call(EventData event) {
						synchronized (operationStatusLock) {
							GatewayOperationStatus newValue = gson.fromJson(event.newPropertyValue, GatewayOperationStatus.class);
							PropChange<GatewayOperationStatus> change = new PropChange<GatewayOperationStatus>(operationStatus, newValue);
							operationStatus = newValue;
							return change;
						}
					}
				});
	}

	/**
	 * Current language setting of the gateway.
	 * @return current language
	 */
	public String getLanguage() {
		// Always the constructor-time value, as noted above.
		return language;
	}

	/**
	 * Progress of the current firmware update.
	 * @return Observable of PropChange<Integer>
	 */
	public Observable<PropChange<Integer>> observeUpdateProgress(Observable<EventData> events) {
		// Same read-build-overwrite order as observePendingOperations, under updateProgressLock,
		// which the observe handler also uses.
		return observeProperty(events, "updateProgress")
				.map(new rx.functions.Func1<EventData, PropChange<Integer>>() {
					@Override
					public PropChange<Integer> call(EventData event) {
						synchronized (updateProgressLock) {
							Integer newValue = gson.fromJson(event.newPropertyValue, Integer.class);
							PropChange<Integer> change = new PropChange<Integer>(updateProgress, newValue);
							updateProgress = newValue;
							return change;
						}
					}
				});
	}
	/**
	 * Returns the last decoded progress without locking.
	 */
	public Integer getUpdateProgress() {
		return updateProgress;
	}


	/**
	 * Progress of the current firmware download.
	 * @return Observable of PropChange<Integer>
	 */
	public Observable<PropChange<Integer>> observeDownloadProgress(Observable<EventData> events) {
		// Same pattern as observeUpdateProgress, guarded by downloadProgressLock.
		return observeProperty(events, "downloadProgress")
				.map(new rx.functions.Func1<EventData, PropChange<Integer>>() {
					@Override
					public PropChange<Integer> call(EventData event) {
						synchronized (downloadProgressLock) {
							Integer newValue = gson.fromJson(event.newPropertyValue, Integer.class);
							PropChange<Integer> change = new PropChange<Integer>(downloadProgress, newValue);
							downloadProgress= newValue;
							return change;
						}
					}
				});
	}
	/**
	 * Returns the last decoded download progress without locking.
	 */
	public Integer getDownloadProgress() {
		return downloadProgress;
	}

	/**
	 * Updates the firmware of the gateway.
	 *
	 * <p>Update progress can be checked while the update operation is running via
	 * {@link #getUpdateProgress()} / {@link #observeUpdateProgress(rx.Observable)}.
	 *
	 * <p>The update operation can be canceled using the {@link #cancel()} method.
	 *
	 * @return Observable emitting the GatewayData of the operation result; emits an
	 * error if the operation failed (status 3) or was canceled (status 4).
	 */
   public Observable<GatewayData> updateFirmware(Observable<EventData> events) {
	   // This invokeOperation overload, unlike the one cancel uses, also receives the events
	   // stream, the operationStatus property name and GatewayOperationStatus as the result type.
	   // Its emissions feed the three steps below.
	   Observable<GatewayOperationStatus> result = invokeOperation("updateFirmware", new Object[]{}, events,
			   "operationStatus", "updateFirmware", GatewayOperationStatus.class);
	   // This map runs before the status check, so a failed or canceled status is still stored in
	   // operationStatus before the error is raised.
	   return result.map(new rx.functions.Func1<GatewayOperationStatus, GatewayOperationStatus>() {
		   @Override
		   public GatewayOperationStatus call(GatewayOperationStatus gatewayOperationStatus) {
			   synchronized (operationStatusLock) {
				   operationStatus = gatewayOperationStatus;
			   }
			   return gatewayOperationStatus;
		   }
	   }).filter(new rx.functions.Func1<GatewayOperationStatus, Boolean>() {
		   @Override
		   public Boolean call(GatewayOperationStatus gatewayOperationStatus) {
			   // This filter never returns false: a status either passes or throws. RxJava turns
			   // the throw into onError, so subscribers get OperationFailedException or
			   // OperationCanceledException and no GatewayData.
			   if (gatewayOperationStatus.status == BaseStatus.Status.FAILED) {
				   throw new OperationFailedException("Operation updateFirmware failed");
			   }
			   if (gatewayOperationStatus.status == BaseStatus.Status.CANCELED) {
				   throw new OperationCanceledException("Operation updateFirmware failed");
			   }
			   return true;
		   }
	   }).map(new rx.functions.Func1<GatewayOperationStatus, GatewayData>() {
		   @Override
		   public GatewayData call(GatewayOperationStatus gatewayOperationStatus) {
			   // Only the result field reaches the subscriber; the full status is still available
			   // through the cached operationStatus.
			   return gatewayOperationStatus.result;
		   }
	   });
   }

	/**
	 * Pairs a gateway.
	 *
	 * @param pairingCode pairing code
	 * @return Observable emitting the GatewayData of the operation result.
	 */
    public Observable<GatewayData> pairGateway(String pairingCode, Observable<EventData> events) {
		// pairingCode is the only argument sent; from here on the chain matches updateFirmware
		// step for step.
		Observable<GatewayOperationStatus> result = invokeOperation("pairGateway", new Object[] {pairingCode},
				events, "operationStatus", "pairGateway", GatewayOperationStatus.class);
		return result.map(new rx.functions.Func1<GatewayOperationStatus, GatewayOperationStatus>() {
			 @Override
			 public GatewayOperationStatus call(GatewayOperationStatus gatewayOperationStatus) {
				 synchronized (operationStatusLock) {
					 operationStatus = gatewayOperationStatus;
				 }
				 return gatewayOperationStatus;
			 }
		 }).filter(new rx.functions.Func1<GatewayOperationStatus, Boolean>() {
				@Override
				public Boolean call(GatewayOperationStatus gatewayOperationStatus) {
					if (gatewayOperationStatus.status == BaseStatus.Status.FAILED) {
						// A FAILED status is already cached by the map above when this throws.
						throw new OperationFailedException("Operation pairGateway failed");
					}
					if (gatewayOperationStatus.status == BaseStatus.Status.CANCELED) {
						throw new OperationCanceledException("Operation pairGateway failed");
					}
					return true;
				}
		}).map(new rx.functions.Func1<GatewayOperationStatus, GatewayData>() {
				@Override
				public GatewayData call(GatewayOperationStatus gatewayOperationStatus) {
					// Unwraps the GatewayData, as in updateFirmware.
					return gatewayOperationStatus.result;
				}
		});
	}

    /**
     * Cancels the current operation at the gateway.
     *
     * @return observable
     */
   public Observable<Void> cancel() {
	   // No events stream is passed, so this call does not follow operationStatus and never
	   // updates the cache. If the gateway then reports CANCELED, the running operation's own
	   // pipeline raises OperationCanceledException.
	   Observable<JsonElement> result = invokeOperation("cancel", new Object[]{});
	   return result.map(new Func1<JsonElement, Void>() {
		   @Override
		   public Void call(JsonElement json) {
			   // The response JSON is mapped to Void, so subscribers use only the emission or
			   // completion signal, not a value.
			   return gson.fromJson(json, Void.class);
		   }
       });
   }

    /**
     * Get available gateway IDs.
     *
     * @return observable that should emit the IDs of the available gateways.
     */
    public Observable<String[]> getAvailableGatewayIDs() {
		// A plain request and response with no status tracking; the JSON reply is decoded straight
		// into a String array.
		Observable<JsonElement> result = invokeOperation("getAvailableGatewayIDs", new Object[]{});
		return result.map(new Func1<JsonElement, String[]>() {
			@Override
			public String[] call(JsonElement json) {
				return gson.fromJson(json, String[].class);
			}
		});
	}

    /**
     * Waits for a button press on a gateway.
     *
     * @param gatewayId ID of the gateway to wait for a button press on.
     *
     * @return An observable emitting the GatewayData of the operation result.
     */
    public Observable<GatewayData> waitForButtonPress(String gatewayId, Observable<EventData> events) {
		// gatewayId is the only argument; it is typically one of the IDs returned by
		// getAvailableGatewayIDs. The status handling is identical to the other operations.
		Observable<GatewayOperationStatus> result = invokeOperation("waitForButtonPress", new Object[] {gatewayId}, events,
				"operationStatus", "waitForButtonPress", GatewayOperationStatus.class);
		return result.map(new rx.functions.Func1<GatewayOperationStatus, GatewayOperationStatus>() {
			 @Override
			 public GatewayOperationStatus call(GatewayOperationStatus gatewayOperationStatus) {
				 synchronized (operationStatusLock) {
					 operationStatus = gatewayOperationStatus;
				 }
				 return gatewayOperationStatus;
			 }
		 }).filter(new rx.functions.Func1<GatewayOperationStatus, Boolean>() {
			@Override
			public Boolean call(GatewayOperationStatus gatewayOperationStatus) {
				if (gatewayOperationStatus.status == BaseStatus.Status.FAILED) {
					// Raised after the FAILED status has been stored in operationStatus by the
					// preceding map.
					throw new OperationFailedException("Operation waitForButtonPress failed");
				}
				if (gatewayOperationStatus.status == BaseStatus.Status.CANCELED) {
					throw new OperationCanceledException("Operation waitForButtonPress failed");
				}
				return true;
			}
		}).map(new rx.functions.Func1<GatewayOperationStatus, GatewayData>() {
			@Override
			public GatewayData call(GatewayOperationStatus gatewayOperationStatus) {
				return gatewayOperationStatus.result;
			}
		});
	}

	/**
     * Resets the gateway.
     *
     * @return An observable emitting the GatewayData of the operation result.
     */
    public Observable<GatewayData> resetGateway(Observable<EventData> events) {
		// Sends no arguments and runs the same store, check and unwrap chain as updateFirmware.
		Observable<GatewayOperationStatus> result = invokeOperation("resetGateway", new Object[] {}, events,
				"operationStatus", "resetGateway", GatewayOperationStatus.class);
		return result.map(new rx.functions.Func1<GatewayOperationStatus, GatewayOperationStatus>() {
			 @Override
			 public GatewayOperationStatus call(GatewayOperationStatus gatewayOperationStatus) {
				 synchronized (operationStatusLock) {
					 operationStatus = gatewayOperationStatus;
				 }
				 return gatewayOperationStatus;
			 }
		 }).filter(new rx.functions.Func1<GatewayOperationStatus, Boolean>() {
			@Override
			public Boolean call(GatewayOperationStatus gatewayOperationStatus) {
				if (gatewayOperationStatus.status == BaseStatus.Status.FAILED) {
					// As in the other operations, the FAILED or CANCELED status stays cached in
					// operationStatus after the error.
					throw new OperationFailedException("Operation resetGateway failed");
				}
				if (gatewayOperationStatus.status == BaseStatus.Status.CANCELED) {
					throw new OperationCanceledException("Operation resetGateway failed");
				}
				return true;
			}
		}).map(new rx.functions.Func1<GatewayOperationStatus, GatewayData>() {
			@Override
			public GatewayData call(GatewayOperationStatus gatewayOperationStatus) {
				return gatewayOperationStatus.result;
			}
		});
	}

    /**
   	 * Convenience class to create {@link GatewayManager} Functional Items.
   	 */
    public static class Factory {

        /**
         * first() keeps only the first reply; under RxJava rules it errors with
         * NoSuchElementException if the service emits nothing. An item that is null or lacks
         * FILTER_CLASS is dropped by the filter, so the observable completes without emitting
         * rather than failing.
         */
        public static Observable<GatewayManager> create(String identifier, FIMService service) {
			return service.getFunctionalItem(new FunctionalItem(identifier, 0)).first()
					.filter(new rx.functions.Func1<FunctionalItemObject, Boolean>() {
						@Override
						public Boolean call(FunctionalItemObject object) {
							return object.item != null
									&& object.item.objectClasses.length > 0
									&& Arrays.asList(object.item.objectClasses).contains(FILTER_CLASS);
						}
					}).map(new rx.functions.Func1<FunctionalItemObject, GatewayManager>() {
						@Override
						public GatewayManager call(FunctionalItemObject object) {
							// service is captured by the anonymous class, which is why the
							// parameter must be effectively final.
							return new GatewayManager(service, object.item);
						}
					});
        }

        public static Observable<List<GatewayManager>> all(FIMService service) {
			// The server picks UIDs by object class. flatMap runs list for each UID array that
			// arrives and merges the resulting lists into one stream.
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
					.flatMap(new rx.functions.Func1<String[], rx.Observable<List<GatewayManager>>>() {
						@Override
						public rx.Observable<List<GatewayManager>> call(String[] identifiers) {
							// Reuses list, so the per-item class check and the empty-list rule
							// apply here too.
							return list(identifiers, service);
						}
					});
        }

     	public static Observable<List<GatewayManager>> list(String[] identifiers, FIMService service) {
			// first() takes a single FunctionalItemSet. The identifiers may be arbitrary, so each
			// item is rechecked below.
			return service.getFunctionalItems(new FunctionalItems(identifiers, 0)).first()
					.map(new rx.functions.Func1<FunctionalItemSet, List<GatewayManager>>() {
						@Override
						public List<GatewayManager> call(FunctionalItemSet set) {
							// Sized for the case where every item matches; non-matching items
							// simply leave spare capacity.
							List<GatewayManager> result = new ArrayList<GatewayManager>(set.items.length);
							for (FunctionalItemInfo item : set.items) {
								// Items without FILTER_CLASS are skipped silently. For example,
								// three identifiers of which one matches give a one-element list.
								if (item.objectClasses.length > 0
										&& Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
									result.add(new GatewayManager(service, item));
								}
							}
							return result;
						}
					})
					.filter(new rx.functions.Func1<List<GatewayManager>, Boolean>() {
						@Override
						public Boolean call(List<GatewayManager> items) {
							// An empty list is dropped, so when no item matches, the observable
							// completes without emitting; callers never receive an empty list.
							return items.size() > 0;
						}
					});
        }
    }
}
