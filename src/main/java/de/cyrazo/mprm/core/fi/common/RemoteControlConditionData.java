/*
 * Condition on a remote control key, with an element UID and key number; keyNum here is int and
 * hides the Integer keyNum of ConditionData.
 */
package de.cyrazo.mprm.core.fi.common;

public class RemoteControlConditionData extends ConditionData
{

   public String elementUID;
   public int keyNum;

   public RemoteControlConditionData()
   {
   }

   public RemoteControlConditionData(String elementUid, int keyNum)
   {
      super();
      this.elementUID = elementUid;
      this.keyNum = keyNum;
   }

}
