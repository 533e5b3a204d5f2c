/*
 * Alarm message that adds a list of binary sensor UIDs to the recipient arrays inherited from
 * MessageData.
 */
package de.cyrazo.mprm.core.fi.common;

public class AlarmMessageData extends MessageData
{

   public String[] binarySensorsUIDs;

   public AlarmMessageData()
   {
   }

   public AlarmMessageData(String[] binarySensorsUids)
   {
      super();
      this.binarySensorsUIDs = binarySensorsUids;
   }

}
