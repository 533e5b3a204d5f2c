/*
 * Subclasses the hellocharts LineChartView with just its two constructors, so layouts and code can
 * name this type; all drawing and data handling stay in the library.
 */
package de.cyrazo.homecontrol.ui.view.chart;

import android.content.Context;
import android.util.AttributeSet;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * The line chart of the statistics screens.
 */
public class CyrazoLineChartView extends LineChartView {

    public CyrazoLineChartView(Context context) {
        super(context);
    }

    public CyrazoLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
