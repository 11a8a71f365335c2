package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Stands in for Butter Knife 10's ButterKnife class (its artifact "butterknife" is not served here;
 * butterknife-runtime is): binds a target through its generated TARGET_ViewBinding class, found
 * by name for the target's class or its nearest superclass that has one.
 */
public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Constructor<?> constructor = findConstructor(c);
            if (constructor == null) {
                continue;
            }
            try {
                return (Unbinder) constructor.newInstance(target, source);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to create binding instance.", cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to invoke " + constructor, e);
            }
        }
        return Unbinder.EMPTY;
    }

    private static Constructor<?> findConstructor(Class<?> targetClass) {
        try {
            Class<?> binding = Class.forName(targetClass.getName() + "_ViewBinding", true, targetClass.getClassLoader());
            for (Constructor<?> c : binding.getConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                if (p.length == 2 && p[0].isAssignableFrom(targetClass) && p[1] == View.class) {
                    return c;
                }
            }
        } catch (ClassNotFoundException e) {
            // no binding for this class
        }
        return null;
    }
}
