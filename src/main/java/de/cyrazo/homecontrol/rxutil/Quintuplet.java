/*
 * Holds five values of independent types in final public fields, built with the constructor or
 * with create, which infers the type arguments.
 */
package de.cyrazo.homecontrol.rxutil;

public class Quintuplet<T, U, V, W, X> {
    public final T first;
    public final U second;
    public final V third;
    public final W fourth;
    public final X fifth;

    public Quintuplet(T first, U second, V third, W fourth, X fifth) {
        this.first  = first;
        this.second = second;
        this.third  = third;
        this.fourth  = fourth;
        this.fifth  = fifth;
    }

    @Override
    public String toString() {
        // Members are joined with " / " and null members print as NULL, so (1, null, "a", 2, true)
        // gives "1 / NULL / a / 2 / true".
        return ""
                + (first != null ? first.toString() : "NULL") + " / "
                + (second != null ? second.toString() : "NULL") + " / "
                + (third != null ? third.toString() : "NULL") + " / "
                + (fourth != null ? fourth.toString() : "NULL") + " / "
                + (fifth != null ? fifth.toString() : "NULL");
    }

    public static <T, U, V, W, X> Quintuplet<T, U, V, W, X> create(T t, U u, V v, W w, X x) {
        return new Quintuplet<T, U, V, W, X>(t,u,v,w,x);
    }
}
