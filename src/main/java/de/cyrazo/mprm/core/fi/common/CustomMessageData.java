/*
 * Message carrying the name of a custom message along with the recipient arrays inherited from
 * MessageData.
 */
package de.cyrazo.mprm.core.fi.common;

public class CustomMessageData extends MessageData
{

   public String customMessageName;

   public CustomMessageData()
   {
   }

   public CustomMessageData(String name)
   {
      super();
      this.customMessageName = name;
   }

}
