/*
 * JUnit makes a new instance for each test method, so each test gets its own Server; emptying the
 * folder first makes enabling write the default files afresh, which the tests read and compare
 * against.
 */
package de.galnero.fakebungee;

import de.galnero.fakebungee.plugin.FakeBungee;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Enables the plugin on the stand-in server in an empty plugins folder before each test, and
 * disables it after.
 */
public abstract class ServerTest {

    protected static final Path CONFIG = Path.of("plugins/FakeBungee/config.yml"), MESSAGES = Path.of("plugins/FakeBungee/messages.yml");

    protected final Server server = new Server();
    protected FakeBungee plugin;

    @BeforeEach
    void enable() throws Exception {
        // listFiles gives null before the folder exists, and File.delete leaves any non-empty
        // subfolder in place.
        File[] files = new File("plugins/FakeBungee").listFiles();
        if(files != null) for(File file : files) file.delete();

        plugin = (FakeBungee) server.load();
    }

    @AfterEach
    void disable() {
        server.stop();
    }

    /**
     * Replaces every match: edit(CONFIG, "true", "false") turns off both settings at once.
     */
    protected static void edit(Path file, String text, String replacement) throws IOException {
        Files.writeString(file, Files.readString(file).replace(text, replacement));
    }

    protected List<String> messages(String player) {
        return server.getPlayer(player).getMessages();
    }

    /**
     * Throws if the console has received nothing yet.
     */
    protected String lastConsoleMessage() {
        List<String> messages = server.getConsoleSender().getMessages();
        return messages.get(messages.size() - 1);
    }

}
