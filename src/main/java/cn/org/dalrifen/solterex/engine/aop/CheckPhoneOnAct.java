/*
 * Marks a method of a Context object to run only for a logged-in user with a phone number. The
 * three ids give the bind-phone dialog its message and buttons.
 */
package cn.org.dalrifen.solterex.engine.aop;

import androidx.annotation.StringRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CheckPhoneOnAct {
    @StringRes int msgId() default 2131820793;
    @StringRes int confirmId() default 2131820942;
    @StringRes int cancelId() default 2131820840;
}
