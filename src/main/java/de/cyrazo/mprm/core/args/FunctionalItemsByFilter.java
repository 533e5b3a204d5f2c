package de.cyrazo.mprm.core.args;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.cyrazo.mprm.gson.GsonArrayBuilder;

import java.lang.reflect.Type;

/**
 * GSON-compliant argument container for FIC UIDs by filter.
 * 
 * {@code ["(objectClass=MPRM)", 2 ]}
 * 
 */
public class FunctionalItemsByFilter {

	/**
	 * GSON-compliant serializer for multiple FIC UIDs by filter
	 * 
	 * {@code ["(objectClass=MPRM)"] ---> ["(objectClass=MPRM)", 2] }
	 */
	public static class Serializer implements JsonSerializer<FunctionalItemsByFilter> {

		@Override
		public JsonElement serialize(FunctionalItemsByFilter filter, Type type,
				JsonSerializationContext context) {
			// Order is filter, then level; ("(objectClass=MPRM)", 2) gives ["(objectClass=MPRM)",
			// 2].
			return new GsonArrayBuilder()
					.add(filter.filter)
					.add(filter.level)
					.build();
		}
	}

	public String filter;
	public int level;

	public FunctionalItemsByFilter(String filter, int level) {
		this.filter = filter;
		this.level = level;
	}

	/**
	 * LDAPv3 - compliant objectClass filter factory method
	 * 
	 * @param objectClass the objectClass service registration property value
	 * @return a String that represents the {@link FunctionalItemsByFilter}
	 *         filter for the given {@code objectClass} value
	 */
	public static String objectClassFilter(String objectClass) {
		// The value is inserted verbatim, so "*" or parentheses in it become part of the filter.
		// "MPRM" gives "(objectClass=MPRM)".
		return "(objectClass=" + objectClass + ")";
	}
}
