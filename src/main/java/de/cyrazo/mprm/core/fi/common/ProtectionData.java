/*
 * Two protection flags, one for local and one for remote switching, both false by default.
 */
package de.cyrazo.mprm.core.fi.common;

public class ProtectionData
{

   public boolean localSwitch;
   public boolean remoteSwitch;

   public ProtectionData()
   {
   }

   public ProtectionData(boolean localSwitch, boolean remoteSwitch)
   {
      super();
      this.localSwitch = localSwitch;
      this.remoteSwitch = remoteSwitch;
   }

}
