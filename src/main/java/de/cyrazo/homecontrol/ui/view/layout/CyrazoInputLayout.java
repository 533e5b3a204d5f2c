package de.cyrazo.homecontrol.ui.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical group holding an input field with its label.
 */
public class CyrazoInputLayout extends LinearLayout {

    public CyrazoInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
