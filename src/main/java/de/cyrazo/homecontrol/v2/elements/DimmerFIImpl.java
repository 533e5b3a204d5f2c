/*
 * Adapts an mprm dimmer to the widget multi-level switch: steps move the target value along
 * multiples of 5 between min and max, and the display shows the target with the switch type's
 * unit. min is set to 5.0 after the super constructor, so stepping down stops at 5.
 */
package de.cyrazo.homecontrol.v2.elements;

import com.annimon.stream.Optional;

import de.cyrazo.mprm.core.EventData;

import java.text.DecimalFormat;

import rx.Observable;

/**
 * Dimmer (BaseMultiLevelSwitchFI) feature instance for widgets.
 *
 */
public class DimmerFIImpl extends BaseMultiLevelSwitchFIImpl implements DimmerFI {


    private de.cyrazo.mprm.core.fi.control.DimmerFI dimmerFI;

    public DimmerFIImpl(de.cyrazo.mprm.core.fi.control.DimmerFI mprmFI, Observable<EventData> events) {
        super(mprmFI, events);
        this.dimmerFI = mprmFI;
        min = 5.0;
    }

    @Override
    public Observable<Void> stepUp(){
        // Rounds up to the next multiple of 5, capped at max: 42 gives 42+5-2 = 45, and 45 gives
        // 50. take(1) makes each call act on the current target only.
        return targetValue.take(1).switchMap(val->setValue(Math.min(max, val+multiLevelStepSize()-(val%5)),true));
    }

    @Override
    public Observable<Void> stepDown() {
        // Drops to the next lower multiple of 5, never below min: 42 gives 40, 40 gives 35, and 5
        // stays 5.
        return targetValue.take(1).switchMap(val->setValue(Math.max(min, val-((val%5) == 0 ? multiLevelStepSize() : (val%5))),true));
    }

    @Override
    public Observable<Optional<String>> displayValue() {
        final String unit  = switchType.unit();
        final DecimalFormat format = formatter;
        // A null target gives an empty Optional instead of text.
        return targetValue.asObservable().map(val -> Optional.ofNullable(val).map(format::format).map(x -> x + " " + unit));
    }

    /**
     * This step size is what stepUp and stepDown add and subtract.
     */
    @Override
    public float multiLevelStepSize() {
        return 5;
    }
}
