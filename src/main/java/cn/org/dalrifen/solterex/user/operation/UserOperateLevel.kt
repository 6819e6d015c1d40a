package cn.org.dalrifen.solterex.user.operation

/**
 * 标识哪些方法是用户操作，并指定操作等级
 *
 * @Retention 表示注解在运行时也可以使用，编译阶段使用的注解概念不一样
 * @Target 表示注解在函数上使用
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UserOperateLevel(
        // 描述用户操作类型，默认：3
        val value: Int = 3
)
