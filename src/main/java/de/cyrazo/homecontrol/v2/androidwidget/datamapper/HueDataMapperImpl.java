/*
 * Maps a HueWidget through the DataWidget path, with the stepper buttons driving the brightness of
 * an HSB color switch main element. The toggle is always reported as available, and the subtitle
 * shows binary state, main value and location.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;

import de.cyrazo.homecontrol.v2.elements.ColorSwitchHSBFI;
import de.cyrazo.homecontrol.v2.elements.Element;
import de.cyrazo.homecontrol.v2.util.IconMapper;
import de.cyrazo.homecontrol.v2.widgets.WidgetDisplayValueFlag;
import de.cyrazo.homecontrol.v2.widgets.special.HueWidget;
import de.cyrazo.homecontrol.widget.HomeScreenWidgetData;

import rx.Observable;

public class HueDataMapperImpl extends DataWidgetDataMapperImpl implements HueDataMapper {

    private final HueWidget hueWidget;

    public HueDataMapperImpl(HueWidget widget, IconMapper iconMapper) {
        super(widget, iconMapper);
        hueWidget = widget;
    }

    @Override
    protected boolean hasToogleAction() {
        // Ignores canToggleState, so toggleEnabled depends only on the layout not being disabled.
        return true;
    }

    @Override
    protected Observable<HomeScreenWidgetData.ControlLayout> createDefaultLayoutForMainControlElement() {
        // Same rule as the base with ColorSwitchHSBFI in place of BaseMultiLevelSwitchFI; a main
        // element that is not a ColorSwitchHSBFI gets icon here.
        HomeScreenWidgetData.ControlLayout layout = widget.getMainControlElement().map((Function<Element, HomeScreenWidgetData.ControlLayout>) element -> {
            if (ColorSwitchHSBFI.class.isAssignableFrom(element.getClass())) {
                return HomeScreenWidgetData.ControlLayout.stepper;

            }
            return HomeScreenWidgetData.ControlLayout.icon;
        }).orElse(HomeScreenWidgetData.ControlLayout.icon);

        return Observable.just(layout);
    }

    @Override
    protected Optional<Observable<Void>> createDefaultActionForMainControlElement() {
        // Runs inside the base constructor, so it reads the base widget field; hueWidget is still
        // null at that point.
        Optional<Element> maybeElement = widget.getMainControlElement();
        Observable<Void> action = null;
        if (maybeElement.isPresent() && ColorSwitchHSBFI.class.isAssignableFrom((maybeElement.get().getClass()))) {
            final ColorSwitchHSBFI element = (ColorSwitchHSBFI) maybeElement.get();
            action = onAction(200, t -> {
                switch (t) {
                    case stepperUp:
                        // The brightness step emits some other type, mapped to null to fit
                        // Observable<Void>; failures become null too, as in the base stepper.
                        return element.briStepUp().map(d -> (Void) null).onErrorReturn(e -> null);
                    case stepperDown:
                        return element.briStepDown().map(d -> (Void) null).onErrorReturn(e -> null);
                    default:
                        return makeUnsupportedError();
                }
            });
        }
        return Optional.ofNullable(action);
    }

    @Override
    protected Observable<Optional<String>> defaultDisplayValue() {
        // Uses hueWidget safely here only because the data stream is deferred until after
        // construction.
        return hueWidget.observeDisplayValue(WidgetDisplayValueFlag.asList(WidgetDisplayValueFlag.binaryState,
                WidgetDisplayValueFlag.mainValue, WidgetDisplayValueFlag.location));
    }
}
