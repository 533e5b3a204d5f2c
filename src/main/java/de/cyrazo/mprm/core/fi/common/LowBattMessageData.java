/*
 * Low battery message listing widget UIDs, plus the recipient arrays inherited from MessageData.
 */
package de.cyrazo.mprm.core.fi.common;

public class LowBattMessageData extends MessageData
{

   public String[] widgetUIDs;

   public LowBattMessageData()
   {
   }

   public LowBattMessageData(String[] widgetUIDs)
   {
      super();
      this.widgetUIDs = widgetUIDs;
   }

}
