/*
 * Callback for a selection the adapter refused because the number of selected items already equals
 * the limit; it receives the refused item.
 */
package de.cyrazo.homecontrol.ui.util.spinnersearch;

public interface LimitExceedListener {
    void onLimitListener(KeyPairBoolData data);
}
