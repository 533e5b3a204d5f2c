/*
 * Multilevel sensor statistics whose double value array hides the String value array of
 * DeviceStatisticsData.
 */
package de.cyrazo.mprm.core.fi.common;

public class MultilevelStatisticsSensorData extends DeviceStatisticsData
{

   public double[] value;

   public MultilevelStatisticsSensorData()
   {
   }

   public MultilevelStatisticsSensorData(double[] value)
   {
      super();
      this.value = value;
   }

}
