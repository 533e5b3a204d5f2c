/*
 * One operation in a scene: the widget element, the operation name and its control data as a
 * string. ServiceOperation also holds one of these.
 */
package de.cyrazo.mprm.core.fi.common;

public class SceneData
{

   public String controlData;
   public String operName;
   public String widgetElementUID;

   public SceneData()
   {
   }

   public SceneData(final String controlData, final String operName, final String widgetElementUID)
   {
      super();
      this.controlData = controlData;
      this.operName = operName;
      this.widgetElementUID = widgetElementUID;
   }

}
