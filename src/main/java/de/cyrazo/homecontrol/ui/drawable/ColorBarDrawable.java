/*
 * Draws one equal-width vertical stripe per color across the bounds, capping the bar's height at
 * maxHeight and anchoring it to the bottom edge.
 */
package de.cyrazo.homecontrol.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Simple drawable to fill a bar completely with colors.
 */
public class ColorBarDrawable extends Drawable {
    private final int[] colors;
    private final float maxHeight;

    public static ColorBarDrawable create(float maxHeight, int ... colors) {
        return new ColorBarDrawable(maxHeight, colors);
    }

    public ColorBarDrawable(float maxHeight, int[] colors) {
        this.maxHeight = maxHeight;
        this.colors = colors;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.right - bounds.left;
        int height = bounds.bottom - bounds.top;
        int y_dst = 0;

        // When the bounds are taller than maxHeight the bar is pushed down: bounds height 100 with
        // maxHeight 40 gives height 40 and y_dst 60, so the bar spans 60 to 100 and the top 60 is
        // covered with a fully transparent paint.
        if (height > maxHeight) {
            height = (int) maxHeight;
            y_dst = bounds.bottom - bounds.top - height;

            Paint clearPaint = new Paint();
            clearPaint.setARGB(0x0, 0x0, 0x0, 0x0);
            canvas.drawRect(0, 0, width, y_dst, clearPaint);
        }

        Paint paint = new Paint();
        // colors must be non-empty, as the division by its length would otherwise throw.
        int linear_width = width / colors.length;
        int non_linear = width % colors.length;

        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(i * linear_width, y_dst, (i + 1) * linear_width, y_dst + height, paint);
        }

        // Leftover pixels go to the last color, which paint still holds after the loop: width 10
        // with 3 colors gives stripes 0 to 3, 3 to 6 and 6 to 9, then the remainder 9 to 10.
        if (non_linear > 0) {
            canvas.drawRect(colors.length * linear_width, y_dst, colors.length * linear_width + non_linear, y_dst + height, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // not supported
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // not supported
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
