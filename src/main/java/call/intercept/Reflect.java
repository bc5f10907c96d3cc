package call.intercept;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Reflect {
	/** the findDeclaredFiled(fieldName) use to take the field. */
	public static Class<?> targetClass;
	
	/**
	 * Uses getDeclaredField on the runtime class, so superclass fields are not found.
	 */
	public static final int getIntField(Object objOwn,String fieldName, int defaultValue) {
		
		loadClass(objOwn.getClass().getName());

		Field field = findDeclaredField(fieldName);

		int res = defaultValue;
		
		if (field != null) {
			try {
				res = field.getInt(objOwn);
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			}
		}
		return res;
		
	}
	
	/**
	 * Reads from whatever class loadClass set last. Call loadClass first.
	 */
	public static final int getStaticIntField(
			String fieldName, int defaultValue) {
		int res = defaultValue;
		
		Field field = findDeclaredField(fieldName);
		if (field != null) {
			try {
				res = field.getInt(null);
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			}
		}

		return res;
	}
	
	/**
	 * @param obj： object from which to get the filed value
	 * @param name: 变量名字
	 * @return 反射获得的变量值
	 * @throws IllegalAccessException
	 * @throws NoSuchFieldException
	 */
	public static Object getPublicField(Object obj, String name) throws IllegalAccessException, NoSuchFieldException {
		// getField finds only public fields, including inherited ones.
		Class clazz = obj.getClass();
		Field field = clazz.getField(name);
		Object object = field.get(obj);
		return object;
	}
	
	/**
	 * Integer and Boolean arguments are matched as int and boolean. Other wrappers keep their
	 * boxed type. A null argument throws NullPointerException.
	 */
	public static Object invokeMethod(Object object, String methodName, Object[] args) throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
		Class clazz = object.getClass();

		Class[] argClass = new Class[args.length];
		for (int i = 0; i < args.length; i++) {
			argClass[i] = args[i].getClass();
			if (argClass[i] == Integer.class) {
				argClass[i] = int.class;
			} else if (argClass[i] == Boolean.class) {
				argClass[i] = boolean.class;
			}
		}
		Method method = clazz.getMethod(methodName, argClass);
		Object obj = method.invoke(object, args);
		return obj;
	}

	public static Object getStaticField(String className, String fieldName) {
		Object result = null;
		loadClass(className);
		Field field = findDeclaredField(fieldName);
		if (field != null) {
			try {
				result = field.get(null);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * Argument types are the exact runtime classes with no primitive mapping, so a constructor
	 * taking int will not match an Integer.
	 */
	public static Object newInstance(String className, Object[] args) 
			throws ClassNotFoundException,IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
		Class clazz = Class.forName(className);
		Class[] argsClass = new Class[args.length];
		for (int i = 0, j = args.length; i < j; i++) {
			argsClass[i] = args[i].getClass();
		}
		Constructor constructor = clazz.getConstructor(argsClass);
		return constructor.newInstance(args);
	}

	/**
	 * 按名称加载 Class，供 findDeclaredField 使用
	 * @param name Class 名称
	 * @return 是否成功取得了 Class 对象
	 */
	public static final boolean loadClass(String name) {

		Class cl = null;
		try {
			cl = Class.forName(name);
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}

		// Set even on failure. A later findDeclaredField then calls getDeclaredField on null, and
		// that NullPointerException is not caught.
		targetClass = cl;
		return targetClass != null;
	}

	private static final Field findDeclaredField(String fieldName) {

		Field field = null;
		try {
			field = targetClass.getDeclaredField(fieldName);
			// Lets private fields be read.
			field.setAccessible(true);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return field;
	}
}
