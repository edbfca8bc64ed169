// Stand-in for the mPaaS quinox runtime's reflection helper: plain java.lang.reflect.
package com.alipay.mobile.quinox.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtil {
    /** Calls a static no-argument method of cls. */
    public static Object invokeMethod(Class<?> cls, String name) throws Exception {
        Method method = getMethod(cls, name);
        return method.invoke(null);
    }

    /** Calls a no-argument method on target. */
    public static Object invokeMethod(Object target, String name) throws Exception {
        Method method = getMethod(target.getClass(), name);
        return method.invoke(target);
    }

    /** Finds a method declared by cls or one of its superclasses, made accessible. */
    public static Method getMethod(Class<?> cls, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    public static Object getFieldValue(Class<?> cls, Object target, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    public static void setFieldValue(Class<?> cls, Object target, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
