/*
 * Holds one HTTP request as a string.
 */
package de.cyrazo.mprm.core.fi.common;

public class HttpData
{

   public String request;

   public HttpData()
   {
   }

   public HttpData(final String request)
   {
      super();
      this.request = request;
   }

}
