/*
 * Holds a weather report: the current temperature, three daily forecasts and a timestamp.
 */
package de.cyrazo.dcloud.restful.core;

import com.google.gson.annotations.SerializedName;

public class Weather extends InfoLocation {

    public CurrentCondition now;
    public DailyCondition today;
    public DailyCondition tomorrow;
    public DailyCondition dayAfterTomorrow;
    public String timestamp;

    public static class CurrentCondition {
        public Number temp;
    }

    /**
     * The Number fields accept integer or decimal JSON values. The keys precipAmount and
     * precipProb map to the longer field names.
     */
    public static class DailyCondition {
        @SerializedName("precipAmount")
        public Number precipitationAmount;
        @SerializedName("precipProb")
        public Number precipitationProbability;
        public Number maxTemp;
        public Number minTemp;
        public String weatherCode;
    }
}
