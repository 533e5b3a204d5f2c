/*
 * Holds one functional item event read from JSON: identity, name, timestamp, tags, the item's
 * object classes, and the optional property-change or operation fields. The nested Deserializer
 * builds each instance through the constructor rather than by field reflection. That lets it turn
 * objectClass into an array whether it arrives as an array, as a single string or not at all. The
 * transient objectClass and objectClasses fields, which Gson skips by default, are then derived
 * from that array.
 */
package de.cyrazo.mprm.core;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventData {

	public String uid;
	public String name;
	public long timestamp;
	public Set<String> tags;
	/** Last element of {@link #objectClasses} */
	public transient String objectClass;
	/** Object class names of the event's item. */
	public transient List<String> objectClasses;

	// Property event fields
	@SerializedName("property.name")
	public String propertyName;
	/**
	 * Kept as a raw JsonElement so any JSON value, including objects and arrays, passes through
	 * unchanged.
	 */
	@SerializedName("property.value.old")
	public JsonElement oldPropertyValue;
	@SerializedName("property.value.new")
	public JsonElement newPropertyValue;

	// Operation event fields
	@SerializedName("operation.name")
	public String operationName;

	/**
	 * objectClasses must not be null, since its length is read; the deserializer always passes an
	 * array, empty when nothing usable was found.
	 */
	public EventData(String uid, String name, long timestamp, String[] tags, String[] objectClasses,
			String propertyName, JsonElement oldPropertyValue, JsonElement newPropertyValue, String operationName) {
		this.name = name;
		this.uid = uid;
		this.timestamp = timestamp;
		// Absent tags stay null rather than becoming an empty set, and duplicate tags collapse
		// into one entry.
		this.tags = tags != null ? new HashSet<String>(Arrays.asList(tags)) : null;
		// The last entry is taken as the item's class: ["STB", "IpClient"] gives "IpClient", and
		// an empty array gives null.
		this.objectClass = objectClasses.length > 0 ? objectClasses[objectClasses.length - 1] : null;
		this.objectClasses = Arrays.asList(objectClasses);
		this.propertyName = propertyName;
		this.oldPropertyValue = oldPropertyValue;
		this.newPropertyValue = newPropertyValue;
		this.operationName = operationName;
	}

	public static class Deserializer implements JsonDeserializer<EventData> {

		@Override
		public EventData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
				throws JsonParseException {
			// Throws if the event JSON is not an object.
			JsonObject jsonEvent = json.getAsJsonObject();
			String[] objectClassNames;


			// Handle string instead of array occurrences
			JsonElement objectClasses = jsonEvent.get("objectClass");
			// A missing key, a non-string primitive, or any other shape such as an object or JSON
			// null yields an empty array; a lone string becomes a one-element array.
			if (objectClasses == null) {
				objectClassNames = new String[0];
			} else if (objectClasses.isJsonArray()) {
				objectClassNames = (String[]) context.deserialize(objectClasses, String[].class);
			} else if (objectClasses.isJsonPrimitive()) {
				JsonPrimitive objectClassIdentifier = objectClasses.getAsJsonPrimitive();
				if (objectClassIdentifier.isString()) {
					objectClassNames = new String[] { objectClassIdentifier.getAsString() };
				} else {
					objectClassNames = new String[0];
				}
			} else {
				objectClassNames = new String[0];
			}

			// uid is mandatory: a missing key makes get return null and the call fails. An absent
			// name or operation field becomes null, and an absent timestamp becomes 0, with any
			// fraction dropped by longValue.
			return new EventData(jsonEvent.get("uid").getAsString(),
					jsonEvent.has("name") ? jsonEvent.get("name").getAsString()
							: null,
							jsonEvent.has("timestamp") ? jsonEvent.get("timestamp").getAsNumber().longValue() : 0,
									context.<String[]>deserialize(jsonEvent.get("tags"), String[].class),
									objectClassNames,
									jsonEvent.has("property.name") ? jsonEvent.get("property.name").getAsString() : null,
											jsonEvent.has("property.value.old") ? jsonEvent.get("property.value.old") : null,
													jsonEvent.has("property.value.new") ? jsonEvent.get("property.value.new") : null,
															jsonEvent.has("operation.name") ? jsonEvent.get("operation.name").getAsString() : null);
		}

	}
}
