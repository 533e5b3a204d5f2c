/*
 * A named service made of ServiceCondition and ServiceOperation arrays, with flags for disabling
 * it after execution or after a false result. conditionOperator takes the values of the nested
 * ConditionOperator class.
 */
package de.cyrazo.mprm.core.fi.common;

public class ServiceBean
{

   public static class ConditionOperator
   {
      public final static int AND = 1;
      public final static int OR = 2;
   }

   /**
    * Holds ConditionOperator.AND (1) or OR (2); the default 0 matches neither, so set it
    * explicitly.
    */
   public int conditionOperator;
   public boolean disableAfterExec;
   public boolean disableAfterFalse;
   public String name;
   public ServiceCondition[] serviceConditions;
   public ServiceOperation[] serviceOperations;

   public ServiceBean()
   {
   }

   public ServiceBean(
      final int conditionOperator,
      final boolean disableAfterExec,
      final boolean disableAfterFalse,
      final String name,
      final ServiceCondition[] serviceConditions,
      final ServiceOperation[] serviceOperations)
   {
      this.conditionOperator = conditionOperator;
      this.disableAfterExec = disableAfterExec;
      this.disableAfterFalse = disableAfterFalse;
      this.name = name;
      this.serviceConditions = serviceConditions;
      this.serviceOperations = serviceOperations;
   }
}
