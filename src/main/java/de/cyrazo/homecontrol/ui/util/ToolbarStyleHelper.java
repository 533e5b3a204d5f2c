/*
 * Switches an AppCompat Toolbar between its normal and search backgrounds and tints the search UI.
 * searchStyle sets the search background and registers a pre-draw listener. That listener waits
 * until the toolbar has an expanded action view, then tints the toolbar's image buttons and passes
 * any SearchView child to styleSearchActionView before removing itself. resetStyle restores the
 * normal background. makePanelMenuIconsVisible uses reflection to switch on icons in a MenuBuilder
 * menu.
 */
package de.cyrazo.homecontrol.ui.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import de.cyrazo.homecontrol.R;

import java.lang.reflect.Method;

/**
 * Appcompat Toolbar Style Helper
 * Styles the toolbar and its SearchView.
 */
public class ToolbarStyleHelper {
    public static void resetStyle(final Context context, Toolbar toolbar) {
        // A null toolbar is ignored.
        if (null != toolbar) {
            toolbar.setBackground(ContextCompat.getDrawable(context, R.drawable.actionbar_background));
        }
    }

    public static void searchStyle(final Context context, final Toolbar toolbar) {
        toolbar.setBackground(ContextCompat.getDrawable(context, R.drawable.actionbar_search_background));
        // color change
        toolbar.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Until the view expands, the listener stays registered and does nothing
                        // but return true.
                        if (toolbar.hasExpandedActionView()) {
                            final int actionBarChildCount = toolbar.getChildCount();

                            int color = ContextCompat.getColor(context, R.color.textPrimary);
                            // iterate all children and tint the icons
                            for (int i = 0; i < actionBarChildCount; i++) {
                                final View v = toolbar.getChildAt(i);

                                // MULTIPLY combines each icon pixel with the primary text color.
                                if (v instanceof ImageButton) {
                                    //change color
                                    ((ImageButton) v).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                                }

                                if (v instanceof SearchView) {
                                    ToolbarStyleHelper.styleSearchActionView(context, (SearchView) v);
                                }

                            }

                            // this listener is of no use anymore
                            toolbar.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        // Returning true lets the current draw pass proceed.
                        return true;
                    }
                }
        );
    }

    public static void makePanelMenuIconsVisible(Menu menu) {
        // Menu Manipulation
        if (menu != null) {
            // Only a menu whose class is named MenuBuilder is changed. Its setOptionalIconsVisible
            // method is found with getDeclaredMethod and made accessible before it is invoked with
            // true.
            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                }
                catch (NoSuchMethodException e) {
                }
                catch (Exception e) {
                    // A missing method is silently ignored. Any other reflection failure is
                    // rethrown as an unchecked exception.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public static void styleSearchActionView(final Context context, SearchView searchView) {
        // search_src_text and search_close_btn are the AppCompat SearchView's own child ids. The
        // casts expect those views to be present in the search view.
        EditText txt = (EditText) searchView.findViewById(R.id.search_src_text);
        int color = ContextCompat.getColor(context, R.color.textPrimary);
        txt.setTextColor(color);
        txt.setHintTextColor(ContextCompat.getColor(context, R.color.textHintColor));

        final int actionBarChildCount = searchView.getChildCount();
        // Only direct children of the search view are walked. The text field and close button are
        // reached by id instead.
        for (int i = 0; i < actionBarChildCount; i++) {
            final View v = searchView.getChildAt(i);
            if (v instanceof ImageButton) {
                //change color
                ((ImageButton) v).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
            // ImageButton is a subclass of ImageView, so image buttons match both checks and get
            // the same filter again.
            if (v instanceof ImageView) {
                //change color
                ((ImageView) v).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
        }
        ImageView imgCloseBtn = (ImageView) searchView.findViewById(R.id.search_close_btn);
        // Below Lollipop the vector icon is inflated through VectorDrawableCompat, because the
        // platform loads vector drawables directly only from Lollipop on.
        imgCloseBtn.setImageDrawable((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) ?
                VectorDrawableCompat.create(context.getResources(), R.drawable.ic_clear_black, context.getTheme()) :
                ContextCompat.getDrawable(context,R.drawable.ic_clear_black));

    }
}
