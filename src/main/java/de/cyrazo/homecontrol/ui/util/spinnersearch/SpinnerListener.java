package de.cyrazo.homecontrol.ui.util.spinnersearch;

import java.util.List;

/**
 * Notified when the search spinner's dialog closes, with all items and their selection flags.
 */
public interface SpinnerListener {

	void onItemsSelected(List<KeyPairBoolData> items);
}
