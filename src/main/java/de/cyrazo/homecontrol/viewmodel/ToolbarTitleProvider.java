/*
 * Supplies the toolbar title as a stream of strings.
 */
package de.cyrazo.homecontrol.viewmodel;

import rx.Observable;

public interface ToolbarTitleProvider {

    Observable<String> getToolbarTitleListener();

}
