/*
 * AspectJ around-advice that gates every method annotated with UserOperateLevel. The companion
 * creates a single aspect instance eagerly, and woven code fetches it through aspectOf. For each
 * call, the advice finds the Activity behind it. It then runs the original method only when
 * UserOperateConstants.checkOperate accepts that Activity together with the annotation's level.
 * When the check fails, the method body never runs and the caller gets nothing back.
 */
package cn.org.dalrifen.solterex.user.operation

import android.app.Activity
import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.utils.ActivityStack
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import org.aspectj.lang.reflect.MethodSignature

/**
 * 切面，处理用户操作
 */
@Aspect
class UserOperateAspect {
    companion object {
        private var instance: UserOperateAspect? = null
        private var initError: Throwable? = null

        /**
         * The instance is created in the static initializer, so a failure is kept in initError
         * instead of breaking class loading, and aspectOf can report it later as the cause.
         */
        init {
            try {
                initInstance()
            } catch (e: Throwable) {
                initError = e
            }
        }

        private fun initInstance() {
            instance = UserOperateAspect()
        }

        /**
         * 供ajc编译添加进来的代码调用，返回切面单例，未创建时抛出 NoAspectBoundException
         */
        @JvmStatic
        fun aspectOf(): UserOperateAspect {
            // A null instance means initialization failed, and the stored error is attached as the
            // exception's cause.
            if (instance == null) {
                throw NoAspectBoundException(
                    "cn.org.dalrifen.solterex.user.operation.UserOperateAspect",
                    initError)
            }
            return instance!!
        }

        @JvmStatic
        fun hasAspect(): Boolean {
            return instance != null
        }
    }

    /**
     * 声明了一个切入点，
     * 该切入点定义需要带@UserOperateLevel注解的方法的执行会匹配，
     *
     * execution是匹配方法执行的joinPoints，这是 AspectJ 指示器中最重要的一种
     * UserOperateLevel表示带有的注解，看作声明UserOperateLevel类型的注解就行了
     * 加上@标记说要看作是注解，要不然默认为可执行方法名；
     * 没有说权限，返回值，方法名以及参数，意味着所有的，表现为*和(..)的组合
     *
     * Pointcut本质也是标注方法，值是一个表达式，方法名表示该切入点的名称
     * */
    @Pointcut("execution(@cn.org.dalrifen.solterex.user.operation.UserOperateLevel * *(..))")
    fun userOperatePoint() {
    }

    /**
     *  Around 环绕切入点匹配的方法执行，校验用户操作等级，通过后才执行原方法。
     *  Pointcut切入点就是具体切的地方，这里是带有UserOperateLevel注解的方法，
     */
    @Around("userOperatePoint()")
    fun onUserOperateAround(pjp: ProceedingJoinPoint) {
        // Each guard below returns without calling proceed, so the annotated method is silently
        // skipped if the signature, method or annotation cannot be read.
        val signature = pjp.signature
        if (signature !is MethodSignature) {
            return
        }
        val method = signature.method
        if (method == null) {
            return
        }
        val annotation = method.getAnnotation(UserOperateLevel::class.java)
        if (annotation == null) {
            return
        }
        val target = pjp.target
        // The Activity is looked up in this order: the target itself, then a Fragment's host (null
        // when the fragment is detached), then the top of ActivityStack. For example, a static
        // method has a null target and falls through to the stack.
        var activity: Activity? = null;
        if (target is Activity) {
            activity = target
        } else if (target is Fragment) {
            activity = target.activity
        } else {
            activity = ActivityStack.getInstance().topActivity
        }
        // The annotation value, 3 when omitted, is the level that gets checked, and the return
        // value of proceed is discarded.
        if (UserOperateConstants.checkOperate(activity, annotation.value)) {
            pjp.proceed()
        }
    }
}
