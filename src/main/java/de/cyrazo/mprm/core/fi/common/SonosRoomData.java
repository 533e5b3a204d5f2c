/*
 * A room identified by IP address, name and udn, all stored as given by the constructor.
 */
package de.cyrazo.mprm.core.fi.common;

public class SonosRoomData
{

   public String ipAddress;
   public String name;
   public String udn;

   public SonosRoomData()
   {
   }

   public SonosRoomData(String ipAddress, String name, String udn)
   {
      super();
      this.ipAddress = ipAddress;
      this.name = name;
      this.udn = udn;
   }

}
