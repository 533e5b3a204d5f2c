/*
 * Adds no members to Widget and serves as a distinct type that DataWidgetImpl implements.
 */
package de.cyrazo.homecontrol.v2.widgets;

public interface DataWidget extends Widget {
}
