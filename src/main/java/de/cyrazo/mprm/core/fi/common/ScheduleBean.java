/*
 * Mutable holder of a named schedule: days mask, start and end as longs, and ScheduleData entries;
 * the full constructor stores the array as given, without copying.
 */
package de.cyrazo.mprm.core.fi.common;

public class ScheduleBean
{

   public int daysMask;
   public long endDate;
   public String name;
   public ScheduleData[] scheduleData;
   public long startDate;

   public ScheduleBean()
   {
   }

   public ScheduleBean(final int daysMask, final long endDate, final String name,
      final ScheduleData[] scheduleData, final long startDate)
   {
      this.daysMask = daysMask;
      this.endDate = endDate;
      this.name = name;
      this.scheduleData = scheduleData;
      this.startDate = startDate;
   }

}
