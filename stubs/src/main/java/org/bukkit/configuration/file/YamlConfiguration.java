// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
    /** The file's configuration; empty for a missing file, and for one that can't be read, after its error is printed. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.exists()) {
                config.load(file);
            }
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
        return config;
    }

    @Override
    protected String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(values);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void loadFromString(String contents) throws InvalidConfigurationException {
        Object root;
        try {
            root = new Yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
        if (root != null && !(root instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a map.");
        }
        values = root == null ? new LinkedHashMap<>() : (Map<Object, Object>) root;
    }
}
