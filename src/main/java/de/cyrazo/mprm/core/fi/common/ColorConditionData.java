/*
 * Condition on a color element with a string UID and value; both fields hide the same-named fields
 * of ConditionData.
 */
package de.cyrazo.mprm.core.fi.common;

public class ColorConditionData extends ConditionData
{

   public String elementUID;
   public String value;

   public ColorConditionData()
   {
   }

   public ColorConditionData(String elementUid, String value)
   {
      super();
      this.elementUID = elementUid;
      this.value = value;
   }

}
