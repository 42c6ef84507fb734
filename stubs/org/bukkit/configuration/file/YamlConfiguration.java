// Stand-in for the server's Bukkit API: a YAML file read with SnakeYAML, looked up by its top-level keys.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<Object, Object> values = new HashMap<Object, Object>();

	/** Reads the file; a missing or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			// Bad YAML throws here, whereas Bukkit logs it and returns an empty configuration.
			Map<Object, Object> loaded = new Yaml().load(in);
			if (loaded != null) {
				config.values.putAll(loaded);
			}
		} catch (IOException e) {
			System.err.println("Cannot load " + file + ": " + e);
		}
		return config;
	}

	/** The value as text, a number too, or null when the key is absent. */
	public String getString(String key) {
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}

	/** A number's int value, else 0. */
	public int getInt(String key) {
		Object value = values.get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
