/*
 * Holds three values of independent types in final fields; toString joins them with " / " and
 * writes NULL for any null value.
 */
package de.cyrazo.homecontrol.rxutil;

public class Triplet<T, U, V> {
	
	public final T first;
	public final U second;
	public final V third;

	public Triplet(T first, U second, V third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public String toString() {
		return (this.first != null ? this.first.toString() : "NULL")+" / "+
			   (this.second != null ? this.second.toString() : "NULL")+" / "+
			   (this.third != null ? this.third.toString() : "NULL");
	}

	/**
	 * Lets the compiler infer all three type arguments from the values passed.
	 */
	public static <T, U, V> Triplet<T, U, V> create(T first, U second, V third) {
		return new Triplet<T, U, V>(first, second, third);
	}
}
