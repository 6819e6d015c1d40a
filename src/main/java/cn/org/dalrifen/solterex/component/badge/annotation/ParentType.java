/*
 * Element-less marker for fields and parameters. Its SOURCE retention keeps it out of the class
 * files, so reflection cannot see it.
 */
package cn.org.dalrifen.solterex.component.badge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface ParentType {

}
