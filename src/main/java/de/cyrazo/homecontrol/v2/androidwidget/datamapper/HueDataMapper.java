/*
 * Marker type for DataWidgetDataMapper variants; declares nothing more.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

public interface HueDataMapper extends DataWidgetDataMapper {
}
