// Stand-in for the Reflection library: fields and methods reached by name, with B4A's type names
// ("java.lang.int", "[J", ...).
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	/**
	 * Only the names java.lang.int and java.lang.float become primitive types here, and any other
	 * primitive name such as java.lang.boolean goes to Class.forName and throws, unlike the
	 * Reflection library, which accepts every primitive name.
	 */
	private static Class<?> type(String name) throws ClassNotFoundException {
		switch (name) {
			case "java.lang.int": return int.class;
			case "java.lang.float": return float.class;
			default: return Class.forName(name);
		}
	}

	private static Object parse(String value, Class<?> t) {
		if (t == int.class) return (int) Double.parseDouble(value);
		if (t == float.class) return Float.parseFloat(value);
		return value;
	}

	private static Method method(Class<?> c, String name, Class<?>[] types) throws NoSuchMethodException {
		Method m = c.getMethod(name, types);
		m.setAccessible(true);
		return m;
	}

	public Context GetContext(BA ba) {
		return ba.context;
	}

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}

	public Object RunMethod(String name) throws Exception {
		return method(Target.getClass(), name, new Class<?>[0]).invoke(Target);
	}

	public Object RunMethod2(String name, String arg, String type) throws Exception {
		Class<?> t = type(type);
		return method(Target.getClass(), name, new Class<?>[] {t}).invoke(Target, parse(arg, t));
	}

	public Object RunMethod4(String name, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			t[i] = type(types[i]);
		return method(Target.getClass(), name, t).invoke(Target, args);
	}

	public Object RunStaticMethod(String className, String name, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < t.length; i++)
			t[i] = type(types[i]);
		return method(Class.forName(className), name, t).invoke(null, args);
	}
}
