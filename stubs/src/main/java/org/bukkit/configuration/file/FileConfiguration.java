// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;

/** Values and defaults as nested sections, addressed by dotted paths such as "JumpPads.Pad.Height". */
public abstract class FileConfiguration {
    protected Map<Object, Object> values = new LinkedHashMap<>();
    private final Map<Object, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    protected abstract String saveToString();

    protected abstract void loadFromString(String contents) throws InvalidConfigurationException;

    public FileConfigurationOptions options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        put(defaults, path, value);
    }

    /**
     * In this stub a null value is stored as a key holding null, so save writes it out; Bukkit's
     * set with null removes the key instead.
     */
    public void set(String path, Object value) {
        put(values, path, value);
    }

    /** The value set at the path, else its default, else null. */
    public Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value != null ? value.toString() : null;
    }

    public int getInt(String path) {
        Object value = get(path);
        // In this stub a set value that is not a number gives 0, whereas Bukkit's getInt falls
        // back to the default's number.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        // In this stub a set value that is not a Boolean gives false, whereas Bukkit's getBoolean
        // falls back to the default's value.
        return Boolean.TRUE.equals(get(path));
    }

    /** Writes the header as comment lines, then the values; with copyDefaults, every default not set yet too. */
    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            merge(defaults, values);
        }
        StringBuilder text = new StringBuilder();
        if (options.header != null) {
            for (String line : options.header.split("\n")) {
                text.append("# ").append(line).append("\n");
            }
            text.append("\n");
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), text.append(saveToString()).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Replaces the values with those of the file; the defaults stay. */
    public void load(File file) throws IOException, InvalidConfigurationException {
        loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static Object find(Map<Object, Object> section, String path) {
        Object node = section;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<Object, Object> section, String path, Object value) {
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                section.put(keys[i], child = new LinkedHashMap<>());
            }
            section = (Map<Object, Object>) child;
        }
        section.put(keys[keys.length - 1], value);
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<?, ?> from, Map<Object, Object> into) {
        for (Map.Entry<?, ?> entry : from.entrySet()) {
            Object current = into.get(entry.getKey());
            if (entry.getValue() instanceof Map) {
                if (current == null) {
                    into.put(entry.getKey(), current = new LinkedHashMap<>());
                }
                if (current instanceof Map) {
                    merge((Map<?, ?>) entry.getValue(), (Map<Object, Object>) current);
                }
            } else if (current == null) {
                into.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
