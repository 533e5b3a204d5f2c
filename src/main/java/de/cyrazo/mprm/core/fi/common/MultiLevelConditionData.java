/*
 * Condition on a multilevel element with an operator and a string value. Its fields hide those of
 * ConditionData, and operator here is int, not Integer.
 */
package de.cyrazo.mprm.core.fi.common;

public class MultiLevelConditionData extends ConditionData
{

   public String elementUID;
   public int operator;
   public String value;

   public MultiLevelConditionData()
   {
   }

   public MultiLevelConditionData(String elementUid, int operator, String value)
   {
      super();
      this.elementUID = elementUid;
      this.operator = operator;
      this.value = value;
   }

}
