package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import de.cyrazo.homecontrol.R;

/**
 * This EditText shows a clear icon at the right edge only while it is focused and not empty.
 * Errors passed to setError are held back until focus is lost.
 */
public class ResetEditText extends AppCompatEditText {
    private boolean clearButtonIsShown = false;
    private Drawable dRight;
    private Rect rBounds;
    /**
     * Error message that might have to be displayed after the EditText looses the focus
     */
    protected CharSequence errorMessage;

    // region constructors

    public ResetEditText(Context context)
    {
        super(context);
        init();
    }

    public ResetEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ResetEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    // endregion constructors

    // region initialization

    protected void init()
    {
        /* set padding between the (native) drawables and the text */
        setCompoundDrawablePadding(dpToPx(8));
    }

    // endregion Initialization

    // region Overridden Methods

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
        // The parent's setError is called directly, because the overridden setError only stores
        // the message. Gaining focus with text is the only place a shown error is removed.
        if(focused && getText() != null && getText().length() > 0)
        {
            super.setError(null);
            showClearIcon();
        }
        else
        {
            hideClearIcon();
        }

        if(!focused && errorMessage != null) // show the stored error once the focus is lost
        {
            super.setError(errorMessage);
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        // The icon is only toggled while focused, so text set programmatically on an unfocused
        // field never shows it.
        if(hasFocus() && isFocused())
        {
            if(text != null && text.length() > 0)
            {
                showClearIcon();
            }
            else
            {
                hideClearIcon();
            }
        }

        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

// Hide or Show button for clear icon near the right edge

    private void showClearIcon()
    {
        /* if null then there are no icon, load it */
        if (dRight == null)
        {
            // setCompoundDrawablesWithIntrinsicBounds goes through the overridden
            // setCompoundDrawables, which stores the loaded icon in dRight.
            setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.clear_button), null);
        }
        else
        {
            dRight.setVisible(true, true);
        }

        clearButtonIsShown = true;
    }

    private void hideClearIcon()
    {
        /* if not null then there are icon, hide it */
        if (dRight != null)
        {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // dRight is reset so the next showClearIcon loads the icon again.
            dRight = null;
        }

        postInvalidate();

        clearButtonIsShown = false;
    }

    public static int dpToPx(int value)
    {
        // This uses the system display density and truncates the result. For example, 8 dp at
        // density 2.625 gives 21 px, and 24 dp at 1.33 gives 31 px (from 31.92).
        return (int)((value * Resources.getSystem().getDisplayMetrics().density));
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom)
    {
        // Only a non-null right drawable is remembered. Clearing it is left to hideClearIcon.
        if(right != null)
        {
            dRight = right;
        }

        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            if(dRight != null && clearButtonIsShown)
            {
                rBounds = dRight.getBounds();

                final int x = (int)event.getX();

                // When the icon has no bounds yet, a 24 dp hit width is assumed.
                int width = rBounds.width() > 0 ? rBounds.width() : dpToPx(24);

                /* check that the onTouch event is in the drawable bounds region */

                if(x >= (this.getWidth() - this.getPaddingRight() - width) && x <= (this.getWidth() - this.getPaddingRight()))
                {
                    // The hit area runs from getWidth() minus the right padding and the icon width
                    // to getWidth() minus the right padding. With a width of 300, an icon of 63 and
                    // a padding of 20, x must be 217 to 280. Clearing the text then hides the icon
                    // through onTextChanged.
                    this.setText("");
                }
            }
        }

        // Touches on the icon still reach the parent, so normal cursor handling continues.
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable
    {
        dRight = null;
        rBounds = null;

        super.finalize();
    }

    @Override
    public void setError(CharSequence error)
    {
        errorMessage = error;
        // only stored here; it is displayed in onFocusChanged once the focus is lost
    }

    // endregion Overridden Methods
}
