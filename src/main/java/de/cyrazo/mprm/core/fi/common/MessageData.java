/*
 * Base for outgoing messages, holding recipients as four arrays: e-mail addresses, EmailExt
 * entries, phone numbers and PNEndpoint entries. The subclass constructors shown call the
 * no-argument super(), so these arrays stay null unless set directly.
 */
package de.cyrazo.mprm.core.fi.common;

public class MessageData
{

   public EmailAddress[] emailAddrs;
   public EmailExt[] emailExt;
   public PhoneNumber[] phoneNumbers;
   public PNEndpoint[] pnEndpoints;

   public MessageData()
   {
   }

   public MessageData(EmailAddress[] emailAddrs, EmailExt[] emailExt, PhoneNumber[] phoneNumbers,
         PNEndpoint[] pnEndpoints)
   {
      super();
      this.emailAddrs = emailAddrs;
      this.emailExt = emailExt;
      this.phoneNumbers = phoneNumbers;
      this.pnEndpoints = pnEndpoints;
   }

}
