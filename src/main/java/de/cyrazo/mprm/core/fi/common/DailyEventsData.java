/*
 * One logged event of a day, naming the device or widget element involved, its author, its time of
 * day and its payload as strings. The nested classes hold codes: EventType gives int values
 * matching the eventType field, while GatewayData and MessageData give string codes. weType and
 * weSubType are not taken by the constructor and stay null unless assigned directly.
 */
package de.cyrazo.mprm.core.fi.common;

public class DailyEventsData
{

   public String author;
   public String data;
   public String dataType;
   public String deviceModelUID;
   public String deviceName;
   public String deviceZone;
   public int eventType;
   public int timeOfDay;
   public String widgetElementUID;
   public String weType;
   public String weSubType;

   /**
    * These codes are Strings, so compare them with equals rather than ==.
    */
   public static class GatewayData
   {
      public static final String OFFLINE = "1";
      public static final String ONLINE = "2";
      public static final String FW_UPDATE = "3";
      public static final String STARTED = "4";
   }

   public static class EventType
   {
      public static final int DEVICE_VALUE = 0;
      public static final int DEVICE_STATE = 1;
      public static final int GATEWAY = 2;
      public static final int MESSAGE = 3;
   }

   /**
    * Inside this class the simple name MessageData means this nested class, not the top-level
    * MessageData type.
    */
   public static class MessageData
   {
      public static final String SMS = "0";
      public static final String EMAIL = "1";
      public static final String PUSH = "2";
   }

   public DailyEventsData()
   {
   }

   public DailyEventsData(
      final String author,
      final String data,
      final String dataType,
      final String deviceModelUid,
      final String deviceName,
      final String deviceZone,
      final int eventType,
      final int timeOfDay,
      final String widgetElementUid)
   {
      this.author = author;
      this.data = data;
      this.dataType = dataType;
      this.deviceModelUID = deviceModelUid;
      this.deviceName = deviceName;
      this.deviceZone = deviceZone;
      this.eventType = eventType;
      this.timeOfDay = timeOfDay;
      this.widgetElementUID = widgetElementUid;
   }
}
