/*
 * Checks what enabling leaves behind: default config and messages files, the two admin command
 * names answering with their usage, and edited files that a second load must not overwrite; then
 * that disabling silences the plugin.
 */
package de.galnero.fakebungee.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.galnero.fakebungee.ServerTest;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class FakeBungeeTest extends ServerTest {

    @Test
    void enableWritesDefaultFilesRegistersCommandsAndKeepsEditedFiles() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("setting:\n  world:\n    sendentermessage: true\n    sendleavemessage: true\n  commands:\n  - server\n"));
        assertTrue(Files.readString(MESSAGES).contains("message:\n  world:\n    enter: '&a%player% entered the world &2%world%!'\n"));

        server.run("fb");
        // The label is the name as typed, so each usage line names /fb or /fakebungee, and an
        // unknown subcommand answers like none.
        server.run("fakebungee foo");
        assertEquals(List.of("§7Usage§8: §e/fb <about|reload|reset>", "§7Usage§8: §e/fakebungee <about|reload|reset>"), server.getConsoleSender().getMessages());

        edit(MESSAGES, "entered the world", "arrived in");
        String edited = Files.readString(MESSAGES);
        // A second server on the same folder, whose load and stop must leave the edited
        // messages.yml as it was.
        Server restarted = new Server();
        restarted.load();
        restarted.stop();
        assertEquals(edited, Files.readString(MESSAGES));
    }

    @Test
    void disablePluginStopsItsListeners() {
        server.run("join Alice lobby");
        plugin.disablePlugin();

        assertFalse(plugin.isEnabled());
        server.run("join Bob lobby");
        server.run("cmd Alice /bungee");
        // Bob's enter text is missing and /bungee falls through as an unknown command, as the
        // plugin no longer handles either.
        assertEquals(List.of("§aAlice entered the world §2lobby!", "Unknown command"), messages("Alice"));
    }

}
