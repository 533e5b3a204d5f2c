/*
 * One forecast entry: maximum and minimum temperatures as doubles, precipitation amount and
 * probability as ints, and a weather code.
 */
package de.cyrazo.mprm.core.fi.common;

public class ForecastWeatherData
{

   public double maxTemp;
   public double minTemp;
   public int precipAmount;
   public int precipProb;
   /**
    * No constants for weatherCode are defined here, so its values depend on whoever fills it.
    */
   public int weatherCode;

   public ForecastWeatherData()
   {
   }

   public ForecastWeatherData(double maxTemp, double minTemp, int precipAmount, int precipProb, int weatherCode)
   {
      super();
      this.maxTemp = maxTemp;
      this.minTemp = minTemp;
      this.precipAmount = precipAmount;
      this.precipProb = precipProb;
      this.weatherCode = weatherCode;
   }

}
