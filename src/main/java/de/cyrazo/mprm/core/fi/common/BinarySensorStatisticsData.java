/*
 * Statistics for a binary sensor, whose boolean value array hides the String value array of
 * DeviceStatisticsData.
 */
package de.cyrazo.mprm.core.fi.common;

public class BinarySensorStatisticsData extends DeviceStatisticsData
{

   public boolean[] value;

   public BinarySensorStatisticsData()
   {
   }

   public BinarySensorStatisticsData(boolean[] value)
   {
      super();
      this.value = value;
   }

}
