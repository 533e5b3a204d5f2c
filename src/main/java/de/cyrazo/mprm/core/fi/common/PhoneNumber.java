/*
 * A phone recipient with number, name, cyrazoId and uuid; MessageData keeps an array of these.
 */
package de.cyrazo.mprm.core.fi.common;

public class PhoneNumber
{

   public String cyrazoId;
   public String name;
   public String number;
   public String uuid;

   public PhoneNumber()
   {
   }

   public PhoneNumber(String cyrazoId, String name, String number, String uuid)
   {
      super();
      this.cyrazoId = cyrazoId;
      this.name = name;
      this.number = number;
      this.uuid = uuid;
   }

}
