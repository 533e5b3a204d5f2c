/*
 * Hue bulb widget that takes its first HueBulbColorFI element as the main control and builds its
 * display values from the elements: brightness as the main value, the location name, and at most
 * one binary switch state.
 */
package de.cyrazo.homecontrol.v2.widgets.special;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.elements.BinarySwitchFI;
import de.cyrazo.homecontrol.v2.elements.ColorSwitchHSBFI;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.elements.HueBulbColorFI;
import de.cyrazo.homecontrol.v2.user.acl.UserACLControl;
import de.cyrazo.homecontrol.v2.widgets.DataWidgetImpl;
import de.cyrazo.homecontrol.v2.widgets.PreciseWidgetType;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueMapperImpl;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.widget.HueBulbWidget;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

public class HueWidgetImpl extends DataWidgetImpl implements HueWidget {

    private final HueBulbWidget hueWidget;

    private final Optional<HueBulbColorFI> colorFi;

    public HueWidgetImpl(HueBulbWidget hueWidget, List<Element> elements, FIMService service, Observable<EventData> events, UserACLControl acl) {
        super(hueWidget, elements, service, events, acl);
        this.hueWidget = hueWidget;
        colorFi = getFirstElementOfType(elements, HueBulbColorFI.class);
        initialize();
    }

    @Override
    public PreciseWidgetType getWidgetType() {
        return PreciseWidgetType.hue;
    }

    @Override
    protected WidgetDisplayValueMapper createDisplayValueMapper() {
        // limit(1) runs before the null filter, so only the first BinarySwitchFI is considered; if
        // its displayValue is null, the list is empty even when a later switch has a value.
        List<Observable<Optional<String>>> switchDisplayValues = Util.toList(Stream.of(getElementsOfType(BinarySwitchFI.class))
                .limit(1)
                .map(Element::displayValue)
                .filter(value -> value != null)
        );
        // With no color element, brightness is a stream that emits one empty Optional, so the main
        // value is still supplied.
        Observable<Optional<String>> brightness = colorFi.map(ColorSwitchHSBFI::briDisplayValue).orElse(Observable.just(Optional.empty()));
        return new WidgetDisplayValueMapperImpl()
                .set(brightness, WidgetDisplayValueFlag.mainValue)
                .set(observeLocationName(), WidgetDisplayValueFlag.location)
                .set(switchDisplayValues, WidgetDisplayValueFlag.binaryState);
    }

    @Override
    public Optional<Element> getMainControlElement() {
        // map(fi -> fi) widens Optional<HueBulbColorFI> to Optional<Element>, which the invariant
        // generic type would not allow directly; the result is empty when there is no color
        // element.
        return colorFi.map(fi -> fi);
    }
}
