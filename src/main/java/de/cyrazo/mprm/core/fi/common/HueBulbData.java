/*
 * Identifies one bulb by the IP of its bridge and its ID on that bridge, both as strings.
 */
package de.cyrazo.mprm.core.fi.common;

public class HueBulbData
{

   public String bridgeIP;
   public String bulbID;

   public HueBulbData()
   {
   }

   public HueBulbData(String bridgeIP, String bulbID)
   {
      this.bridgeIP = bridgeIP;
      this.bulbID = bulbID;
   }

}
