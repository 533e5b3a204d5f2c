/*
 * Base statistics series for a widget element, pairing a time-of-day array with string values.
 * Subclasses redeclare value with other element types, which hides this field.
 */
package de.cyrazo.mprm.core.fi.common;

public class DeviceStatisticsData
{

   public int[] timeOfDay;
   public String[] value;
   public String widgetElementUID;

   public DeviceStatisticsData()
   {
   }

   public DeviceStatisticsData(int[] timeOfDay, String[] value, String widgetElementUID)
   {
      super();
      this.timeOfDay = timeOfDay;
      this.value = value;
      this.widgetElementUID = widgetElementUID;
   }

}
