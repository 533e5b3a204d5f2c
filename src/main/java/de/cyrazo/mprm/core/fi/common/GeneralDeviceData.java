/*
 * General device settings: whether events are enabled, an icon, a name and the ID of its zone.
 */
package de.cyrazo.mprm.core.fi.common;

public class GeneralDeviceData
{

   /**
    * Defaults to false when built with the no-argument constructor.
    */
   public boolean eventsEnabled;
   public String icon;
   public String name;
   public String zoneID;

   public GeneralDeviceData()
   {
   }

   public GeneralDeviceData(boolean eventsEnabled, String icon, String name, String zoneID)
   {
      super();
      this.eventsEnabled = eventsEnabled;
      this.icon = icon;
      this.name = name;
      this.zoneID = zoneID;
   }

}
