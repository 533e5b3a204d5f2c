/*
 * Power-meter widget that overrides only its widget type and its display mapper; the main value
 * comes from its first element and the location from observeLocationName().
 */
package de.cyrazo.homecontrol.v2.widgets.special;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.widgets.DataWidgetImpl;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapperImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

public class PowerMeterWidgetImpl extends DataWidgetImpl implements PowerMeterWidget {

    private final de.cyrazo.mprm.core.fi.widget.PowerMeterWidget powerMeterWidget;

    public PowerMeterWidgetImpl(de.cyrazo.mprm.core.fi.widget.PowerMeterWidget powerMeterWidget, List<Element> elements, FIMService service, Observable<EventData> events, UserACLControl acl) {
        super(powerMeterWidget, elements, service, events, acl);
        this.powerMeterWidget = powerMeterWidget;
        initialize();
    }

    @Override
    public PreciseWidgetType getWidgetType() {
        return PreciseWidgetType.powerMeter;
    }

    /**
     * The display value of the first element is used as the main value.
     */
    @Override
    protected WidgetDisplayValueMapper createDisplayValueMapper() {

        // limit(1) comes before the null filter, so for elements [e1, e2] where e1.displayValue()
        // is null, the list is empty and there is no main value, even if e2 has one. An empty
        // element list also gives an empty list.
        List<Observable<Optional<String>>> displayValues = Util.toList(Stream.of(getElements())
                .limit(1)
                .map(Element::displayValue)
                .filter(displayValue -> displayValue != null)
        );

        // Unlike the Hue widget, no binary-state value is set here; only mainValue and location
        // are mapped.
        return new WidgetDisplayValueMapperImpl()
                .set(displayValues, WidgetDisplayValueFlag.mainValue)
                .set(observeLocationName(), WidgetDisplayValueFlag.location);
    }
}
