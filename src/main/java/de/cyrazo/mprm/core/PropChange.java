package de.cyrazo.mprm.core;

/**
 * The difference between an old and a current property values holder.
 */
public class PropChange<T> {

	/**
	 * Either value may be null; both are final once constructed.
	 */
	public final T old;
	public final T current;
	
	/**
	 * The now argument is stored as current.
	 */
	public PropChange(T old, T now) {
		this.old = old;
		this.current = now;
	}
}
