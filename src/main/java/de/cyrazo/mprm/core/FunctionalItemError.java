package de.cyrazo.mprm.core;

/**
 * The error is a wrapper for functional item metadata operation errors.
 * 
 * <pre>
 * {
 *   "className": 220,                         // Error class
 *   "code": 2200,                             // Optional error code
 *   "message": "Method error description"     // Error description
 *   "details": "java stack trace"             // Optional error details
 *   "cause": [..FunctionalItemError..]        // Optional cause
 * }
 * </pre>
 * 
 */
public class FunctionalItemError {
	/**
	 * Primitive int, so a missing className reads as 0.
	 */
	public int className;
	/**
	 * Boxed so a missing "code" stays null, which isError() treats as not an error.
	 */
	public Integer code; // if it is an error
	public String message;
	public String details;
	/**
	 * Nested cause chain; null ends it.
	 */
	public FunctionalItemError cause;

	public boolean isError() {
		return code != null;
	};
}
