// Stand-in for React Native: calls a module's @ReactMethod with values from JS turned into the declared types.
package com.facebook.react.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class JavaMethodWrapper {
    private JavaMethodWrapper() {
    }

    /** args holds JS values: strings, numbers, booleans, null, maps, and Callbacks for JS functions. */
    public static void invoke(NativeModule module, String name, List<?> args) throws Throwable {
        // The method is looked up by reflection on every call here, whereas React Native builds
        // one wrapper for each @ReactMethod when it first reads the module's methods.
        for (Method method : module.getClass().getMethods()) {
            // With several @ReactMethods of one name, the first that getMethods yields is called,
            // whereas React Native refuses such overloads when it reads the module.
            if (method.getName().equals(name) && method.isAnnotationPresent(ReactMethod.class)) {
                Class<?>[] types = method.getParameterTypes();
                if (types.length != args.size()) {
                    throw new IllegalArgumentException(module.getName() + "." + name + " got " + args.size()
                            + " arguments, expected " + types.length);
                }
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = toJava(args.get(i), types[i]);
                }
                try {
                    method.invoke(module, values);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return;
            }
        }
        throw new IllegalArgumentException(module.getName() + " has no @ReactMethod " + name);
    }

    /** One JS value as the declared type; a number where a string is declared, say, is refused. */
    @SuppressWarnings("unchecked")
    public static Object toJava(Object value, Class<?> type) {
        if (value == null) {
            if (type.isPrimitive()) {
                throw new IllegalArgumentException("null for " + type);
            }
            return null;
        }
        if (type == Callback.class) {
            return once((Callback) value);
        }
        if (type == ReadableMap.class) {
            return JavaOnlyMap.from((Map<String, ?>) value);
        }
        if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        }
        if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return ((Number) value).floatValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            return (Boolean) value;
        }
        return type.cast(value);
    }

    /** JS functions may be called back once only. */
    private static Callback once(Callback function) {
        return new Callback() {
            private boolean invoked;

            @Override
            public synchronized void invoke(Object... args) {
                if (invoked) {
                    throw new RuntimeException("Illegal callback invocation from native module. "
                            + "This callback type only permits a single invocation from native code.");
                }
                invoked = true;
                function.invoke(args);
            }
        };
    }
}
