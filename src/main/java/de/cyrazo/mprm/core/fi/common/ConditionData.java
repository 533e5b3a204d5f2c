/*
 * Base condition record held in ServiceCondition arrays, with fields for element, key number,
 * operator, property name, type and value that subclasses narrow down.
 */
package de.cyrazo.mprm.core.fi.common;

public class ConditionData
{

   public String elementUID;
   /**
    * keyNum and operator are Integer, so they stay null when not given, while type is an int that
    * defaults to 0.
    */
   public Integer keyNum;
   public Integer operator;
   public String propName;
   public int type;
   public String value;

   public ConditionData()
   {
   }

   public ConditionData(String elementUid, Integer keyNum, Integer operator, String propName, int type, String value)
   {
      super();
      this.elementUID = elementUid;
      this.keyNum = keyNum;
      this.operator = operator;
      this.propName = propName;
      this.type = type;
      this.value = value;
   }

}
