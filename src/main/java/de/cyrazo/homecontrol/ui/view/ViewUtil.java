/*
 * Helpers for views: getActivity unwraps a view's context to its AppCompatActivity,
 * getFragmentManager builds on that, inActivity tests for a tagged view outside edit mode, and
 * hideTrailingSeparator hides a trailing plain View.
 */
package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class ViewUtil {
	/**
	 * Find the encapsulating {@link AppCompatActivity} of a given {@link View}.
	 */
	public static AppCompatActivity getActivity(final View view) {
		Context context = view.getContext();
		// The loop stops at an AppCompatActivity or at the first context that is not a wrapper, so
		// null is returned when no activity is found in the chain.
		while (context instanceof ContextWrapper && !(context instanceof AppCompatActivity)) {
			context = ((ContextWrapper)(context)).getBaseContext();
		}
		if (context instanceof AppCompatActivity) {
			return (AppCompatActivity) context;
		}
		return null;
	}

	public static boolean inActivity(final View view) {
		return (!view.isInEditMode() && view.getTag() != null);
	}

	public static FragmentManager getFragmentManager(final View view) {
		AppCompatActivity activity = getActivity(view);
		if (activity != null) {
			return activity.getSupportFragmentManager();
		}
		return null;
	}

	public static void hideTrailingSeparator(final View view) {
		ViewGroup viewGroup = (ViewGroup) view;
		if (viewGroup == null) {
			return;
		}
		// Only the last visible child is checked: it is hidden if its class is exactly View, and
		// subclasses are left alone.
		for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
			View childView = viewGroup.getChildAt(i);
			if (childView.getVisibility() != View.VISIBLE) {
				continue;
			}
			if (childView.getClass().equals(View.class)) {
				childView.setVisibility(View.GONE);
			}
			break;
		}
	}
}
