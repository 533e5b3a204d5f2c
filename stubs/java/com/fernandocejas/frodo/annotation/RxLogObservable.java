package com.fernandocejas.frodo.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Frodo's RxLogObservable (com.fernandocejas.frodo.annotation), which no registry
 * serves. It only marks a method returning an Observable for Frodo's debug-build weaving, which
 * this build does not do.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface RxLogObservable {
}
