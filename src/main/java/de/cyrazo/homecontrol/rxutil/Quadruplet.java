/*
 * Holds four values of independent types in final public fields, built with the constructor or
 * with create. toString joins them with " / " and prints NULL for null members, for example (1,
 * null, "a", 2) gives "1 / NULL / a / 2".
 */
package de.cyrazo.homecontrol.rxutil;

public class Quadruplet<T, U, V, W> {
    public final T first;
    public final U second;
    public final V third;
    public final W fourth;

    public Quadruplet(T first, U second, V third, W fourth) {
        this.first  = first;
        this.second = second;
        this.third  = third;
        this.fourth  = fourth;
    }

    @Override
    public String toString() {
        return ""
            + (first != null ? first.toString() : "NULL") + " / "
            + (second != null ? second.toString() : "NULL") + " / "
            + (third != null ? third.toString() : "NULL") + " / "
            + (fourth != null ? fourth.toString() : "NULL");
    }

    /**
     * Lets the type arguments be inferred from the values, instead of being written out as they
     * are with the constructor.
     */
    public static <T, U, V, W> Quadruplet<T, U, V, W> create(T t, U u, V v, W w) {
        return new Quadruplet<T, U, V, W>(t,u,v,w);
    }
}
