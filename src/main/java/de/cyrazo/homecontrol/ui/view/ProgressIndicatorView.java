/*
 * Draws a light bar across the middle third of the view's height and a darker marker whose
 * horizontal position follows the progress, redrawn on each setProgress.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar with a marker at the position of the progress, from 0 at the left to 100 (percent) at the
 * right.
 */
public class ProgressIndicatorView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public ProgressIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.LTGRAY);
        markerPaint.setColor(Color.DKGRAY);
    }

    public void setProgress(float progress) {
        // Out-of-range input is clamped, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        canvas.drawRect(0, height / 3, getWidth(), height * 2 / 3, barPaint);
        float x = getWidth() * progress / 100f;
        // The marker is half the view's height wide and centred on x. At 100 percent on a view 200
        // px wide and 40 px tall, x = 200 and the marker spans 190 to 210.
        canvas.drawRect(x - height / 4, 0, x + height / 4, height, markerPaint);
    }
}
