package net.obnerel.application.resource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.ExtendedProperties;

/**
 * Named configurations: "x" is the classpath resource "x.properties", read once.
 */
public class Configuration {
	private static final Map configs = new HashMap();

	/** @return the keys under prefix, without it, or null. */
	public static Map subset(String name, String prefix) {
		return get(name).subset(prefix);
	}

	public static Object getProperty(String name, String key) {
		return get(name).getProperty(key);
	}

	private static synchronized ExtendedProperties get(String name) {
		ExtendedProperties props = (ExtendedProperties)configs.get(name);
		if (props == null) {
			props = new ExtendedProperties();
			try {
				props.load(Configuration.class.getResourceAsStream("/" + name + ".properties"));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			configs.put(name, props);
		}
		return props;
	}
}
