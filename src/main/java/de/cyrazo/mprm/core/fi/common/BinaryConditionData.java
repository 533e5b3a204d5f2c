/*
 * Condition on a binary element, holding an element UID and a value as strings.
 */
package de.cyrazo.mprm.core.fi.common;

public class BinaryConditionData extends ConditionData
{

   /**
    * These two fields hide the same-named fields of ConditionData, so the constructor fills only
    * this class's copies.
    */
   public String elementUID;
   public String value;

   public BinaryConditionData()
   {
   }

   public BinaryConditionData(String elementUid, String value)
   {
      super();
      this.elementUID = elementUid;
      this.value = value;
   }

}
