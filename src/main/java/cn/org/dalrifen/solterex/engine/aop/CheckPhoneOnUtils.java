/*
 * Only methods whose first parameter is a Context are matched, and they run only when the login
 * and phone checks pass.
 */
package cn.org.dalrifen.solterex.engine.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：使用该注解的Utils方法参数必须含有context
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CheckPhoneOnUtils {
    String value() default "";
}
