/*
 * Groups ConditionData entries with a period measured in a unit taken from the nested Unit class.
 */
package de.cyrazo.mprm.core.fi.common;

public class ServiceCondition
{

   public static class Unit
   {
      public final static int SECONDS = 1;
      public final static int MINUTES = 2;
      public final static int HOURS = 3;
   }

   public ConditionData[] conditions;
   public int period;
   /**
    * Takes Unit values 1 to 3, so period 5 with unit 2 reads as five minutes; the default 0
    * matches no unit.
    */
   public int unit;

   public ServiceCondition()
   {
   }

   public ServiceCondition(final ConditionData[] conditions, final int period, final int unit)
   {
      this.conditions = conditions;
      this.period = period;
      this.unit = unit;
   }
}
