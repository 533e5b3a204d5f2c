/*
 * Text view that shows the title of a ViewPager's current page. setViewPager attaches a page
 * change listener that rewrites the text on each selection. The observer from getDataSetObserver
 * is for the caller to register on the adapter, so that a data change also refreshes the title of
 * the current item. Both paths go through updateIndicators, which falls back to empty text.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

public class DashboardIndicatorTitle extends AppCompatTextView {
    private ViewPager mViewpager;
    /**
     * Last selected page; reset to -1 whenever a pager with an adapter is set.
     */
    private int mLastPosition = -1;
    private DataSetObserver mInternalDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // Data changes that arrive before a pager is set are ignored.
            if (mViewpager == null) return;

            updateIndicators(mViewpager.getCurrentItem());
        }
    };
    private final ViewPager.OnPageChangeListener mInternalPageChangeListener =
            new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mLastPosition = position;
                    updateIndicators(position);
                }
            };

    public DashboardIndicatorTitle(Context context) {
        super(context);
        init(null, 0);
    }

    public DashboardIndicatorTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DashboardIndicatorTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {


    }

    public void setViewPager(ViewPager viewPager) {
        this.mViewpager = viewPager;
        // A null pager, or one without an adapter, is stored but gets no listener and no title.
        if (mViewpager == null || mViewpager.getAdapter() == null) return;

        mLastPosition = -1;
        updateIndicators(mViewpager.getCurrentItem());

        // Removing first keeps the listener from being added twice when the same pager is set
        // again.
        mViewpager.removeOnPageChangeListener(mInternalPageChangeListener);
        mViewpager.addOnPageChangeListener(mInternalPageChangeListener);

        // Runs the selection path by hand so mLastPosition matches the current item right away.
        mInternalPageChangeListener.onPageSelected(mViewpager.getCurrentItem());
    }

    public DataSetObserver getDataSetObserver() {
        return mInternalDataSetObserver;
    }

    private void updateIndicators(int position) {
        try {
            if (mViewpager.getAdapter() != null) {
                setText(mViewpager.getAdapter().getPageTitle(position));
            } else {
                setText("");
            }
        } catch (Exception e) {
            setText("");
        }
    }
}
