/*
 * Extends an edit text with a clear button drawn as its right compound drawable, shown only while
 * the field holds text and is enabled, and with optional numeric range limits. A touch released
 * over the button empties the field and notifies an optional listener before and after. A text
 * watcher sets the shared clearButtonIsShowing flag from the text length and redraws the button.
 * When layout attributes are present, a second watcher caps typed values at limitMax and a focus
 * listener clamps to both limits once focus leaves.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import de.cyrazo.homecontrol.R;

public class DeletableEditText extends AppCompatEditText {

    /**
     * Divisors for the button's intrinsic size: BIG keeps it full size, NORMAL halves it and SMALL
     * takes a third, so a 48-pixel drawable becomes 48, 24 or 16 pixels.
     */
    public static int BUTTON_SIZE_BIG = 1;
    public static int BUTTON_SIZE_NORMAL = 2;
    public static int BUTTON_SIZE_SMALL = 3;

    /**
     * Receives the text as it was just before the clear button empties the field, then a second
     * call once the text is empty.
     */
    interface OnTextClearedListener {
        void beforeTextCleared(String text);

        void afterTextCleared();
    }

    private Drawable clearButton;
    /**
     * Set by the text watcher from whether the field has text; the touch listener and
     * refreshClearButtonView both read it.
     */
    private boolean clearButtonIsShowing;
    private int buttonSize;

    //configurable in the layout xml
    private boolean limitInput = false;
    private float limitMin = 0;
    private float limitMax = 100;

    /**
     * The limit fields are read again on every check, so a change here applies from the next
     * keystroke or focus loss.
     */
    public void setLimitInput(boolean limitInput) {
        this.limitInput = limitInput;
    }

    public void setLimitMin(float limitMin) {
        this.limitMin = limitMin;
    }

    public void setLimitMax(float limitMax) {
        this.limitMax = limitMax;
    }

    public DeletableEditText(Context context) {
        super(context);
        init(context, BUTTON_SIZE_BIG, null);
    }

    /**
     * buttonSize divides the drawable's size, so it must be nonzero; the constants above are the
     * expected values.
     */
    public DeletableEditText(Context context, int buttonSize) {
        super(context);
        init(context, buttonSize, null);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, BUTTON_SIZE_BIG, attrs);
    }

    public DeletableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, BUTTON_SIZE_BIG, attrs);
    }

    private OnTextClearedListener textClearedListener;

    /**
     * @param listener textClearedListener listen and react to the text cleared navigation
     */
    public void setOnTextClearedListener(OnTextClearedListener listener) {
        this.textClearedListener = listener;
    }

    /**
     * Redraws so a disabled field hides the clear button and re-enabling shows it again if text is
     * present.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshClearButtonView();
    }

    public void setButtonSize(int size) {
        this.buttonSize = size;
        refreshClearButtonView();
    }

    /**
     * Bounds are set explicitly because setCompoundDrawables, unlike the intrinsic-bounds variant,
     * draws with the drawable's current bounds. Index 2 of getCompoundDrawables is the right-hand
     * drawable. Both branches replace all four compound drawables, so any left, top or bottom
     * drawable is removed too.
     */
    private void refreshClearButtonView() {
        clearButton.setBounds(0, 0, clearButton.getIntrinsicWidth() / buttonSize, clearButton.getIntrinsicHeight() / buttonSize);
        Drawable[] drawables = getCompoundDrawables();
        Drawable buttonDrawable = drawables[2];

        //a draw stored in the element's next right position
        if (clearButtonIsShowing && isEnabled()) {

            //is something other than the clear button shown here?
            if (buttonDrawable != clearButton) {
                // Remove existing clear button before setting up a new one
                this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Set the new buttom
            this.setCompoundDrawables(null, null, clearButton, null);
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void init(Context context, int buttonSize, AttributeSet attrs) {
        clearButtonIsShowing = false;
        this.buttonSize = buttonSize;
        clearButton = getResources().getDrawable(R.drawable.clear_button);
        clearButton.setBounds(0, 0, clearButton.getIntrinsicWidth() / this.buttonSize,
                clearButton.getIntrinsicHeight() / this.buttonSize);

        //setting up the clear button, so the user can remove the text quickly
        setOnTouchListener((v, event) -> {
            if (clearButtonIsShowing) {
                Drawable clearButtonDrawable = getCompoundDrawables()[2];

                //catch the action up event so we know the user has clicked the button
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The hit area is a strip at the right edge as wide as the drawable's
                    // intrinsic width, not its scaled bounds; for a 300-pixel-wide view with 10
                    // pixels of right padding and a 48-pixel drawable, a release at x above 242
                    // clears the text.
                    if (event.getX() > v.getMeasuredWidth() - v.getPaddingRight() - clearButtonDrawable.getIntrinsicWidth()) {
                        // let's say that it will become empty after this
                        if (textClearedListener != null) {
                            String editTextValue = getText().toString();
                            textClearedListener.beforeTextCleared(editTextValue);
                        }

                        //reset text and hide button
                        setText("");

                        if (textClearedListener != null) {
                            textClearedListener.afterTextCleared();
                        }

                        //handled
                        return true;
                    } else {
                        // OnClick support for accessibility
                        performClick();
                    }
                }
            }
            // Returning false lets the edit text handle the touch itself, such as placing the
            // cursor or taking focus.
            return false;
        });

        // Add listener to interact with user input
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //show / hide the clear button
                if (getText().length() > 0) {
                    clearButtonIsShowing = true;
                } else {
                    clearButtonIsShowing = false;
                }

                // Runs on every text change, including the setText calls made by the clear button
                // and the limit checks, so the button follows the current text.
                refreshClearButtonView();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // Views created without attributes stop here and get no range limiting, since the limit
        // watcher and focus listener are registered only below.
        if (attrs == null) {
            return;
        }

        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DeletableEditText);
        // Attributes are read by index within the DeletableEditText styleable: 0 for the limit
        // switch, 2 for the minimum and 1 for the maximum; the fallbacks match the field defaults.
        limitInput = typedArray.getBoolean(0, false);
        limitMin = typedArray.getFloat(2, 0);
        limitMax = typedArray.getFloat(1, 100);
        typedArray.recycle();

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the upper limit is enforced while typing; applying the minimum here would
                // rewrite partial entries, such as 1 on the way to 15 with a minimum of 10, so the
                // minimum waits for focus loss. The check needs the number-class bit in the input
                // type.
                if (limitInput && (getInputType() & InputType.TYPE_CLASS_NUMBER) > 0) {
                    String input = editable.toString();
                    if (input.length() == 0) {
                        return;
                    }

                    try {
                        float inputFloat = Float.parseFloat(input);

                        if (inputFloat > limitMax) {
                            // Concatenating the float writes a decimal form, e.g. 100.0 for a
                            // maximum of 100; setText re-enters this watcher, which parses 100.0,
                            // finds it not above the maximum and stops.
                            setText(limitMax + "");
                        }
                    } catch (NumberFormatException e) {
                        // Unparseable text, other than a lone sign or decimal point being typed,
                        // is cleared; the re-entry then sees empty text and returns.
                        if (!input.matches("-?\\.?")) {
                            setText("");
                        }
                    }

                }
            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On losing focus the value is clamped to both limits: with limits 0 to 100, -5
                // becomes 0.0 and 250 becomes 100.0. Here any unparseable text, including a lone
                // sign or decimal point, is cleared.
                if (!hasFocus && limitInput && (getInputType() & InputType.TYPE_CLASS_NUMBER) > 0) {
                    Editable input = getText();
                    String inputStr = input != null ? input.toString() : null;

                    if (inputStr != null && inputStr.length() != 0) {
                        try {
                            float inputFloat = Float.parseFloat(inputStr);

                            if (inputFloat < limitMin) {
                                setText(limitMin + "");
                            } else if (inputFloat > limitMax) {
                                setText(limitMax + "");
                            }
                        } catch (NumberFormatException e) {
                            setText("");
                        }
                    }

                }
            }
        });
    }
}
