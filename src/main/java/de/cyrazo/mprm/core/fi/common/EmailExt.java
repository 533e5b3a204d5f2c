/*
 * E-mail recipient with a single name and a uuid instead of first and last names; MessageData
 * keeps these in its separate emailExt array.
 */
package de.cyrazo.mprm.core.fi.common;

public class EmailExt
{

   public String cyrazoId;
   public String emailAddr;
   public String name;
   public String uuid;

   public EmailExt()
   {
   }

   public EmailExt(String cyrazoId, String emailAddr, String name, String uuid)
   {
      super();
      this.cyrazoId = cyrazoId;
      this.emailAddr = emailAddr;
      this.name = name;
      this.uuid = uuid;
   }

}
