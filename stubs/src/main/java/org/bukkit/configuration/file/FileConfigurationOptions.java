// Stand-in for the Bukkit 1.8 API, written from the calls of JumpPads: only the members it calls.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    String header;
    boolean copyDefaults;

    public FileConfigurationOptions header(String value) {
        header = value;
        return this;
    }

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
