/*
 * Meter statistics whose double value array hides the String value array of DeviceStatisticsData.
 */
package de.cyrazo.mprm.core.fi.common;

public class MeterStatisticsData extends DeviceStatisticsData
{

   public double[] value;

   public MeterStatisticsData()
   {
   }

   public MeterStatisticsData(double[] value)
   {
      super();
      this.value = value;
   }

}
