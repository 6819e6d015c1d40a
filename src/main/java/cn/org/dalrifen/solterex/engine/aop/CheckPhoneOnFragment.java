/*
 * Marks a method of a Fragment to run only for a logged-in user with a phone number. The three ids
 * word the bind-phone dialog shown on the fragment's activity.
 */
package cn.org.dalrifen.solterex.engine.aop;

import androidx.annotation.StringRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CheckPhoneOnFragment {
    @StringRes int msgId() default 2131820793;
    @StringRes int confirmId() default 2131820942;
    @StringRes int cancelId() default 2131820840;
}
