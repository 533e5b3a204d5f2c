/*
 * Data widget that sends its HTTP request on demand through fire().
 */
package de.cyrazo.homecontrol.v2.widgets.special;

import de.cyrazo.homecontrol.v2.widgets.DataWidget;

import rx.Observable;

public interface HttpWidget extends DataWidget {

    Observable<Void> fire();
}
