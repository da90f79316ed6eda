// Stand-in for the server API: a YAML file's values over defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    public FileConfiguration(File file, InputStream defaults) throws IOException {
        values = read(file.exists() ? Files.newInputStream(file.toPath()) : null);
        this.defaults = read(defaults);
    }

    private static Map<String, Object> read(InputStream in) throws IOException {
        if (in == null) return new LinkedHashMap<>();
        try (InputStream yaml = in) {
            return new Yaml().load(yaml);
        }
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public String getString(String path) {
        Object value = find(values, path);
        if (value == null) value = find(defaults, path);
        return value == null ? null : value.toString();
    }

    private static Object find(Object section, String path) {
        for (String key : path.split("\\.")) {
            if (!(section instanceof Map)) return null;
            section = ((Map<?, ?>) section).get(key);
        }
        return section;
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults) copyDefaults(values, defaults);
        file.getParentFile().mkdirs();
        DumperOptions block = new DumperOptions();
        block.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.write(file.toPath(), new Yaml(block).dump(values).getBytes("UTF-8"));
    }

    private static void copyDefaults(Map<String, Object> values, Map<String, Object> defaults) {
        defaults.forEach((key, value) -> {
            Object had = values.putIfAbsent(key, value);
            if (had instanceof Map && value instanceof Map) copyDefaults((Map<String, Object>) had, (Map<String, Object>) value);
        });
    }
}
