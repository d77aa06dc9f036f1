/*
 * Declares an AspectJ aspect whose before advice is woven ahead of the execution of every method,
 * with any return type and arguments, declared in a type named Fragment in any package or in a
 * subtype of one.
 */
package com.zentafen.eganalyticssdk.aop;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

@Aspect
public class FragmentAspect {

    public static final String TAG = FragmentAspect.class.getSimpleName();

    private String lastFragment = "";
    private static HashMap<String, Long> fragmentNameMap = new HashMap<>();

    @Before("execution(* *..Fragment+.*(..))")
    public void onFragmentMethodBefore(JoinPoint joinPoint) throws Throwable {
    }
}
