/*
 * Holds the widget group and event streams for a device pairing screen and passes the name and
 * preferences to the preference-backed base. It has no logic of its own.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.mprm.core.EventData;

import rx.Observable;

public class DevicePairingViewModel extends PreferenceViewModel<DevicePairingViewModel.Consumer> {

    public final Observable<WidgetGroups> widgetGroups;
    public final Observable<EventData> eventStream;


    public DevicePairingViewModel(@NonNull String name,
                                  @NonNull SharedPreferences prefs,
                                  @NonNull Observable<WidgetGroups> widgetGroups,
                                  @NonNull Observable<EventData> eventStream) {
        super(name, prefs);
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;
    }


    /**
     * Empty, because the pairing screen takes no callbacks from this view model.
     */
    public interface Consumer {
    }
}
