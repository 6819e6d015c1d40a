/*
 * Marks a method that runs only when ClickUttils, given value() as the interval, reports no fast
 * double click.
 */
package cn.org.dalrifen.solterex.engine.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default 1000L;
}
