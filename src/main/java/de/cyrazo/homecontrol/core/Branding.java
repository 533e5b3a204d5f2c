/*
 * Holds the look of one brand as public mutable fields: colours, logos, background, menu entry and
 * phone contact, kept both as resource ids and as strings. Two static helpers load a brand's
 * background or header logo drawable into an ImageView. When no branding is passed, they use the
 * app's default drawables.
 */
package de.cyrazo.homecontrol.core;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import de.cyrazo.homecontrol.R;

public class Branding {

    public static class Types {
        public static final String CD = "CD";
        public static final String BB = "BB";
        public static final String GEV = "GEV";
        public static final String GEV2 = "GEV2";
        public static final String ZUV = "ZUV";
        public static final String TLT = "TLT";
        public static final String AMV = "AMV";
        public static final String HRW = "HRW";
    }

    public String type;
    public String name;

    public String title = "";

    public String message = "";
    public String messageNoPhone = "";

    public String phoneLogo = "";
    public String menuItemTitle;
    public String phone;
    public int menuItemTitleResourceId = 0;

    /**
     * Resource ids start at 0, which Android treats as no resource. Only the header logo and the
     * highlight colour start with app defaults.
     */
    public int backgroundRes = 0;
    public int headerLogoRes = R.drawable.logo_header;
    public int menuDefaultColorRes = 0;
    public int menuDefaultHighlightColorRes = R.color.textPrimary;
    public int phoneLogoRes = 0;
    public int phoneBackgroundColorRes = 0;

    public String background = "";
    public String headerLogo = "";
    public String menuDefaultColor = "";
    public String menuDefaultHighlightColor = "";
    public String phoneBackgroundColor = "";

    /**
     * Null and empty both count as missing, so a menu item exists only when a title and a phone
     * number are both set.
     */
    public boolean hasMenuItem() {
        return !TextUtils.isEmpty(menuItemTitle) && !TextUtils.isEmpty(phone);
    }
    
    /**
     * With a null branding the default background drawable is used. Otherwise backgroundRes is
     * loaded as is, so it must already hold a real drawable id, because a value of 0 finds no
     * resource.
     */
    public static void loadImage(final ImageView imageView, final Branding branding) {
        Drawable image = ContextCompat.getDrawable(imageView.getContext(),
                branding != null ? branding.backgroundRes : R.drawable.background);
        imageView.setImageDrawable(image);
    }

    /**
     * A fresh Branding still shows the default logo here, because headerLogoRes is initialised to
     * the same drawable used for the null case.
     */
    public static void loadHeaderLogoImage(final ImageView imageView, final Branding branding) {
        Drawable image = ContextCompat.getDrawable(imageView.getContext(),
                branding != null ? branding.headerLogoRes : R.drawable.logo_header);
        imageView.setImageDrawable(image);
    }
}
