/*
 * Request argument naming one functional item by UID, together with an int level. The nested
 * Serializer writes a two-element array, UID then level. A field added to the class must also be
 * added in the serializer, or it is left out of the array.
 */
package de.cyrazo.mprm.core.args;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.cyrazo.mprm.gson.GsonArrayBuilder;

import java.lang.reflect.Type;

/**
 * GSON-compliant argument container for FIC UIDs.
 * 
 * {@code ["1", 2 ]}
 * 
 */


public class FunctionalItem {

	/**
	 * GSON-compliant serializer for FIC UIDs
	 * 
	 * {@code ["1"] ---> ["1", 2]}
	 */
	public static class Serializer implements JsonSerializer<FunctionalItem> {

		@Override
		public JsonElement serialize(FunctionalItem item, Type type, JsonSerializationContext context) {
			return new GsonArrayBuilder()
					.add(item.uid)
					.add(item.level)
					.build();
		}
	}
	
	public String uid;
	public int level;

	public FunctionalItem(String uid, int level) {
		this.uid = uid;
		this.level = level;
	}
}
