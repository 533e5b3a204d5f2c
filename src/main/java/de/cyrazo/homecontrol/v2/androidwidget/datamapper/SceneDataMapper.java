/*
 * Marker type for DataMapper variants; declares nothing beyond DataMapper.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

public interface SceneDataMapper extends DataMapper {
}
