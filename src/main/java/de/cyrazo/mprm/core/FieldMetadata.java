/*
 * Type metadata of a bean field plus whether it can be read and written.
 */
package de.cyrazo.mprm.core;

public class FieldMetadata extends TypeMetadata {
	public boolean readable;
	public boolean writable;
}
