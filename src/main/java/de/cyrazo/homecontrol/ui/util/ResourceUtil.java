/*
 * Resolves theme attributes to resource ids or colors through the context's styled attributes.
 * Each TypedArray is recycled right after its values are read.
 */
package de.cyrazo.homecontrol.ui.util;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;

public class ResourceUtil {
    public static int getResourceId(Context context, @AttrRes int attr) {
        // Reads index 0 with a fallback of 0, so an attribute the theme does not define yields 0.
        return getResourceId(context,new int[] {attr},0,0);
    }

    public static int getResourceId(Context context, @AttrRes int[] attrs, int index,
            int fallbackValue) {
        TypedArray ta = context.obtainStyledAttributes(attrs);
        int resId = ta.getResourceId(index, fallbackValue);
        ta.recycle();

        return resId;
    }

    public static @ColorInt int[] getColors(Context context, @AttrRes int[] attrs, @ColorInt
            int fallbackColor) {
        TypedArray ta = context.obtainStyledAttributes(attrs);

        @ColorInt int[] colors = new int[attrs.length];

        // Position x in the TypedArray corresponds to attrs[x], so the result keeps the order of
        // attrs. Any attribute that does not resolve to a color gets fallbackColor.
        for(int x = 0; x < attrs.length; x ++) {
            colors[x] = ta.getColor(x, fallbackColor);
        }

        ta.recycle();

        return colors;
    }
}
