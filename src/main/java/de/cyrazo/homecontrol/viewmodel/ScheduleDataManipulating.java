/*
 * Declares edits applied to schedule entries addressed by their index sdIndex: time, offset, time
 * type, boolean or float value, and removal. It also declares hasSameTimeElsewehere for checking a
 * time against other entries.
 */
package de.cyrazo.homecontrol.viewmodel;

import de.cyrazo.mprm.core.fi.common.ScheduleData;

public interface ScheduleDataManipulating {

    void updateDataTimeBySdIndex(int sdIndex, int hour, int minute);

    boolean hasSameTimeElsewehere(ScheduleData actualScheduleData, ScheduleData sd, ScheduleDetailsViewModel.TimeType timeType, int fallBackHour, int hour, int minute);

    void updateOffsetBySdIndex(int sdIndex, int offset);

    void updateTimeTypeBySdIndex(int sdIndex, ScheduleDetailsViewModel.TimeType timeType);

    void updateBooleanItemBySdIndex(int sdIndex, boolean booleanValue);

    void updateFloatItemBySdIndex(int sdIndex, float floatItem);

    void removeItemBySdIndex(int sdIndex);
}
