// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YamlConfiguration: a YAML file read and written through SnakeYAML, where a
 * dotted path such as "message.world.enter" names a value in nested sections.
 */
public class YamlConfiguration {

    /*  --------------------------------------------------------------------------------------------  */

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    /*  --------------------------------------------------------------------------------------------  */

    /**
     * A missing or unreadable file gives an empty configuration.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();

        try(Reader reader = Files.newBufferedReader(file.toPath())) {
            // Malformed YAML makes SnakeYAML throw out of this method; Bukkit logs such a file and
            // returns an empty configuration.
            Map<String, Object> values = new Yaml().load(reader);
            if(values != null) configuration.root.putAll(values);
        } catch (IOException ignored) {
        }

        return configuration;
    }

    public void save(File file) throws IOException {
        if(options.copyDefaults) defaults.forEach((path, value) -> {
            if(!isSet(path)) set(path, value);
        });

        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String header = (options.header == null) ? "" : "# " + options.header.replace("\n", "\n# ") + "\n";

        Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
        Files.writeString(file.toPath(), header + new Yaml(dumperOptions).dump(root));
    }

    /*  --------------------------------------------------------------------------------------------  */

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> section = root;
        String[] keys = path.split("\\.");

        for(int i = 0; i < keys.length - 1; i++) {
            if(!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<>());
            section = (Map<String, Object>) section.get(keys[i]);
        }

        section.put(keys[keys.length - 1], value);
    }

    public boolean isSet(String path) {
        return find(path) != null;
    }

    /**
     * The value in the file, or else the default added for that path.
     */
    public Object get(String path) {
        Object value = find(path);
        return (value != null) ? value : defaults.get(path);
    }

    private Object find(String path) {
        Object value = root;
        for(String key : path.split("\\.")) value = (value instanceof Map<?, ?> section) ? section.get(key) : null;
        return value;
    }

    public boolean getBoolean(String path, boolean defaultValue) {
        return (get(path) instanceof Boolean value) ? value : defaultValue;
    }

    public String getString(String path) {
        Object value = get(path);
        return (value != null) ? value.toString() : null;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public YamlConfigurationOptions options() {
        return options;
    }

}
