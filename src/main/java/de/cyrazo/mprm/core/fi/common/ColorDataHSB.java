/*
 * A named color in HSB terms, held as an int array and a string form; nothing here keeps the two
 * in agreement.
 */
package de.cyrazo.mprm.core.fi.common;

public class ColorDataHSB
{

   public int[] hsb;
   public String hsbS;
   public String name;

   public ColorDataHSB()
   {
   }

   public ColorDataHSB(final int[] hsb, final String hsbS, final String name)
   {
      this.hsb = hsb;
      this.hsbS = hsbS;
      this.name = name;
   }
}
