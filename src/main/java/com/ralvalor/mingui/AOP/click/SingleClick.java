package com.ralvalor.mingui.AOP.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防止重复点击的切面注解，标在 onClick 方法上。
 * The guard is woven by an AspectJ aspect; without a weaver the annotation is only a marker.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
}
