/*
 * Wraps a remote functional item of one object class and holds six playback status properties:
 * connectionState, album, artist, title, duration and postion. Each property is parsed from the
 * item's JSON property values at construction and then kept current from an event stream. observe
 * merges the superclass's stream with one stream per property; each stream updates its field under
 * that property's own lock and emits the property name. The observeX methods instead emit old/new
 * pairs. If observe and an observeX method both run on the same events, they write the same field,
 * so the old value a PropChange reports depends on which mapping ran first.
 */
package de.cyrazo.mprm.core.fi.label;

import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.FunctionalItemInfo;
import de.cyrazo.mprm.core.PropChange;
import de.cyrazo.mprm.core.args.FunctionalItem;
import de.cyrazo.mprm.core.args.FunctionalItems;
import de.cyrazo.mprm.core.args.FunctionalItemsByFilter;
import de.cyrazo.mprm.core.fi.EventableFI;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class SonosStatusFI extends WidgetElement implements EventableFI {
  /**
   * Object class string the Factory matches against each item's objectClasses, and the server-side
   * filter used by all.
   */
  public static final String FILTER_CLASS = "com.cyrazo.fi.label.SonosStatusFI";

  /**
   * One lock per property, so updates to different properties never wait on each other; the
   * getters read the fields without taking any lock.
   */
  private Object connectionStateLock = new Object();
  private Object albumLock = new Object();
  private Object artistLock = new Object();
  private Object titleLock = new Object();
  private Object durationLock = new Object();
  private Object postionLock = new Object();

  // properties
  private Boolean connectionState;
  private String album;
  private String artist;
  private String title;
  private Integer duration;
  private Integer postion;

  public SonosStatusFI(FIMService fimService, FunctionalItemInfo fi) {
    super(fimService, fi);
    // Property values are JSON text, and Gson parses each one into the field's type.
    connectionState = gson.fromJson(fi.properties.get("connectionState"), Boolean.class);
    album = gson.fromJson(fi.properties.get("album"), String.class);
    artist = gson.fromJson(fi.properties.get("artist"), String.class);
    title = gson.fromJson(fi.properties.get("title"), String.class);
    duration = gson.fromJson(fi.properties.get("duration"), Integer.class);
    // The key "postion" is used as it stands here and in every event mapping, so it must match the
    // key the item reports.
    postion = gson.fromJson(fi.properties.get("postion"), Integer.class);
  }

  @Override
  public Observable<String> observe(Observable<EventData> eventObs) {
    // Holds the superclass stream plus one stream for each of the six properties declared here.
    List<Observable<String>> properties = new ArrayList<>(5);

    // properties of the superclass
    properties.add(super.observe(eventObs));
    // properties of this FI
    properties.add(observeProperty(eventObs, "connectionState").map(event -> {
        // Parses the new value, stores it and returns the property name, so the merged stream
        // tells subscribers which field changed.
        synchronized (connectionStateLock) {
          connectionState = gson.fromJson(event.newPropertyValue, Boolean.class);
          return event.propertyName;
        }
      }));
    properties.add(observeProperty(eventObs, "album").map(event -> {
        synchronized (albumLock) {
          album = gson.fromJson(event.newPropertyValue, String.class);
          return event.propertyName;
        }
      }));
    properties.add(observeProperty(eventObs, "artist").map(event -> {
        synchronized (artistLock) {
          artist = gson.fromJson(event.newPropertyValue, String.class);
          return event.propertyName;
        }
      }));
    properties.add(observeProperty(eventObs, "title").map(event -> {
        synchronized (titleLock) {
          title = gson.fromJson(event.newPropertyValue, String.class);
          return event.propertyName;
        }
      }));
    properties.add(observeProperty(eventObs, "duration").map(event -> {
        synchronized (durationLock) {
          duration = gson.fromJson(event.newPropertyValue, Integer.class);
          return event.propertyName;
        }
      }));
    properties.add(observeProperty(eventObs, "postion").map(event -> {
        synchronized (postionLock) {
          postion = gson.fromJson(event.newPropertyValue, Integer.class);
          return event.propertyName;
        }
      }));

    // The merged stream emits names as each source emits them, so names from different properties
    // can interleave in any order.
    return Observable.merge(properties);
  }

  public Observable<PropChange<Boolean>> observeConnectionState(Observable<EventData> eventObs) {
    return observeProperty(eventObs, "connectionState").map(event -> {
        synchronized (connectionStateLock) {
          final Boolean val = gson.fromJson(event.newPropertyValue, Boolean.class);
          // The PropChange captures the field before it is overwritten; with album "A" and an
          // event carrying "B", it emits ("A", "B") and album becomes "B". The lock makes this
          // read-then-write one step per property.
          final PropChange<Boolean> result = new PropChange<>(this.connectionState, val);
          this.connectionState = val;
          return result;
        }
      });
  }

  /**
   * Returns the last value stored by construction or by an event mapping; it can be null.
   */
  public Boolean getConnectionState() {
    return this.connectionState;
  }

  public Observable<PropChange<String>> observeAlbum(Observable<EventData> eventObs) {
    return observeProperty(eventObs, "album").map(event -> {
        synchronized (albumLock) {
          final String val = gson.fromJson(event.newPropertyValue, String.class);
          final PropChange<String> result = new PropChange<>(this.album, val);
          this.album = val;
          return result;
        }
      });
  }

  public String getAlbum() {
    return this.album;
  }

  public Observable<PropChange<String>> observeArtist(Observable<EventData> eventObs) {
    return observeProperty(eventObs, "artist").map(event -> {
        synchronized (artistLock) {
          final String val = gson.fromJson(event.newPropertyValue, String.class);
          final PropChange<String> result = new PropChange<>(this.artist, val);
          this.artist = val;
          return result;
        }
      });
  }

  public String getArtist() {
    return this.artist;
  }

  public Observable<PropChange<String>> observeTitle(Observable<EventData> eventObs) {
    return observeProperty(eventObs, "title").map(event -> {
        synchronized (titleLock) {
          final String val = gson.fromJson(event.newPropertyValue, String.class);
          final PropChange<String> result = new PropChange<>(this.title, val);
          this.title = val;
          return result;
        }
      });
  }

  public String getTitle() {
    return this.title;
  }

  public Observable<PropChange<Integer>> observeDuration(Observable<EventData> eventObs) {
    return observeProperty(eventObs, "duration").map(event -> {
        synchronized (durationLock) {
          final Integer val = gson.fromJson(event.newPropertyValue, Integer.class);
          final PropChange<Integer> result = new PropChange<>(this.duration, val);
          this.duration = val;
          return result;
        }
      });
  }

  public Integer getDuration() {
    return this.duration;
  }

  public Observable<PropChange<Integer>> observePostion(Observable<EventData> eventObs) {
    return observeProperty(eventObs, "postion").map(event -> {
        synchronized (postionLock) {
          final Integer val = gson.fromJson(event.newPropertyValue, Integer.class);
          final PropChange<Integer> result = new PropChange<>(this.postion, val);
          this.postion = val;
          return result;
        }
      });
  }

  public Integer getPostion() {
    return this.postion;
  }

  public static class Factory {
    public static Observable<SonosStatusFI> create(String fiUID, final FIMService fimService) {
      // Takes only the first response and drops it unless the item exists and lists FILTER_CLASS,
      // so an unknown or differently typed item yields an empty observable rather than an error.
      return fimService.getFunctionalItem(new FunctionalItem(fiUID, 0))
        .first()
        .filter(result -> result.item != null && result.item.objectClasses.length > 0 && Arrays.asList(result.item.objectClasses).contains(FILTER_CLASS))
        .map(result -> new SonosStatusFI(fimService, result.item));
    }

    public static Observable<List<SonosStatusFI>> all(final FIMService fimService) {
      // The server selects the UIDs by object class, then list fetches and wraps those items.
      return fimService.getFunctionalItemUIDs(FunctionalItemsByFilter.objectClassFilter(FILTER_CLASS))
        .flatMap(uids -> list(uids, fimService));
    }

    /**
     * Despite the parameter name, the UIDs are passed as item UIDs to FunctionalItems, exactly as
     * all supplies them.
     */
    public static Observable<List<SonosStatusFI>> list(String[] adapterUIDs, final FIMService fimService) {
      return fimService.getFunctionalItems(new FunctionalItems(adapterUIDs, 0))
        .first()
        .map(result -> {
            List<SonosStatusFI> result1 = new ArrayList<>(result.items.length);

            for (FunctionalItemInfo item : result.items) {
              // Re-checks the object class on the client, so items of other classes returned for
              // the given UIDs are skipped instead of being wrapped.
              if (item.objectClasses.length > 0 && Arrays.asList(item.objectClasses).contains(FILTER_CLASS)) {
                result1.add(new SonosStatusFI(fimService, item));
              }
            }

            return result1;
          })
        .filter(result -> result.size() > 0);
    }
  }
}
