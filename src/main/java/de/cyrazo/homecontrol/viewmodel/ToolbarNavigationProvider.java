/*
 * Lets a screen supply the toolbar navigation icon and its click action as a stream of states.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.graphics.drawable.Drawable;

import rx.Observable;
import rx.functions.Action0;

public interface ToolbarNavigationProvider {

	Observable<NavigationState> observeNavigationIcon();

	class NavigationState {
		public final Drawable icon;
		public final Action0  action;
		public final boolean  defaultState;

		public NavigationState(Drawable icon, Action0 action) {
			this.icon = icon;
			this.action = action;
			defaultState = false;
		}

		/**
		 * Default state with no icon and a no-op action; defaultState is true here and false in
		 * the other constructor.
		 */
		public NavigationState() {
			icon = null;
			action = () -> {};
			defaultState = true;
		}
	}
}
