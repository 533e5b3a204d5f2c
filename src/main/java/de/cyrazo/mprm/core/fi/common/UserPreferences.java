/*
 * Wraps one remote functional item whose object classes include FILTER_CLASS as a user-preferences
 * object that keeps local copies of its properties. The constructor decodes each property from the
 * item's JSON property map with Gson. The observe methods then keep those copies current from an
 * event stream. observe reports only changed property names, while each observeX method reports
 * old and new values for one property. Each mutable property has its own lock object, and every
 * write made from an event or from setShowHowToVideo happens under that lock.
 */
package de.cyrazo.mprm.core.fi.common;

import com.google.gson.JsonElement;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.FunctionalItemSet;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.Base;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

@SuppressWarnings("unused")
public class UserPreferences extends Base implements EventableFI {
	public static final String FILTER_CLASS = "com.cyrazo.fi.common.UserPreferences";

	/**
	 * Static builders that fetch items through the service and wrap only those whose object
	 * classes include FILTER_CLASS.
	 */
	public static class Factory {
		/**
		 * Takes the first response only. A null item, or one lacking FILTER_CLASS, is dropped by
		 * the filter, so the observable completes without emitting rather than failing. For
		 * example, object classes ["a", FILTER_CLASS] pass and ["a"] does not.
		 */
		public static Observable<UserPreferences> create(String uid, FIMService service) {
			return service.getFunctionalItem(new FunctionalItem(uid, 0))
					.first()
					.filter(x -> x.item != null && x.item.objectClasses.length > 0 && Arrays.asList(x.item.objectClasses).contains(UserPreferences.FILTER_CLASS))
					.map(x -> new UserPreferences(service, x.item));
		}
		/**
		 * Looks up the UIDs that match the object-class filter, then passes them to list, so the
		 * result is one list per UID response.
		 */
		public static Observable<List<UserPreferences>> all(FIMService service) {
			return service.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(UserPreferences.FILTER_CLASS))
					.flatMap(x -> list(x, service));
		}
		/**
		 * Fetches all given UIDs in one request, keeps those of this class in response order, and
		 * emits nothing if none match, because of the size filter below.
		 */
		public static Observable<List<UserPreferences>> list(String[] uids, FIMService service) {
			return service.getFunctionalItems(new FunctionalItems(uids, 0))
					.first()
					.map(x -> {
						List<UserPreferences> preferences = new ArrayList<>(x.items.length);
						for (FunctionalItemInfo ii : x.items) {
							// The length check only short-circuits an empty array. The contains
							// test alone decides membership.
							if (ii.objectClasses.length > 0 && Arrays.asList(ii.objectClasses).contains(UserPreferences.FILTER_CLASS)) {
									preferences.add(new UserPreferences(service, ii));
								}
							}
						// An empty result list is discarded by the following filter instead of
						// being emitted.
						return preferences;
						})
						.filter(x -> x.size() > 0);
		}

	}

	/**
	 * cyrazoId and owner have no lock because no method changes them after construction.
	 */
	private String cyrazoId;
	private boolean owner;

	/**
	 * From here on each mutable property is paired with a dedicated lock object, so updates to
	 * different properties do not block each other.
	 */
	private String language;
	private Object languageLock = new Object();

	private Location location;
	private Object locationLock = new Object();

	private Boolean showHowToVideo;
	private Object showHowToVideoLock = new Object();

	private String firstName;
	private Object firstNameLock = new Object();

	private String lastName;
	private Object lastNameLock = new Object();

	private String gender;
	private Object genderLock = new Object();

	/**
	 * Reads every property by its JSON key. A key that maps to no value goes to Gson as null, so
	 * the String and Boolean fields may start out null.
	 */
	public UserPreferences(FIMService service, FunctionalItemInfo fi) {
		super(service, fi);

		cyrazoId = gson.fromJson(fi.properties.get("cyrazoId"), String.class);
		owner = gson.fromJson(fi.properties.get("owner"), boolean.class);
		language = gson.fromJson(fi.properties.get("language"), String.class);
		location = gson.fromJson(fi.properties.get("location"), Location.class);
		showHowToVideo = gson.fromJson(fi.properties.get("showHowToVideo"), Boolean.class);
		firstName = gson.fromJson(fi.properties.get("firstName"), String.class);
		lastName = gson.fromJson(fi.properties.get("lastName"), String.class);
		gender = gson.fromJson(fi.properties.get("gender"), String.class);
	}

	/**
	 * Combines the base class stream with one stream per property. Each per-property stream writes
	 * the decoded new value into its field under that field's lock and emits the property name.
	 * Subscribers therefore learn which property changed and read the value through its getter.
	 */
	@Override
	public Observable<String> observe(Observable<EventData> source) {
		List<Observable<String>> list = new ArrayList<>(5);
		list.add(super.observe(source));
		list.add(observeProperty(source, "language")
	    		.map(x -> {
    	    		synchronized (languageLock) {
	    	    		language = gson.fromJson(x.newPropertyValue, String.class);
	    	    		return x.propertyName;
    	    		}
	    		}));
		list.add(observeProperty(source, "location")
				.map(x -> {
					synchronized (locationLock) {
						location = gson.fromJson(x.newPropertyValue, Location.class);
	    	    		return x.propertyName;
					}
				}));
		list.add(observeProperty(source, "showHowToVideo")
				.map(x -> {
					synchronized (showHowToVideoLock) {
						showHowToVideo = gson.fromJson(x.newPropertyValue, Boolean.class);
	    	    		return x.propertyName;
					}
				}));
		list.add(observeProperty(source, "firstName")
				.map(x -> {
					synchronized (firstNameLock) {
						firstName = gson.fromJson(x.newPropertyValue, String.class);
	    	    		return x.propertyName;
					}
				}));
		list.add(observeProperty(source, "lastName")
				.map(x -> {
					synchronized (lastNameLock) {
						lastName = gson.fromJson(x.newPropertyValue, String.class);
	    	    		return x.propertyName;
					}
				}));
		list.add(observeProperty(source, "gender")
				.map(x -> {
					synchronized (genderLock) {
						gender = gson.fromJson(x.newPropertyValue, String.class);
	    	    		return x.propertyName;
					}
				}));

		// Merge interleaves the per-property streams, so names are emitted in arrival order, not
		// grouped by property.
		return Observable.merge(list);
	}

	public String getCyrazoId() {
	    return this.cyrazoId;
	}

	public boolean getOwner() {
	    return this.owner;
	}

	/**
	 * The old value is read and the new one stored inside the same lock, so each PropChange pairs
	 * the value that was actually replaced with its successor. If both this and observe are
	 * subscribed, each of them writes the field for the same event.
	 */
	public Observable<PropChange<String>> observeLanguage(Observable<EventData> source) {
	    return observeProperty(source, "language")
	    		.map(x -> {
		    		synchronized (languageLock) {
		    			String s = gson.fromJson(x.newPropertyValue, String.class);
		    			PropChange<String> pc = new PropChange<>(language, s);
		    			language = s;
		    			return pc;
		    		}
	    		});
	}

	public String getLanguage() {
	    return this.language;
	}

	/**
	 * Same old/new pairing as observeLanguage, decoding the JSON value into a Location.
	 */
	public Observable<PropChange<Location>> observeLocation(Observable<EventData> source) {
	    return observeProperty(source, "location")
	    		.map(x -> {
		    		synchronized (locationLock) {
		    			Location l = gson.fromJson(x.newPropertyValue, Location.class);
		    			PropChange<Location> pc = new PropChange<>(location, l);
		    			location = l;
		    			return pc;
		    		}
	    		});
	}

	public Location getLocation() {
	    return this.location;
	}

	public Observable<PropChange<Boolean>> observeShowHowToVideo(Observable<EventData> source) {
	    return observeProperty(source, "showHowToVideo")
	    		.map(x -> {
		    		synchronized (showHowToVideoLock) {
		    			Boolean b = gson.fromJson(x.newPropertyValue, Boolean.class);
		    			PropChange<Boolean> pc = new PropChange<>(showHowToVideo, b);
		    			showHowToVideo = b;
		    			return pc;
		    		}
	    		});
	}

	public Boolean getShowHowToVideo() {
	    return this.showHowToVideo;
	}

	/**
	 * The local field changes only when setProperty emits. If that stream errors or stays empty,
	 * the cached value keeps its previous state. The emitted value is this object, so calls can be
	 * chained.
	 */
	public Observable<UserPreferences> setShowHowToVideo(Boolean value) {
	    return setProperty("showHowToVideo", value).map(x -> {
	    	synchronized (showHowToVideoLock) {
	    		UserPreferences.this.showHowToVideo = value;
	    		return UserPreferences.this;
	    	}
	    });
	}

    /**
     * Same pattern as observeLanguage, applied to firstName under its own lock.
     */
    public Observable<PropChange<String>> observeFirstName(Observable<EventData> source) {
	    return observeProperty(source, "firstName")
	    		.map(x -> {
		    		synchronized (firstNameLock) {
		    			String s = gson.fromJson(x.newPropertyValue, String.class);
		    			PropChange<String> pc = new PropChange<>(firstName, s);
		    			firstName = s;
		    			return pc;
		    		}
	    		});
	}

	public String getFirstName() {
	    return this.firstName;
	}

    /**
     * Same pattern as observeLanguage, applied to lastName under its own lock.
     */
    public Observable<PropChange<String>> observeLastName(Observable<EventData> source) {
	    return observeProperty(source, "lastName")
	    		.map(x -> {
		    		synchronized (lastNameLock) {
		    			String s = gson.fromJson(x.newPropertyValue, String.class);
		    			PropChange<String> pc = new PropChange<>(lastName, s);
		    			lastName = s;
		    			return pc;
		    		}
	    		});
	}

	public String getLastName() {
	    return this.lastName;
	}

    /**
     * Same pattern as observeLanguage, applied to gender under its own lock.
     */
    public Observable<PropChange<String>> observeGender(Observable<EventData> source) {
	    return observeProperty(source, "gender")
	    		.map(x -> {
		    		synchronized (genderLock) {
		    			String s = gson.fromJson(x.newPropertyValue, String.class);
		    			PropChange<String> pc = new PropChange<>(gender, s);
		    			gender = s;
		    			return pc;
		    		}
	    		});
	}

	public String getGender() {
	    return this.gender;
	}



	/**
	 * Invokes the remote operation with an empty argument array and converts its result to Void.
	 * Callers only learn that it emitted or completed.
	 */
	public Observable<Void> resetSessionTimeout() {
	    return invokeOperation("resetSessionTimeout", new Object[0])
	    		.map(x -> gson.fromJson(x, Void.class));
	}

	/**
	 * String values this class names for gender. The constructor and observeGender store whatever
	 * string arrives without checking it against these.
	 */
	public static class Gender {
		public static final String MALE = "male";
		public static final String FEMALE = "female";
	}

}
