package de.cyrazo.mprm.core.fi.widget;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * {@code BaseWidget} provides functionality to handle FI of class com.cyrazo.fi.widget.BaseWidget.
 */
public class BaseWidget extends Widget implements EventableFI {
	/**
	 * Class name.
	 */
	public static final String FILTER_CLASS = "com.cyrazo.fi.widget.BaseWidget";
	
	/**
	 * Item statuses
	 */
	public static class Status{
		/**
		 * Item is not assigned to any component
		 */
		public static final int NOT_INITIALIZED = 5;
		
		/**
		 * Device is offline. Properties might have outdated values.
		 */
		public static final int OFFLINE = 1;
		
		/**
		 * Device is online. Properties will have actual values.
		 */
		public static final int ONLINE = 2;
		
		/**
		 * The requested operation cannot be executed because the proxy 
		 * is in the loading state and not ready to accept calls.
		 */
		public static final int OVERLOAD = 4;
		
		/**
		 * Device is in Firmware update. Properties will have no values.
		 */
		public static final int FW_UPDATE = 3;
	}
	
	private Object zoneLock = new Object();
	private Object settingUIDsLock = new Object();
	private Object statusLock = new Object();
	private Object zoneIdLock = new Object();
	
	private String zone;
	private String[] settingUIDs;
	private Integer status;
	private String statisticsUID;
	private String zoneId;

	public BaseWidget(FIMService service, FunctionalItemInfo fi) {
		super(service, fi);
		
		// Fields start from the snapshot in fi and are replaced only by the observe streams.
		this.zone = gson.fromJson(fi.properties.get("zone"), String.class);
		this.settingUIDs = gson.fromJson(fi.properties.get("settingUIDs"), String[].class);
		this.status = gson.fromJson(fi.properties.get("status"), Integer.class);
		this.statisticsUID = gson.fromJson(fi.properties.get("statisticsUID"), String.class);
		this.zoneId = gson.fromJson(fi.properties.get("zoneId"), String.class);
	}

	@Override
	public Observable<String> observe(Observable<EventData> dataSource) {
		// Sized for the base stream plus the four property streams below. statisticsUID has no
		// stream, so it keeps its constructor value.
		List<Observable<String>> obs = new ArrayList<Observable<String>>(5);
		obs.add(super.observe(dataSource));
		obs.add(observeProperty(dataSource, "zone").map((data) -> {
			// Each property has its own lock, so an update to one property never waits on another.
			synchronized (zoneLock) {
				zone = gson.fromJson(data.newPropertyValue, String.class);
				return data.propertyName;
			}
		}));
		obs.add(observeProperty(dataSource, "settingUIDs").map((data) -> {
			synchronized (settingUIDsLock) {
				settingUIDs = gson.fromJson(data.newPropertyValue, String[].class);
				return data.propertyName;
			}
		}));
		// Reading the old value and storing the new one under the same per-property lock keeps
		// each PropChange pair consistent when several streams update this field.
		obs.add(observeProperty(dataSource, "status").map((data) -> {
			synchronized (statusLock) {
				status = gson.fromJson(data.newPropertyValue, Integer.class);
				return data.propertyName;
			}
		}));
		obs.add(observeProperty(dataSource, "zoneId").map((data) -> {
			synchronized (zoneIdLock) {
				zoneId = gson.fromJson(data.newPropertyValue,  String.class);
				return data.propertyName;
			}
		}));
		// Emits the name of each property after its field is updated. Events for all four
		// properties and the base class are interleaved in arrival order.
		return Observable.<String>merge(obs);
	}

	
	
	public Observable<PropChange<String>> observeZone(Observable<EventData> dataSource) {
		return observeProperty(dataSource, "zone").map((data) -> {
			synchronized (zoneLock) {
				String newZone = gson.fromJson(data.newPropertyValue, String.class);
				// The pair is built before the field is overwritten so it carries the previous
				// value. Before the first update, that is the constructor value.
				PropChange<String> pCh = new PropChange<String>(zone, newZone);
				zone = newZone;
				return pCh;
			}
		});
	}
	/**
	 * Getter
	 * 
	 * @return Location of this device
	 */
	public String getZone() {
		return this.zone;
	}

	
	
	public Observable<PropChange<String[]>> observeSettingUIDs(Observable<EventData> dataSource) {
		return observeProperty(dataSource, "settingUIDs").map((data) -> {
			synchronized (settingUIDsLock) {
				String[] newSettingUIDs = gson.fromJson(data.newPropertyValue, String[].class);
				PropChange<String[]> pCh = new PropChange<String[]>(settingUIDs, newSettingUIDs);
				settingUIDs = newSettingUIDs;
				return pCh;
			}
		});
	}
	
	/**
	 * Getter
	 */
	
	public String[] getSettingUIDs(){
		return settingUIDs;
	}
	
	public Observable<PropChange<Integer>> observeStatus(Observable<EventData> dataSource) {
		return observeProperty(dataSource, "status").map((data) -> {
			synchronized (statusLock) {
				Integer newStatus = gson.fromJson(data.newPropertyValue, Integer.class);
				PropChange<Integer> pCh = new PropChange<Integer>(status, newStatus);
				status = newStatus;
				return pCh;
			}
		});
	}
	
	/**
	 * Getter
	 * 
	 * @see BaseWidget.Status
	 * 
	 */
	
	public Integer getStatus(){
		return status;
	}
	
	public String getStatisticsUID() {
		return statisticsUID;
	}
	
	
	public Observable<PropChange<String>> observeZoneId(Observable<EventData> dataSource) {
		return observeProperty(dataSource, "zoneId").map((data) -> {
			synchronized (zoneIdLock) {
				String newZoneId = gson.fromJson(data.newPropertyValue, String.class);
				PropChange<String> pCh = new PropChange<String>(zoneId, newZoneId);
			zoneId = newZoneId;
				return pCh;
			}
		});
	}
		
	/**
	 * Getter
	 */
	
	public String getZoneId(){
		return zoneId;
	}
			
	/**
	 * Factory
	 *
	 */
	public static class Factory {

		/**
		 * Creates {@code BaseWidget} out of FI with provided UID. Returns empty stream if FI
		 * has a different class.
		 * 
		 * @param uid FI identifier
		 * @param service FIMService
		 * @return Observable with new {@code BaseWidget}.
		 * @see #BaseWidget(FIMService service, FunctionalItemInfo fi).
		 */
		public static Observable<BaseWidget> create(String uid, FIMService service) {	
			// Only the first response is used. A missing item or a different class ends the stream
			// with no emission rather than an error.
			return service.getFunctionalItem(new FunctionalItem(uid, 0)).first()
						  .filter((object) ->{return (object.item != null) && (object.item.objectClasses.length > 0) && Arrays.asList(object.item.objectClasses).contains(FILTER_CLASS);})
						  .map((object) -> {return new BaseWidget(service, object.item);});
		}
		
		/**
		 * Creates {@code BaseWidget} out of all FIs with suitable class in system. Returns an empty stream if no FI with suitable class exists.
		 * 
		 * @param service FIMService
		 * @return An observable with a list of all suitable {@code BaseWidget}.
		 * @see #BaseWidget(FIMService service, FunctionalItemInfo fi)
		 */
		public static Observable<List<BaseWidget>> all(FIMService service){
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
					      .flatMap((uids) -> {return list(uids, service);});
		}
		
		/**
		 * Creates a list of {@code BaseWidget} out of a list of FIs with provided UIDs. Returns an empty stream if uids array doesn't contain any suitable FI.
		 * 
		 * @param uids UIDs of FIs to create {@code BaseWidget}. All wrong UIDs will be skipped.
		 */
		public static Observable<List<BaseWidget>> list(String[] uids, FIMService service){
			return service.getFunctionalItems(new FunctionalItems(uids, 0)).first()
				   		  .map((set) -> {
				   			  // Sized for every returned item, although some may be skipped.
				   			  List<BaseWidget> widgets = new ArrayList<BaseWidget>(set.items.length);
				   			  for(FunctionalItemInfo fi : set.items){
				   				  // Items of any other class are skipped silently. An empty class
				   				  // array never matches.
				   				  if((fi.objectClasses.length > 0) && Arrays.asList(fi.objectClasses).contains(FILTER_CLASS)){
				   					  widgets.add(new BaseWidget(service, fi));
				   				  }
				   			  }
				   			  return widgets;
				   		  })
				   		  .filter((list) ->{return list.size() > 0;});
		}
	}
}
