/*
 * Method-only annotation kept in the class file but not visible through reflection at runtime, so
 * only build-time or bytecode tools can act on it.
 */
package cn.org.dalrifen.solterex.engine.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于检查手机号的切面注解
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface CheckPhoneOnPresenter {
    String value() default "";
}
