/*
 * Styles hellocharts axes and lines from dimension and color resources. getDimension returns
 * pixels, so the values are converted back to sp for text and dp for line geometry before they go
 * to the chart model, and each is truncated to int.
 */
package de.cyrazo.homecontrol.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import de.cyrazo.homecontrol.R;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;

public class ChartStyleHelper {

    public static void styleAxis(Context context, Axis axis) {
        int fontSize = (int) pixelsToSp(context.getResources().getDimension(R.dimen.chart_axis_textsize),context);
        axis.setTextSize(fontSize);
        axis.setTextColor(ContextCompat.getColor(context,R.color.textSecondary));
    }

    public static void styleLine(Context context, Line line) {
        int pointRadius = (int) convertPixelsToDp(context.getResources().getDimension(R.dimen.chart_line_point_radius),context);
        int strokeWidth = (int) convertPixelsToDp(context.getResources().getDimension(R.dimen.chart_line_stroke_width),context);
        line.setPointRadius(pointRadius);
        line.setStrokeWidth(strokeWidth);
    }

    /**
     * Divides by the density bucket ratio. For example, 48 px on a 480 dpi screen gives 48 / (480
     * / 160) = 16 dp.
     */
    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }
    /**
     * scaledDensity includes the user's font scale. For example, 36 px with a scaledDensity of 3
     * gives 12 sp.
     */
    public static float pixelsToSp(float px , Context context) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px/scaledDensity;
    }
}
