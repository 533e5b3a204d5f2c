/*
 * Connection details for a power meter: its IP address and password, both as strings.
 */
package de.cyrazo.mprm.core.fi.common;

public class PowerMeterBean
{

   public String ip;
   public String password;

   public PowerMeterBean()
   {
   }

   public PowerMeterBean(final String ip, final String password)
   {
      this.ip = ip;
      this.password = password;
   }

}
