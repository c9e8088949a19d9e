/*
 * Reads Android system properties through reflection, because android.os.SystemProperties isn't
 * part of the public API. The class and its get(String) method are looked up once when the class
 * loads; if either can't be found, both public getters fall back to an empty string or the
 * supplied default. Values are trimmed before they are returned.
 */
package com.torvetec.visitors.utils.permission;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemProperties {
	/**
	 * Null when the class or method isn't available; both getters check this before invoking.
	 */
	private static final Method getStringProperty = getMethod(getClass("android.os.SystemProperties"));

	/**
	 * Tries Class.forName first and then the system class loader, returning null if both fail.
	 */
	private static Class<?> getClass(String name) {
		try {
			Class<?> localClass = Class.forName(name);
			if (localClass == null) {
				throw new ClassNotFoundException();
			}
			return localClass;
		} catch (ClassNotFoundException ignored) {
			try {
				return ClassLoader.getSystemClassLoader().loadClass(name);
			} catch (ClassNotFoundException ignored1) {
				return null;
			}
		}
	}

	private static Method getMethod(Class<?> clazz) {
		if (clazz == null) {
			return null;
		}
		try {
			return clazz.getMethod("get", String.class);
		} catch (Exception ignored) {
		}
		return null;
	}

	/**
	 * Returns the trimmed value, or "" when the value is null or the call throws.
	 */
	public static String get(String key) {
		if (getStringProperty != null) {
			try {
				Object ret = getStringProperty.invoke(null, key);
				if (ret == null) {
					return "";
				}
				return trimToEmpty(ret.toString());
			} catch (Exception ignored) {
			}
		}
		return "";
	}

	/**
	 * Blank values fall back to def: "  " trims to "", becomes null and so yields def.
	 */
	public static String get(String key, String def) {
		if (getStringProperty != null) {
			try {
				return defaultString(trimToNull((String) getStringProperty.invoke(null, new Object[] { key })), def);
			} catch (Exception ignored) {
			}
		}
		return def;
	}

	private static String trimToNull(String paramString) {
		String str = trim(paramString);
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		return str;
	}

	private static String trimToEmpty(String paramString) {
		return paramString == null ? "" : paramString.trim();
	}

	private static String trim(String paramString) {
		return paramString == null ? null : paramString.trim();
	}

	private static String defaultString(String paramString1, String paramString2) {
		return paramString1 == null ? paramString2 : paramString1;
	}
}
