/*
 * A place with city, country, coordinates, time zone, zip code and a uuid.
 */
package de.cyrazo.mprm.core.fi.common;

public class Location
{

   public String city;
   public String country;
   public double latitude;
   public double longitude;
   public String timeZone;
   public String uuid;
   public String zipCode;

   public Location()
   {
   }

   /**
    * lat goes into latitude and lng into longitude; both are double, so keep that order at call
    * sites.
    */
   public Location(String city, String country, double lat, double lng, String timeZone, String uuid, String zipCode)
   {
      super();
      this.city = city;
      this.country = country;
      this.latitude = lat;
      this.longitude = lng;
      this.timeZone = timeZone;
      this.uuid = uuid;
      this.zipCode = zipCode;
   }

}
