/*
 * Drives the /fb subcommands from a player and the console: about prints the plugin.yml version,
 * reload rereads edited or deleted files, reset writes the defaults back and applies them, and tab
 * completion offers subcommands for the first argument only.
 */
package de.galnero.fakebungee.plugin.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.galnero.fakebungee.ServerTest;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class AdminCommandTest extends ServerTest {

    @Test
    void aboutShowsTheVersionFromPluginYml() {
        server.run("join Alice lobby");
        server.run("cmd Alice /fakebungee about");
        // Upper case still works, so the subcommand is matched without regard to case.
        server.run("fb ABOUT");

        String about = "§7FakeBungee §8[§av" + plugin.getDescription().getVersion() + "§8]§7 developed by";
        // Index 1, since index 0 is Alice's own enter text.
        assertTrue(messages("Alice").get(1).startsWith(about));
        assertTrue(lastConsoleMessage().startsWith(about));
        assertTrue(plugin.getDescription().getVersion().matches("\\d.*"));
    }

    @Test
    void reloadAppliesEditedFilesWithoutDoublingHandlers() throws Exception {
        edit(MESSAGES, "entered the world", "arrived in");
        edit(CONFIG, "- server", "- hub");
        // Reload runs before the join, so the new text and command list must already be in use.
        server.run("fb reload");
        server.run("join Alice lobby");
        server.run("cmd Alice /hub");
        server.run("cmd Alice /server");

        assertEquals("§aSuccessfully reloaded all files!", lastConsoleMessage());
        // One enter text, not two, shows that reload did not register the listeners again; /hub is
        // now refused, and /server, no longer listed, reaches the server as an unknown command.
        assertEquals(List.of("§aAlice arrived in §2lobby!", "§cYou do not have permission to execute this command!", "Unknown command"), messages("Alice"));
    }

    @Test
    void reloadWritesTheDefaultsIntoDeletedFiles() throws Exception {
        String defaultMessages = Files.readString(MESSAGES), defaultConfig = Files.readString(CONFIG);
        Files.delete(MESSAGES);
        Files.delete(CONFIG);
        server.run("fb reload");
        server.run("join Alice lobby");

        assertEquals(defaultMessages, Files.readString(MESSAGES));
        assertEquals(defaultConfig, Files.readString(CONFIG));
        assertEquals(List.of("§aAlice entered the world §2lobby!"), messages("Alice"));
    }

    @Test
    void resetWritesAndUsesTheDefaults() throws Exception {
        String defaultMessages = Files.readString(MESSAGES), defaultConfig = Files.readString(CONFIG);
        edit(MESSAGES, "entered the world", "arrived in");
        edit(CONFIG, "true", "false");
        // Reload first puts the edited files into use, so the default text after reset shows that
        // reset also reloaded them.
        server.run("fb reload");
        server.run("fb reset");
        server.run("join Alice lobby");

        assertEquals(defaultMessages, Files.readString(MESSAGES));
        assertEquals(defaultConfig, Files.readString(CONFIG));
        assertEquals(List.of("§aAlice entered the world §2lobby!"), messages("Alice"));
    }

    @Test
    void tabCompletesTheFirstArgumentOnly() {
        server.run("join Alice lobby");

        assertEquals(List.of("reload", "reset"), server.tabComplete(server.getPlayer("Alice"), "fb R"));
        assertEquals(List.of("about"), server.tabComplete(server.getPlayer("Alice"), "fakebungee a"));
        // The trailing space makes a second, empty argument, so nothing is offered.
        assertEquals(List.of(), server.tabComplete(server.getPlayer("Alice"), "fb reload "));
    }

}
