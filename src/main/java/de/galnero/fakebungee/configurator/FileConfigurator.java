/*
 * Wraps one YAML file under a folder. The constructor creates the folder and the file if they are
 * absent, loads the file, and flags a fresh file so the caller can write defaults through set and
 * then save. Reads go through get, which serves values from a per-instance map. That map is filled
 * on the first read or on set, and get turns string values into chat text by expanding %new% and &
 * color codes. Keys are enum constants mapped to dotted YAML paths.
 */
package de.galnero.fakebungee.configurator;

import java.io.File;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class FileConfigurator {

    /*  --------------------------------------------------------------------------------------------  */

    private final Plugin plugin;
    /**
     * True only when the constructor found no file and tried to create one, whether or not the
     * creation succeeded; callers read it through useDefaultSettings.
     */
    private boolean defaultSettings = false;

    private File file;
    private YamlConfiguration configuration = new YamlConfiguration();
    private final String fileName;
    private final String filePath;
    /**
     * Holds raw values, not translated strings. A key is filled on its first get or on any set, so
     * later edits to the file are seen only by a new instance.
     */
    private final HashMap<SettingOption, Object> cachedValues;

    /*  --------------------------------------------------------------------------------------------  */

    public FileConfigurator(Plugin plugin, String fileName, String filePath) {
        this.plugin = plugin;
        this.fileName = fileName;
        this.filePath = filePath;

        cachedValues = new HashMap<>();

        try {
            // Creates the folder when it is missing or is not a directory. If mkdirs reports
            // false, the constructor returns early and leaves file null and configuration empty.
            if(!new File(filePath).exists() || !new File(filePath).isDirectory()) {
                boolean directoryCreation = new File(filePath).mkdirs();

                if(!directoryCreation) {
                    plugin.getLogger().warning("Directory couldn't be created!");
                    return;
                }
            }

            // The name gets ".yml" appended, so "config" becomes config.yml inside filePath.
            file = new File(filePath, fileName + ".yml");

            if(!file.exists()) {
                boolean fileCreation = file.createNewFile();

                plugin.getLogger().info("Default configuration file couldn't be found!");
                plugin.getLogger().info("Tried to create new default configuration file... State: " + ((fileCreation) ? "Successfully" : "Failed"));
                defaultSettings = true;
            }

            // For a just-created empty file this loads an empty configuration, so every get
            // returns null until defaults are set.
            configuration = YamlConfiguration.loadConfiguration(file);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /*  --------------------------------------------------------------------------------------------  */

    public void save() {
        try {
            configuration.save(file);
        } catch (Throwable throwable) {
            plugin.getLogger().warning("Could not save configuration file!");
            throwable.printStackTrace();
        }
    }

    /**
     * Writes to the loaded configuration and to the cache together; nothing reaches disk until
     * save is called.
     */
    public void set(SettingOption setting, Object value) {
        configuration.set(settingToValidString(setting), value);
        cachedValues.put(setting, value);
    }

    public Object get(SettingOption setting) {
        // A cached null counts as missing, so the configuration is asked again on the next call.
        Object object = (cachedValues.get(setting) == null) ? configuration.get(settingToValidString(setting)) : cachedValues.get(setting);
        cachedValues.putIfAbsent(setting, object);

        if(object instanceof String) {
            return replaceStringInformation((String) object);
        }

        return object;
    }

    public String replaceStringInformation(String text) {
        // Newline replacement runs before color translation; "&aHi%new%there" becomes the
        // color-coded "Hi", a line break, then "there".
        return ChatColor.translateAlternateColorCodes('&', text.replace("%new%", "\n"));
    }

    protected String settingToValidString(SettingOption setting) {
        // MESSAGE_WORLD_ENTER becomes "message.world.enter", a nested path in the YAML, and
        // SETTING_COMMANDS becomes "setting.commands".
        return setting.toString().toLowerCase().replace("_", ".");
    }

    /*  --------------------------------------------------------------------------------------------  */

    public File getFile() {
        return file;
    }

    public String getName() {
        return fileName;
    }

    public String getPath() {
        return filePath;
    }

    public boolean useDefaultSettings() {
        return defaultSettings;
    }

    /*  --------------------------------------------------------------------------------------------  */
}
