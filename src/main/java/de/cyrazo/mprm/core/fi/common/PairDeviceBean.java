/*
 * Pairs a widget element UID with a wrongDevice flag; the constructor's widgetElementUID argument
 * is stored in uid.
 */
package de.cyrazo.mprm.core.fi.common;

public class PairDeviceBean
{

   public String uid;
   public boolean wrongDevice;

   public PairDeviceBean()
   {
   }

   public PairDeviceBean(String widgetElementUID, boolean wrongDevice)
   {
      this.uid = widgetElementUID;
      this.wrongDevice = wrongDevice;
   }

}
