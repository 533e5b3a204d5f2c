/*
 * Shows a two-part rocker background that lights up the half the user presses. The first child
 * added counts as the top button and the second as the bottom one. The active drawables come from
 * the RockerSwitch styleable, and the background the layout had at construction is kept for the
 * idle state. Touch handling only swaps backgrounds and never consumes the event.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.cyrazo.homecontrol.R;

import java.util.ArrayList;

public class RockerSwitch extends LinearLayout {
    private Drawable backgroundDrawable;
    private Drawable backgroundTopActiveDrawable;
    private Drawable backgroundBottomActiveDrawable;
    /**
     * Children in the order they were added, whatever their type: index 0 is the top button and
     * index 1 the bottom one.
     */
    private ArrayList<View> registeredButtons = new ArrayList<>(2);

    public RockerSwitch(Context context) {
        super(context);
        init(null, 0);
    }

    public RockerSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RockerSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.RockerSwitch, 0, 0);

        try {
            // Entry 0 of the styleable is read as the bottom-active drawable and entry 1 as the
            // top-active one, so the attribute order in R.styleable.RockerSwitch decides which is
            // which.
            backgroundBottomActiveDrawable = a.getDrawable(0);
            backgroundTopActiveDrawable = a.getDrawable(1);
        } finally {
            a.recycle();
        }

        // save layout background as not active drawable
        backgroundDrawable = getBackground();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every child is recorded, so a third child would shift nothing but would never be used
        // for highlighting.
        super.addView(child, index, params);

        // add button when it is added to the view hierarchy
        registeredButtons.add(child);
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);

        // remove button when it is removed from the view hierarchy
        if (registeredButtons != null && registeredButtons.contains(view)) {
            registeredButtons.remove(view);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A press above the middle counts as top: with a height of 200, y = 80 picks the top
            // button and y = 100 the bottom one. A half whose button is disabled or absent keeps
            // the current background.
            final float y = event.getY();

            // handle touch interception and set background accordingly
            if (getHeight() / 2 > y) {
                // top button clicked
                if (registeredButtons.size() > 0 && registeredButtons.get(0).isEnabled()){
                    setBackground(backgroundTopActiveDrawable);
                }
            } else {
                // bottom button clicked
                if (registeredButtons.size() > 1 && registeredButtons.get(1).isEnabled()) {
                    setBackground(backgroundBottomActiveDrawable);
                }
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // reset to not active background
            setBackground(backgroundDrawable);
        }

        // Returns the default interception result so that the children still receive and handle
        // the touch themselves.
        return super.onInterceptTouchEvent(event);
    }
}
