// Stand-in for B4A's JavaObject: a method of the wrapped object called by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	private static Class<?> boxed(Class<?> c) {
		if (!c.isPrimitive()) return c;
		if (c == int.class) return Integer.class;
		if (c == long.class) return Long.class;
		if (c == float.class) return Float.class;
		if (c == double.class) return Double.class;
		return Boolean.class;
	}

	/** Calls the first public method of that name whose parameters take the arguments. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		search:
		for (Method m : getObject().getClass().getMethods()) {
			if (!m.getName().equals(name) || m.getParameterTypes().length != a.length)
				continue;
			for (int i = 0; i < a.length; i++)
				if (a[i] != null && !boxed(m.getParameterTypes()[i]).isInstance(a[i]))
					continue search;
			return m.invoke(getObject(), a);
		}
		throw new NoSuchMethodException(name);
	}
}
