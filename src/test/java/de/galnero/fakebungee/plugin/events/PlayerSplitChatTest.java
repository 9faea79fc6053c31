/*
 * Alice's line reaches Bob in her world and the console, which the server writes to before the
 * recipients, but not Carol in another world.
 */
package de.galnero.fakebungee.plugin.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.galnero.fakebungee.ServerTest;

import java.util.List;

import org.junit.jupiter.api.Test;

class PlayerSplitChatTest extends ServerTest {

    @Test
    void chatReachesOnlyTheSendersWorldAndTheConsole() {
        server.run("join Alice lobby");
        server.run("join Bob lobby");
        server.run("join Carol pvp");
        server.run("chat Alice hi there");

        // Index 0 holds Bob's enter text.
        assertEquals("<Alice> hi there", messages("Bob").get(1));
        assertEquals(List.of("§aCarol entered the world §2pvp!"), messages("Carol"));
        assertEquals("<Alice> hi there", lastConsoleMessage());
    }

}
