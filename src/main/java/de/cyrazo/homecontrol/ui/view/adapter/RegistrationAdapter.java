/*
 * Pages a ViewPager through a fixed list of prebuilt view groups, adding each one to the container
 * when it is shown.
 */
package de.cyrazo.homecontrol.ui.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class RegistrationAdapter extends PagerAdapter {
    private ArrayList<ViewGroup> viewGroups = new ArrayList<ViewGroup>();

    public RegistrationAdapter(ArrayList<ViewGroup> viewGroups) {
        this.viewGroups = viewGroups;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself is the page key, so isViewFromObject can compare by identity.
        View view = viewGroups.get(position);
        container.addView(viewGroups.get(position));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // no-op
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return viewGroups == null ? 0 : viewGroups.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
