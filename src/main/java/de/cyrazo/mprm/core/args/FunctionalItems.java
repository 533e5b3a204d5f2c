/*
 * Request argument for several functional items: a UID array plus an int level. Its Serializer
 * passes the UID array first and the level second, so the level always follows the UIDs. Only the
 * order of the add calls tells the receiver which value is which.
 */
package de.cyrazo.mprm.core.args;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.cyrazo.mprm.gson.GsonArrayBuilder;

import java.lang.reflect.Type;

/**
 * GSON-compliant argument container for multiple FIC UIDs.
 * 
 * {@code ["1", "2", 2 ]}
 * 
 */
public class FunctionalItems {

	/**
	 * GSON-compliant serializer for multiple FIC UIDs
	 * 
	 * {@code ["1", "2"] ---> ["1", "2", 2] }
	 */
	public static class Serializer implements JsonSerializer<FunctionalItems> {

		@Override
		public JsonElement serialize(FunctionalItems items, Type type, JsonSerializationContext context) {
			return new GsonArrayBuilder()
					.add(items.uids)
					.add(items.level)
					.build();
		}
	}
	
	public String[] uids;
	public int level;

	public FunctionalItems(String[] uids, int level) {
		this.uids = uids;
		this.level = level;
	}
}
