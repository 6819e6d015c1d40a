package cn.org.dalrifen.compliancelib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法合规化替换
 *
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface AsmMethodReplace {
    /**
     * @return 需要替换的类class
     */
    Class oriClass();

    /**
     * @return 需要替换的方法名
     */
    String oriMethod() default "";

    /**
     * @return 需要替换的方法的访问标识，默认为 184（静态方法调用）
     */
    int oriAccess() default 184;
}
