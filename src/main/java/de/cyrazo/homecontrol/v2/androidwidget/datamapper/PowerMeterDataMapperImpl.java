/*
 * Maps a PowerMeterWidget with the toggle never shown as enabled and a subtitle of main value and
 * location.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.v2.widgets.special.PowerMeterWidget;

import rx.Observable;

public class PowerMeterDataMapperImpl extends DataWidgetDataMapperImpl implements PowerMeterDataMapper {

    private final PowerMeterWidget powerMeterWidget;

    public PowerMeterDataMapperImpl(PowerMeterWidget powerMeterWidget, IconMapper iconMapper) {
        super(powerMeterWidget, iconMapper);
        this.powerMeterWidget = powerMeterWidget;
    }

    @Override
    protected boolean hasToogleAction() {
        // Only hides the toggle in Data; the base toggle handler is still subscribed and still
        // calls widget.toggleState on toggle_state.
        return false;
    }

    @Override
    protected Observable<Optional<String>> defaultDisplayValue() {
        return powerMeterWidget.observeDisplayValue(WidgetDisplayValueFlag.asList(WidgetDisplayValueFlag.mainValue,
                WidgetDisplayValueFlag.location));
    }
}
