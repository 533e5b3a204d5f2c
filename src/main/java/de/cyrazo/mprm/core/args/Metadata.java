/*
 * Request argument for a metadata lookup: an array of class names and a boolean
 * includeBeanMetadata flag. Its Serializer emits the class names first and the flag second, so
 * only their position in the array tells them apart.
 */
package de.cyrazo.mprm.core.args;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.cyrazo.mprm.gson.GsonArrayBuilder;

import java.lang.reflect.Type;

public class Metadata {
	public String[] classNames;
	public boolean includeBeanMetadata;

	public Metadata(String[] classNames, boolean includeBeanMetadata) {
		this.classNames = classNames;
		this.includeBeanMetadata = includeBeanMetadata;
	}
	
	public static class Serializer implements JsonSerializer<Metadata> {

		@Override
		public JsonElement serialize(Metadata metadata, Type type, JsonSerializationContext context) {
			return new GsonArrayBuilder()
					.add(metadata.classNames)
					.add(metadata.includeBeanMetadata)
					.build();
		}
	}
}
