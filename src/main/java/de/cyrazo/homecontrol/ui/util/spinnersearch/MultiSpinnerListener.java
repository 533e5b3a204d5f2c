package de.cyrazo.homecontrol.ui.util.spinnersearch;

/**
 * Generic interface to notify when dialog is closed,
 * sending an array of elements that were selected
 */
public interface MultiSpinnerListener {

	/**
	 * Call when a dialog is closed and send an array of selected elements.
	 * For each position, true means the element was selected and false means it wasn't selected
	 * @param arrayIDs boolean[] - selected elements
	 */
	void onItemsSelected(boolean[] arrayIDs);

}
