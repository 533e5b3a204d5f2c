/*
 * Callbacks for when a toolbar search action view expands or collapses.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.view.MenuItem;

public interface SearchActionViewHandler {
	boolean onMenuSearchViewCollapse(MenuItem item);

	boolean onMenuSearchViewExpand(MenuItem item);
}
