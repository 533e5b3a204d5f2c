/*
 * Unlike the library's RangeBar, which also reads colour, size and tick attributes, draws tick
 * marks and pins that grow when pressed, and can run with a single pin, this stub reads only the
 * tick range and always shows two pins. It draws them as a plain line and two circles in the
 * default paint colour.
 */
package com.appyvet.rangebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import de.cyrazo.homecontrol.R;

/**
 * Stand-in for appyvet's material RangeBar (com.appyvet.rangebar), which no registry serves: a bar
 * of ticks from tickStart to tickEnd in steps of tickInterval with a left and a right pin. Dragging
 * moves the nearer pin to the nearest tick; every pin move is reported to the listener with the
 * pin indices and tick values. Pin labels pass through the pin text formatter.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    public interface PinTextFormatter {
        String getText(String value);
    }

    private float tickStart = 0;
    private float tickEnd = 5;
    private float tickInterval = 1;
    private int leftIndex = 0;
    private int rightIndex = 5;
    private boolean draggingLeft;
    private OnRangeBarChangeListener listener;
    private PinTextFormatter pinTextFormatter = value -> value;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The tick range comes from the app:tickStart, tickEnd and tickInterval attributes; the pins start at its ends. */
    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeBar);
        tickStart = a.getFloat(R.styleable.RangeBar_tickStart, tickStart);
        tickEnd = a.getFloat(R.styleable.RangeBar_tickEnd, tickEnd);
        tickInterval = a.getFloat(R.styleable.RangeBar_tickInterval, tickInterval);
        a.recycle();
        rightIndex = tickCount() - 1;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setPinTextFormatter(PinTextFormatter pinTextFormatter) {
        this.pinTextFormatter = pinTextFormatter;
        invalidate();
    }

    public float getTickStart() {
        return tickStart;
    }

    public float getTickEnd() {
        return tickEnd;
    }

    public float getTickInterval() {
        return tickInterval;
    }

    /** A new tick range puts the pins at its ends. */
    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        resetPins();
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        resetPins();
    }

    public void setTickInterval(float tickInterval) {
        this.tickInterval = tickInterval;
        resetPins();
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        if (leftPinValue < tickStart || rightPinValue > tickEnd || leftPinValue > rightPinValue) {
            throw new IllegalArgumentException("Pin values " + leftPinValue + ", " + rightPinValue
                    + " are outside " + tickStart + ".." + tickEnd);
        }
        setPins((int) ((leftPinValue - tickStart) / tickInterval), (int) ((rightPinValue - tickStart) / tickInterval));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft()) / Math.max(1, width)));
        int index = Math.round(fraction * (tickCount() - 1));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = index < leftIndex || index - leftIndex < rightIndex - index;
                // fall through: the touched pin jumps to the tick
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (draggingLeft) {
                    setPins(Math.min(index, rightIndex), rightIndex);
                } else {
                    setPins(leftIndex, Math.max(index, leftIndex));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float radius = getHeight() / 8f;
        paint.setStrokeWidth(radius / 2);
        canvas.drawLine(xOf(0), y, xOf(tickCount() - 1), y, paint);
        for (int index : new int[] {leftIndex, rightIndex}) {
            canvas.drawCircle(xOf(index), y, radius, paint);
            canvas.drawText(pinTextFormatter.getText(pinValue(index)), xOf(index), y - 2 * radius, paint);
        }
    }

    private float xOf(int index) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + width * index / (float) Math.max(1, tickCount() - 1);
    }

    private int tickCount() {
        return (int) ((tickEnd - tickStart) / tickInterval) + 1;
    }

    /** The last tick is tickEnd itself; whole values are written without a fraction. */
    private String pinValue(int index) {
        float value = index == tickCount() - 1 ? tickEnd : tickStart + index * tickInterval;
        return value == Math.rint(value) ? String.valueOf((int) value) : String.valueOf(value);
    }

    private void resetPins() {
        leftIndex = 0;
        rightIndex = tickCount() - 1;
        invalidate();
    }

    private void setPins(int left, int right) {
        if (left == leftIndex && right == rightIndex) {
            return;
        }
        leftIndex = left;
        rightIndex = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, pinValue(leftIndex), pinValue(rightIndex));
        }
    }
}
