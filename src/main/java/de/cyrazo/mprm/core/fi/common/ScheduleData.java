/*
 * A scheduled operation on a widget element, with an array of control data and an array of times
 * of day; nothing here checks that their lengths match.
 */
package de.cyrazo.mprm.core.fi.common;

public class ScheduleData
{

   public String[] controlData;
   public String operName;
   public int[] timeOfDay;
   public String widgetElementUID;

   public ScheduleData()
   {
   }

   public ScheduleData(final String[] controlData, final String operName, final int[] timeOfDay,
      final String widgetElementUID)
   {
      super();
      this.controlData = controlData;
      this.operName = operName;
      this.timeOfDay = timeOfDay;
      this.widgetElementUID = widgetElementUID;
   }

}
