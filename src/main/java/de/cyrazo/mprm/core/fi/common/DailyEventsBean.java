/*
 * Wraps an array of DailyEventsData entries; the constructor keeps the caller's array rather than
 * a copy.
 */
package de.cyrazo.mprm.core.fi.common;

public class DailyEventsBean
{

   public DailyEventsData[] events;

   public DailyEventsBean()
   {
   }

   public DailyEventsBean(DailyEventsData[] events)
   {
      super();
      this.events = events;
   }

}
