/*
 * Looks up a public method, including inherited ones, by class name, method name and parameter
 * types. Lookup failures reach the caller as checked exceptions.
 */
package com.zaltano.clean.utils;

import java.lang.reflect.Method;

public class ReflectionUtils {

    public static Method findMethod(String className, String methodName,
            Class<?>... paramTypes) throws NoSuchMethodException,
            ClassNotFoundException {
        return Class.forName(className).getMethod(methodName, paramTypes);
    }

}
