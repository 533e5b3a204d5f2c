/*
 * Holds one boolean, fetch, which is false unless set directly or passed to the constructor.
 */
package de.cyrazo.mprm.core.fi.common;

public class CameraSettingsData
{

   public boolean fetch;

   public CameraSettingsData()
   {
   }

   public CameraSettingsData(final boolean fetch)
   {
      super();
      this.fetch = fetch;
   }

}
