/*
 * Adapts the view model's generateSceneData lambda method to a single-argument Function for use on
 * a stream of WidgetElement values. It captures the view model and six arrays once and passes them
 * unchanged to every call. Because the arrays are shared by reference, changes made by either side
 * are seen by the other.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import com.annimon.stream.function.Function;

import de.cyrazo.mprm.core.fi.widget.WidgetElement;

// Maps a widget element to scene data through the captured view model and arrays.
public final class _$$Lambda$WidgetViewModel$fIZ8Lw7M0NlakaHk6cr1Hj3Z_zU implements Function {
    public final WidgetViewModel viewModel;
    public final String[] firstStrings;
    public final String[] secondStrings;
    public final String[] thirdStrings;
    public final double[] doubles;
    public final String[] fourthStrings;
    public final boolean[] booleans;

    public _$$Lambda$WidgetViewModel$fIZ8Lw7M0NlakaHk6cr1Hj3Z_zU(WidgetViewModel viewModel, String[] firstStrings, String[] secondStrings, String[] thirdStrings, double[] doubles, String[] fourthStrings, boolean[] booleans) {
        this.viewModel = viewModel;
        this.firstStrings = firstStrings;
        this.secondStrings = secondStrings;
        this.thirdStrings = thirdStrings;
        this.doubles = doubles;
        this.fourthStrings = fourthStrings;
        this.booleans = booleans;
    }

    /**
     * The cast rejects any element that is not a WidgetElement with a ClassCastException.
     */
    public final Object apply(Object element) {
        return this.viewModel._lambda$generateSceneData$36$WidgetViewModel(this.firstStrings, this.secondStrings, this.thirdStrings, this.doubles, this.fourthStrings, this.booleans, (WidgetElement)element);
    }
}
