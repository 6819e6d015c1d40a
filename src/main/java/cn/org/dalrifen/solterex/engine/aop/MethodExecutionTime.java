/*
 * Runs checks before annotated methods execute. Methods marked for phone checks proceed only when
 * the user is logged in and DSApplication.userInfo has a non-empty phone; otherwise a bind-phone
 * dialog or a log-in toast is shown. Methods marked SingleClick proceed only when ClickUttils
 * reports no fast double click. Each pointcut names one annotation, and its around advice decides
 * whether joinPoint.proceed is called, so a blocked call never reaches the method.
 */
package cn.org.dalrifen.solterex.engine.aop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import cn.org.dalrifen.solterex.utils.ClickUttils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.ToastHelper;
import cn.org.dalrifen.solterex.utils.UserUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class MethodExecutionTime {

    /**
     * Holds the one aspect instance. It stays null if construction failed, and initError then
     * keeps the cause for aspectOf to report.
     */
    private static MethodExecutionTime instance;
    private static Throwable initError;

    static {
        try {
            instance = new MethodExecutionTime();
        } catch (Throwable e) {
            initError = e;
        }
    }

    /**
     * The aspect singleton, for code that hands the advice its aspect the way ajc-woven code does;
     * NoAspectBoundException when it could not be made.
     */
    public static MethodExecutionTime aspectOf() {
        if (instance == null) {
            throw new org.aspectj.lang.NoAspectBoundException(
                    "cn.org.dalrifen.solterex.engine.aop.MethodExecutionTime", initError);
        }
        return instance;
    }

    /**
     * Matches only methods that carry CheckPhoneOnUtils and take a Context as their first
     * parameter; the advice relies on that parameter to show its messages.
     */
    @Pointcut("execution(@cn.org.dalrifen.solterex.engine.aop.CheckPhoneOnUtils * *(android.content.Context,..))")
    public void CheckPhoneOnUtilsMethod() {

    }

    @Pointcut("execution(@cn.org.dalrifen.solterex.engine.aop.CheckPhoneOnAct * *(..))")
    public void checkPhoneOnActMethod(){

    }

    @Pointcut("execution(@cn.org.dalrifen.solterex.engine.aop.CheckPhoneOnFragment * *(..))")
    public void checkPhoneOnFragmentMethod(){

    }

    @Pointcut("execution(@cn.org.dalrifen.solterex.engine.aop.SingleClick * *(..))")
    public void clickMethodAnnotated() {

    }

    @Around("CheckPhoneOnUtilsMethod()")
    public void checkPhoneOnUtils(ProceedingJoinPoint joinPoint) throws Throwable{
        Object[] args = joinPoint.getArgs();
        LogUtils.log("checkPhoneOnUtils:"+args.length);
        // If there are no arguments, or the first argument is not a Context, the method is skipped
        // and no message is shown.
        if (args.length > 0){
            Object firstArg = args[0];
            if (firstArg instanceof Context) {
                Context context = (Context)firstArg;
                if (UserUtils.isLogin()) {
                    if (!TextUtils.isEmpty(DSApplication.userInfo.phone)){
                        joinPoint.proceed();
                    }else {
                        DialogManager.showBindPhoneDialog(context);
                    }
                }else {
                    ToastHelper.show(context,"请先登录");
                }
            }
        }
    }

    @Around("checkPhoneOnActMethod()")
    public void checkPhoneOnAct(ProceedingJoinPoint joinPoint) throws Throwable{
        // The target object itself is used as the Context, so the annotated method must be an
        // instance method of a Context subclass; a static method has a null target.
        Context context = (Context)joinPoint.getTarget();
        if (UserUtils.isLogin()) {
            if (!TextUtils.isEmpty(DSApplication.userInfo.phone)){
                joinPoint.proceed();
            }else {
                MethodSignature signature = (MethodSignature)joinPoint.getSignature();//获取目标方法签名
                Method targetMethod = signature.getMethod();//获取目标方法
                // Reads the dialog text ids from the intercepted method's own annotation, so each
                // method can set its own prompt or fall back to the defaults.
                CheckPhoneOnAct anno = targetMethod.getAnnotation(CheckPhoneOnAct.class);
                DialogManager.showBindPhoneDialog(context,anno.msgId(),anno.confirmId(),anno.cancelId());
            }
        }else {
            ToastHelper.show(context,"请先登录");
        }
    }

    @Around("checkPhoneOnFragmentMethod()")
    public void checkPhoneOnFragment(ProceedingJoinPoint joinPoint) throws Throwable{
        Fragment fragment = (Fragment)joinPoint.getTarget();
        // The dialog and the toast use the fragment's host activity, not the fragment, as their
        // context.
        Context context = fragment.getActivity();
        if (UserUtils.isLogin()) {
            if (!TextUtils.isEmpty(DSApplication.userInfo.phone)){
                joinPoint.proceed();
            }else {
                MethodSignature signature = (MethodSignature)joinPoint.getSignature();//获取目标方法签名
                Method targetMethod = signature.getMethod();//获取目标方法
                CheckPhoneOnFragment anno = targetMethod.getAnnotation(CheckPhoneOnFragment.class);
                DialogManager.showBindPhoneDialog(context,anno.msgId(),anno.confirmId(),anno.cancelId());
            }
        }else {
            ToastHelper.show(context,"请先登录");
        }
    }

    @Around("clickMethodAnnotated()")
    public void clickAroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        //拿到方法对应的签名，重要！
        MethodSignature signature = (MethodSignature)joinPoint.getSignature();
        //拿到被注解的方法
        Method method = signature.getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        SingleClick fastClick = method.getAnnotation(SingleClick.class);
        // The first View argument, if any, identifies the click source. If there is none, view
        // stays null and is still passed to the fast-click check.
        View view = null;
        Object[] objects = joinPoint.getArgs();
        if (objects.length > 0) {
            for (Object object : objects) {
                if (object instanceof View) {
                    view = (View) object;
                    break;
                }
            }
        }

        // The annotation's value(), 1000 by default, is passed with the view as the interval. The
        // method runs only when the check reports that this is not a fast repeat click.
        if (!ClickUttils.isFastDoubleClick(view,fastClick.value())) {
            joinPoint.proceed();
        }
    }
}
