/*
 * Checks command interception: /BungeeCord in mixed case gets the faked version line, /glist is
 * refused even with arguments, and /fb, not intercepted, reaches the plugin's own command.
 */
package de.galnero.fakebungee.plugin.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.galnero.fakebungee.ServerTest;

import java.util.List;

import org.junit.jupiter.api.Test;

class PlayerFakeCommandTest extends ServerTest {

    @Test
    void bungeeCommandsGetTheFakeVersionAndListedCommandsAreRefused() {
        server.run("join Alice lobby");
        server.run("cmd Alice /BungeeCord");
        server.run("cmd Alice /glist all");
        // "foo" is no subcommand, so the usage line answers.
        server.run("cmd Alice /fb foo");

        assertEquals(List.of(
                "§aAlice entered the world §2lobby!",
                "§9This server is running BungeeCord version git:Waterfall-Bootstrap:1.18-R0.1-SNAPSHOT:ba3bbcc:483 by md_5",
                "§cYou do not have permission to execute this command!",
                "§7Usage§8: §e/fb <about|reload|reset>"), messages("Alice"));
    }

}
