/*
 * A group of devices controlled together, holding a control type, a device model UID, the member
 * device UIDs, a name and a synchronized flag. ControlType lists control type strings written as
 * class names in the control package.
 */
package de.cyrazo.mprm.core.fi.common;

import com.google.gson.annotations.SerializedName;

public class SmartGroupData
{

   public static class ControlType
   {
      public static final String BASE_MULTI_LEVEL_SWITCH = "de.cyrazo.mprm.core.fi.control.BaseMultiLevelSwitchFI";
      public static final String BINARY_SWITCH = "de.cyrazo.mprm.core.fi.control.BinarySwitchFI";
      public static final String BLINDS = "de.cyrazo.mprm.core.fi.control.BlindsFI";
      public static final String DIMMER = "de.cyrazo.mprm.core.fi.control.DimmerFI";
      public static final String TEMPERATURE_ACTUATOR = "de.cyrazo.mprm.core.fi.control.TemperatureActuatorFI";
   }

   public String controlType;
   public String deviceModelUID;
   public String[] deviceUIDs;
   public String name;
   /**
    * Gson reads and writes this field under the JSON key synchronized, which cannot be a field
    * name because it is a Java keyword.
    */
   @SerializedName("synchronized")
   public boolean synced;

   public SmartGroupData()
   {
   }

   public SmartGroupData(
      final String controlType,
      final String deviceModelUID,
      final String[] deviceUIDs,
      final String name,
      final boolean synced)
   {
      this.controlType = controlType;
      this.deviceModelUID = deviceModelUID;
      this.deviceUIDs = deviceUIDs;
      this.name = name;
      this.synced = synced;
   }
}
