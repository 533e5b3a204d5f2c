/*
 * Data-binding adapters connect layout attributes to view setup. They load images from a URL or
 * resource with fallbacks, render HTML snippets in a WebView, pass a view model to a nested
 * binding and forward input limits to a custom edit text. The nested range-bar class binds a pair
 * of integer values both ways: a setter moves the pins, getters read them back as values, and a
 * listener tells data binding when the user drags them.
 */
package de.cyrazo.homecontrol.viewmodel.databinding;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.appyvet.rangebar.RangeBar;
import com.squareup.picasso.Picasso;

import de.cyrazo.homecontrol.BR;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.view.DeletableEditText;
import de.cyrazo.homecontrol.ui.view.IconRevealView;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;

public class BindingAdapters {

    /**
     * An empty or null URL is replaced by a resource URI for the ic_error drawable in this app's
     * package. Picasso shows the placeholder until the load completes.
     */
    @BindingAdapter("imageurl")
    public static void loadImage( ImageView imageView, String url )
    {
        if ( TextUtils.isEmpty( url ) ) {
            String picture = Uri
                    .parse(
                            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                                    imageView.getContext().getPackageName() + "/drawable/ic_error" )
                    .toString();
            url = picture;
        }
        Picasso
                .get()
                .load( url )
                .placeholder( R.drawable.ic_developer_mode_black )
                .into( imageView );
    }

    /**
     * Before Lollipop, a resource that ContextCompat cannot load is retried as a vector drawable
     * unless the id is 0. A null result clears the image. From Lollipop on, the view resolves the
     * id itself.
     */
    @BindingAdapter("imageres")
    public static void loadImage( ImageView imageView, int res )
    {
        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ) {
            Drawable drawable = null;
            try {
                drawable = ContextCompat.getDrawable( imageView.getContext(), res );
            } catch ( Resources.NotFoundException e ) {
                if ( res != 0 ) {
                    drawable = VectorDrawableCompat
                            .create( imageView.getResources(), res,
                                     imageView.getContext().getTheme() );
                }
            }
            imageView.setImageDrawable( drawable );
        } else {
            imageView.setImageResource( res );
        }
    }

    /**
     * Same fallback as the image adapter, applied to the upper drawable of the reveal view.
     */
    @BindingAdapter("android:topImageRes")
    public static void loadTopImage( IconRevealView iconRevealView, int res )
    {
        Drawable drawable = null;
        try {
            drawable = ContextCompat.getDrawable( iconRevealView.getContext(), res );
        } catch ( Resources.NotFoundException e ) {
            if ( res != 0 ) {
                drawable = VectorDrawableCompat
                        .create( iconRevealView.getResources(), res,
                                 iconRevealView.getContext().getTheme() );
            }
        }
        iconRevealView.setDrawableTop( drawable );
    }

    /**
     * Same fallback, applied to the lower drawable.
     */
    @BindingAdapter("android:bottomImageRes")
    public static void loadBottomImage( IconRevealView iconRevealView, int res )
    {
        Drawable drawable = null;
        try {
            drawable = ContextCompat.getDrawable( iconRevealView.getContext(), res );
        } catch ( Resources.NotFoundException e ) {
            if ( res != 0 ) {
                drawable = VectorDrawableCompat
                        .create( iconRevealView.getResources(), res,
                                 iconRevealView.getContext().getTheme() );
            }
        }
        iconRevealView.setDrawableBottom( drawable );
    }

    @BindingAdapter("imageres")
    public static void loadImage( ImageView imageView, Drawable drawable )
    {
        imageView.setImageDrawable( drawable );
    }

    /**
     * The WebView stays at zero size while the page loads and gets full width with wrapping height
     * in onPageFinished. Only LinearLayout and FrameLayout parents are resized; other parents keep
     * their params.
     */
    @BindingAdapter("html")
    public static void loadHtml( WebView view, String data )
    {
        if ( view.getParent() instanceof LinearLayout ) {
            view.setLayoutParams( new LinearLayout.LayoutParams( 0, 0, 0 ) );
        } else if ( view.getParent() instanceof FrameLayout ) {
            view.setLayoutParams( new FrameLayout.LayoutParams( 0, 0 ) );
        }
        view.getSettings().setTextZoom( view.getResources().getInteger( R.integer.html_snippet_text_zoom ) );
        view.getSettings().setJavaScriptEnabled( true );
        view.getSettings().setLoadWithOverviewMode( true );
        view.setWebChromeClient( new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster( )
            {
                // A 1x1 bitmap replaces the default poster for video elements.
                return Bitmap.createBitmap( 1, 1, Bitmap.Config.ARGB_8888 );
            }
        } );
        view.setWebViewClient( new WebViewClient() {

            @Override
            public void onPageFinished( WebView view, String url )
            {
                super.onPageFinished( view, url );

                if ( view.getParent() instanceof LinearLayout ) {
                    view.setLayoutParams( new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 0 ) );
                } else if ( view.getParent() instanceof FrameLayout ) {
                    view.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading( WebView view, String url )
            {

                // Returning false lets the WebView load clicked links itself.
                return false;
            }
        } );

        // With a null base URL, the HTML is loaded as UTF-8 data.
        view.loadDataWithBaseURL( null, data, "text/html", "utf-8", null );
    }

    /**
     * The view must be the root of an inflated binding, because getBinding returns the binding
     * attached to that view.
     */
    @BindingAdapter("setModel")
    public static void setViewModel( View view, WidgetViewModel<?> model )
    {
        DataBindingUtil.getBinding( view ).setVariable( BR.viewModel, model );
    }

    /**
     * The Boolean is unboxed, so the bound value must not be null.
     */
    @BindingAdapter("android:activated")
    public static void activated( View view, Boolean enabled )
    {
        view.setActivated( enabled );
    }

    @BindingAdapter("android:inputType")
    public static void limitInput( DeletableEditText deletableEditText, boolean isNumberInput )
    {
        deletableEditText.setLimitInput( isNumberInput );
    }

    @BindingAdapter("limitMin")
    public static void limitMin( DeletableEditText deletableEditText, float limitMin )
    {
        deletableEditText.setLimitMin( limitMin );
    }

    @BindingAdapter("limitMax")
    public static void limitMax( DeletableEditText deletableEditText, float limitMax )
    {
        deletableEditText.setLimitMax( limitMax );
    }

    public static class RangeBarBindingAdapter
    {

        /**
         * The pins move only when a bound value differs from what the bar already shows, so a
         * value that came back from the bar does not set them again.
         */
        @BindingAdapter(value = { "rangeBarStartValue", "rangeBarEndValue" })
        public static void setValues( RangeBar rangeBar, int start, int end )
        {
            if ( start != Math.round( valueForIndex( rangeBar, rangeBar.getLeftIndex() ) ) ||
                 end != Math.round( valueForIndex( rangeBar, rangeBar.getRightIndex() ) ) ) {
                rangeBar.setRangePinsByValue( start, end );
            }
        }

        @InverseBindingAdapter(attribute = "rangeBarStartValue", event = "startValueAttrChanged")
        public static int inverseStartValue( RangeBar rangeBar )
        {
            return (int) Math.round( valueForIndex( rangeBar, rangeBar.getLeftIndex() ) );
        }

        @InverseBindingAdapter(attribute = "rangeBarEndValue", event = "endValueAttrChanged")
        public static int inverseEndValue( RangeBar rangeBar )
        {
            return (int) Math.round( valueForIndex( rangeBar, rangeBar.getRightIndex() ) );
        }

        /**
         * Either listener may be absent, and each present one is told on every range change so
         * data binding reads both values through the inverse adapters.
         */
        @BindingAdapter(value = { "startValueAttrChanged", "endValueAttrChanged" },
                requireAll = false)
        public static void startValueListener( RangeBar view,
                                               final InverseBindingListener start,
                                               final InverseBindingListener end )
        {
            view.setOnRangeBarChangeListener( ( rangeBar, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue ) -> {
                if ( start != null ) {
                    start.onChange();
                }
                if ( end != null ) {
                    end.onChange();
                }
            } );
        }

        /**
         * Converts a pin index to a value. The last tick maps straight to tickEnd, even when the
         * range is not a whole multiple of the interval. Example: start 0, end 10, interval 3 give
         * a last index of 3, which returns 10 instead of 9; index 2 returns 6.
         */
        private static double valueForIndex( RangeBar rangeBar, int index )
        {
            if ( index == (int) ( ( rangeBar.getTickEnd() - rangeBar.getTickStart() ) /
                                  rangeBar.getTickInterval() ) + 1 - 1 ) {
                return rangeBar.getTickEnd();
            } else {
                return rangeBar.getTickStart() + index * rangeBar.getTickInterval();
            }

        }
    }



}
