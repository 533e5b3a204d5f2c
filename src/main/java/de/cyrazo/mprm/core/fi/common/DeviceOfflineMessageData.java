/*
 * Message about devices gone offline, listing widget UIDs beside the recipient arrays inherited
 * from MessageData.
 */
package de.cyrazo.mprm.core.fi.common;

public class DeviceOfflineMessageData extends MessageData
{

   public String[] widgetUIDs;

   public DeviceOfflineMessageData()
   {
   }

   public DeviceOfflineMessageData(String[] widgetUIDs)
   {
      super();
      this.widgetUIDs = widgetUIDs;
   }

}
