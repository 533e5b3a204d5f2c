/*
 * Pairs a SceneData operation with a delay and a period, each with its own unit code from the
 * nested Unit class, whose values match those of ServiceCondition.Unit.
 */
package de.cyrazo.mprm.core.fi.common;

public class ServiceOperation
{

   public static class Unit
   {
      public final static int SECONDS = 1;
      public final static int MINUTES = 2;
      public final static int HOURS = 3;
   }

   public int delay;
   /**
    * delayUnit goes with delay and unit goes with period; for example delay 30 with delayUnit 1
    * reads as thirty seconds.
    */
   public int delayUnit;
   public int period;
   public SceneData sceneData;
   public int unit;

   public ServiceOperation()
   {
   }

   public ServiceOperation(final int delay, final int delayUnit, final int period, final SceneData sceneData,
         final int unit)
   {
      this.delay = delay;
      this.delayUnit = delayUnit;
      this.period = period;
      this.sceneData = sceneData;
      this.unit = unit;
   }
}
