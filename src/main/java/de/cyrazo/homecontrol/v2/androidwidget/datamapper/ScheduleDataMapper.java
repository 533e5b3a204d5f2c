/*
 * Declares the schedule mapper type; it adds nothing to DataMapper.
 */
package de.cyrazo.homecontrol.v2.androidwidget.datamapper;

public interface ScheduleDataMapper extends DataMapper {

}
