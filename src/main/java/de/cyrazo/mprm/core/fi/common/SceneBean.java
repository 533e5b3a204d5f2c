/*
 * A named scene made of SceneData steps with a flag for showing a warning; the constructor keeps
 * the caller's array.
 */
package de.cyrazo.mprm.core.fi.common;

public class SceneBean
{

   public String name;
   public SceneData[] sceneData;
   public boolean showWarning;

   public SceneBean()
   {
   }

   public SceneBean(final String name, final SceneData[] sceneData, final boolean showWarning)
   {
      this.name = name;
      this.sceneData = sceneData;
      this.showWarning = showWarning;
   }

}
