/*
 * Describes a bridge by its IP address and a flag for whether a button press is required.
 */
package de.cyrazo.mprm.core.fi.common;

public class HueBridgeBean
{

   public String ipAddress;
   public boolean requiresButtonPress;

   public HueBridgeBean()
   {
   }

   public HueBridgeBean(final String ipAddress, final boolean requiresButtonPress)
   {
      this.ipAddress = ipAddress;
      this.requiresButtonPress = requiresButtonPress;
   }

}
