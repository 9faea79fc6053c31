// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's PluginDescriptionFile: the values of a plugin's plugin.yml.
 */
public class PluginDescriptionFile {

    private final Map<String, Object> values;

    public PluginDescriptionFile(InputStream stream) {
        values = new Yaml().load(stream);
    }

    /**
     * Missing keys give null; Bukkit rejects such files.
     */
    public String getName() {
        return (String) values.get("name");
    }

    public String getVersion() {
        return (String) values.get("version");
    }

    public String getMain() {
        return (String) values.get("main");
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) values.get("commands");
    }

}
