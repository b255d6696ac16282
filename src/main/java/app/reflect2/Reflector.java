/*
 * Wraps either a Class, for static calls, or an object, for instance calls, and invokes its
 * methods by name through reflection. call first looks for an exact signature with findMethod,
 * then for a method whose parameters accept the given argument types with findSimilarMethod. It
 * hands the method found to invokeMethod. That returns a new Reflector around the return value, or
 * around the receiver for void methods, so calls can be chained.
 */
package app.reflect2;

import com.bytedance.apm.common.utility.reflect.ReflectException;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public final class Reflector {
    /**
     * A Class when staticAccess is true, otherwise the receiver instance.
     */
    public final Object target;
    public final boolean staticAccess;

    public Reflector(Class<?> cls) {
        this.target = cls;
        this.staticAccess = true;
    }

    public Reflector(Object o) {
        this.target = o;
        this.staticAccess = false;
    }

    public static Reflector invokeMethod(java.lang.reflect.Method method, Object o, Object... objArr) throws ReflectException {
        try {
            // Methods that are not public, or that belong to a class that is not public, are made
            // accessible before they are invoked.
            if (method != null && (!Modifier.isPublic(method.getModifiers()) || !Modifier.isPublic(method.getDeclaringClass().getModifiers()))) {
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
            }
            // For static methods Method.invoke ignores the receiver, so a Class target works
            // there.
            if (method.getReturnType() != void.class) {
                return new Reflector(method.invoke(o, objArr));
            }
            method.invoke(o, objArr);
            return new Reflector(o);
        } catch (Exception e) {
            // Any failure, including an exception thrown by the invoked method itself, is wrapped
            // in ReflectException.
            throw new ReflectException(e);
        }
    }

    public static boolean matchesSignature(Method method, String str, Class<?>[] clsArr) {
        int i = 0;
        if (!method.getName().equals(str)) {
            return false;
        }
        Class[] parameterTypes = method.getParameterTypes();
        // The parameter count must match exactly; varargs get no special handling.
        if (parameterTypes.length == clsArr.length) {
            boolean z = true;
            for (int i2 = 0; i2 < clsArr.length; i2++) {
                // NullMarker matches any parameter. Both sides are boxed, so an int parameter
                // accepts Integer.class: wrap(int) is Integer, which is assignable from Integer.
                if (clsArr[i2] != NullMarker.class && !wrap(parameterTypes[i2]).isAssignableFrom(wrap(clsArr[i2]))) {
                    z = false;
                }
            }
            if (z) {
                i = 1;
            }
        }
        return i != 0;
    }

    public static Class<?> wrap(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        // Maps a primitive class to its box; reference types and null come back unchanged.
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            }
            if (Integer.TYPE == cls) {
                return Integer.class;
            }
            if (Long.TYPE == cls) {
                return Long.class;
            }
            if (Short.TYPE == cls) {
                return Short.class;
            }
            if (Byte.TYPE == cls) {
                return Byte.class;
            }
            if (Double.TYPE == cls) {
                return Double.class;
            }
            if (Float.TYPE == cls) {
                return Float.class;
            }
            if (Character.TYPE == cls) {
                return Character.class;
            }
            if (Void.TYPE == cls) {
                return Void.class;
            }
        }
        return cls;
    }

    /**
     * Lookup order: exact public match including inherited methods, then exact declared match up
     * the superclass chain. The last step takes the only public method with the same name and
     * parameter count, whatever the types, when exactly one exists.
     */
    public final Method findMethod(String name, Class<?>... argTypes) throws NoSuchMethodException {
        Class type = type();
        try {
            // getMethod sees only public methods, inherited ones included, and treats a null
            // argTypes as no parameters.
            return type.getMethod(name, argTypes);
        } catch (NoSuchMethodException ignored) {
            // Walk up the hierarchy looking for a declared method
            while (true) {
                try {
                    // getDeclaredMethod also finds methods that are not public, but only on the
                    // class at hand, hence the walk up through the superclasses.
                    return type.getDeclaredMethod(name, argTypes);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    type = type.getSuperclass();
                    if (type == null) {
                        Method found = null;
                        // The walk has set type to null, so type() is called again to get the
                        // starting class.
                        for (Method candidate : type().getMethods()) {
                            if (name.equals(candidate.getName())) {
                                Class<?>[] parameterTypes = candidate.getParameterTypes();
                                if (parameterTypes != null && parameterTypes.length == argTypes.length) {
                                    // A second candidate makes the name ambiguous, and the search
                                    // ends with an exception.
                                    if (found != null) {
                                        throw new NoSuchMethodException();
                                    }
                                    found = candidate;
                                }
                            }
                        }
                        if (found != null) {
                            return found;
                        }
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    public final Method findSimilarMethod(String str, Class<?>[] clsArr) throws NoSuchMethodException {
        // Public methods are tried first, in whatever order getMethods returns them, and the first
        // compatible one wins.
        for (Method method : type().getMethods()) {
            if (matchesSignature(method, str, clsArr)) {
                return method;
            }
        }
        Class type = type();
        // Then the declared methods of each class up to Object are tried, which finds methods that
        // are not public.
        do {
            for (Method method2 : type.getDeclaredMethods()) {
                if (matchesSignature(method2, str, clsArr)) {
                    return method2;
                }
            }
            type = type.getSuperclass();
        } while (type != null);
        throw new NoSuchMethodException("No similar method " + str + " with params " + Arrays.toString(clsArr) + " could be found on type " + type() + ".");
    }

    public final Class<?> type() {
        // With static access this is the wrapped class itself; otherwise it is the runtime class
        // of the instance.
        return this.staticAccess ? (Class) this.target : this.target.getClass();
    }

    public Reflector call(String str) throws ReflectException {
        return call(str, null);
    }

    public Reflector call(String str, Class<?>[] clsArr, Object... objArr) throws ReflectException {
        Object o = this.target;
        try {
            // A ReflectException from invokeMethod is not caught here; only a failed exact lookup
            // leads to the looser search.
            return invokeMethod(findMethod(str, clsArr), o, objArr);
        } catch (NoSuchMethodException ignored) {
            try {
                return invokeMethod(findSimilarMethod(str, clsArr), o, objArr);
            } catch (NoSuchMethodException e2) {
                throw new ReflectException(e2);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashing use only the target and ignore staticAccess.
        if (obj instanceof Reflector) {
            return this.target.equals(((Reflector) obj).target);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final String toString() {
        return this.target.toString();
    }

    /**
     * Used in argTypes for an argument of unknown type; matchesSignature accepts it against any
     * parameter type.
     */
    public static final class NullMarker {
    }
}
