package com.lansavio.sdk.io.event.openudid;

import java.lang.reflect.Method;

class ReflectionInvoker {
    static Object invokeMethod(Class cls, String methodName, Object receiver, Class[] parameterTypes, Object... args) throws Throwable {
        Method declaredMethod = cls.getMethod(methodName, parameterTypes);
        if (declaredMethod == null) {
            return null;
        }
        return declaredMethod.invoke(receiver, args);
    }

    static Object invokeStaticMethod(String className, String methodName, Class[] parameterTypes, Object... args) throws Throwable {
        Class cls = Class.forName(className);
        if (cls == null) {
            return null;
        }
        return invokeMethod(cls, methodName, null, parameterTypes, args);
    }
}
