/*
 * Handles toolbar menu item clicks and receives the menu to work on.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.view.Menu;
import android.view.MenuItem;

public interface ToolbarMenuHandler {
	boolean onToolbarMenuItemClickListener(MenuItem item);

	void setMenu(Menu menu);
}
