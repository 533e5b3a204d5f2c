/*
 * Button whose setBackgroundColor recolors the drawables of its existing background instead of
 * replacing it. This applies only when the background is a DrawableContainer whose current
 * drawable is a LayerDrawable. In that case every child of the container is collected, and each
 * child and its layer with id background get the color when they are a ShapeDrawable or
 * GradientDrawable. Any other background is left as it is.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatButton;

import de.cyrazo.homecontrol.R;

import java.util.ArrayList;

public class ColorSelectButton extends AppCompatButton {

    public ColorSelectButton(Context context)
    {
        super(context);
        init();
    }

    public ColorSelectButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ColorSelectButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ColorSelectButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Has no body; every constructor calls it after super.
     */
    public void init()
    {

    }

    @Override
    public void setBackgroundColor(@ColorInt int cur_color)
    {
        ArrayList<Drawable> backgrounds = findBackgrounds();
        for (Drawable background: backgrounds) {
            if (background != null)
            {
                // For a layer list, the layer with id R.id.background is recolored. The outer
                // LayerDrawable is also passed on below, but setColorOnDrawables skips it because
                // it is neither a shape nor a gradient.
                if (background instanceof LayerDrawable) {
                    Drawable layerBackground = ((LayerDrawable) background).findDrawableByLayerId(R.id.background);
                    setColorOnDrawables(layerBackground, cur_color);
                }

                setColorOnDrawables(background, cur_color);
            }
        }
    }

    private void setColorOnDrawables(Drawable background, @ColorInt int color)
    {
        // Only ShapeDrawable, through its paint, and GradientDrawable are recolored. Other types
        // and null fall through both instanceof checks untouched.
        if (background instanceof ShapeDrawable)
        {
            ((ShapeDrawable) background).getPaint().setColor(color);
        }
        if (background instanceof GradientDrawable)
        {
            ((GradientDrawable) background).setColor(color);
        }
    }

    private ArrayList<Drawable> findBackgrounds()
    {
        ArrayList<Drawable> backgrounds = new ArrayList<>();
        Drawable actualBackground = getBackground();
        if (actualBackground instanceof DrawableContainer)
        {
            // The check looks only at the currently shown drawable, yet once that is a
            // LayerDrawable all children of the container are collected, not just the current one.
            if (actualBackground.getCurrent() != null && actualBackground.getCurrent() instanceof LayerDrawable)
            {
                Drawable.ConstantState state = ((DrawableContainer) actualBackground).getConstantState();
                // The container's constant state holds one child drawable per entry, and only the
                // first getChildCount entries of the array are read.
                Drawable[] drawables = ((DrawableContainer.DrawableContainerState) state).getChildren();
                // children are collected in reverse order
                for (int i = ((DrawableContainer.DrawableContainerState) state).getChildCount(); i > 0; i--)
                {
                    // With three children, i runs 3, 2, 1 and adds drawables[2], drawables[1],
                    // drawables[0]. setBackgroundColor skips any null entry.
                    backgrounds.add(drawables[i - 1]);
                }
            }
        }

        return backgrounds;
    }

}
