/*
 * An e-mail recipient with address, first name, last name and a cyrazoId; MessageData holds an
 * array of these.
 */
package de.cyrazo.mprm.core.fi.common;

public class EmailAddress
{

   public String cyrazoId;
   public String emailAddr;
   public String firstName;
   public String lastName;

   public EmailAddress()
   {
   }

   /**
    * All four parameters are Strings, so the compiler will not catch arguments given in the wrong
    * order.
    */
   public EmailAddress(String cyrazoId, String emailAddr, String firstName, String lastName)
   {
      super();
      this.cyrazoId = cyrazoId;
      this.emailAddr = emailAddr;
      this.firstName = firstName;
      this.lastName = lastName;
   }

}
