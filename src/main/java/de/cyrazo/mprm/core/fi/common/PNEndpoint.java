/*
 * An endpoint entry with device ID, cyrazoId, name, token, type and uuid; MessageData keeps an
 * array of these. The constructor takes all six as Strings in field order, so swapped arguments
 * still compile.
 */
package de.cyrazo.mprm.core.fi.common;

public class PNEndpoint
{

   public String deviceId;
   public String cyrazoId;
   public String name;
   public String token;
   public String type;
   public String uuid;

   public PNEndpoint()
   {
   }

   public PNEndpoint(String deviceId, String cyrazoId, String name, String token, String type, String uuid)
   {
      super();
      this.deviceId = deviceId;
      this.cyrazoId = cyrazoId;
      this.name = name;
      this.token = token;
      this.type = type;
      this.uuid = uuid;
   }

}
