/*
 * A named color given both as an int array and as a string form; the constructor stores the array
 * reference without copying it.
 */
package de.cyrazo.mprm.core.fi.common;

public class ColorData
{

   public String name;
   public int[] rgb;
   public String rgbS;

   public ColorData()
   {
   }

   public ColorData(final String name, final int[] rgb, final String rgbS)
   {
      this.name = name;
      this.rgb = rgb;
      this.rgbS = rgbS;
   }
}
