/*
 * Follows players through join, world change and quit: each move sends enter and leave texts only
 * to players in the worlds concerned and hides players of different worlds from each other in both
 * directions. Further tests turn the texts off through the config, check their colour codes and
 * placeholders, and let another plugin's listener replace them.
 */
package de.galnero.fakebungee.plugin.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.galnero.fakebungee.ServerTest;
import de.galnero.fakebungee.listener.PlayerEnterWorldEvent;
import de.galnero.fakebungee.listener.PlayerLeaveWorldEvent;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;

class PlayerUpdateWorldTest extends ServerTest {

    @Test
    void joinTellsTheWorldAndHidesTheJoinerFromOtherWorlds() {
        server.run("join Alice lobby");
        server.run("join Bob lobby");
        server.run("join Carol pvp");
        Player alice = server.getPlayer("Alice"), bob = server.getPlayer("Bob"), carol = server.getPlayer("Carol");

        // Carol's enter text reaches neither lobby player, and Carol receives only her own.
        assertEquals(List.of("§aAlice entered the world §2lobby!", "§aBob entered the world §2lobby!"), alice.getMessages());
        assertEquals(List.of("§aCarol entered the world §2pvp!"), carol.getMessages());
        assertTrue(alice.canSee(bob));
        assertFalse(alice.canSee(carol));
        assertFalse(bob.canSee(carol));
        assertFalse(carol.canSee(alice));
    }

    @Test
    void quitTellsOnlyTheWorldLeft() {
        server.run("join Alice lobby");
        server.run("join Bob lobby");
        server.run("join Carol pvp");
        Player bob = server.getPlayer("Bob");
        // The quit event runs while Alice is still listed; the server removes her afterwards.
        server.run("quit Alice");

        assertEquals("§cAlice left the world §4lobby!", bob.getMessages().get(1));
        // Carol, in another world, keeps only her own enter text.
        assertEquals(1, messages("Carol").size());
        assertEquals(null, server.getPlayer("Alice"));
    }

    @Test
    void worldChangeTellsBothWorldsAndVisibilityFollows() {
        server.run("join Alice lobby");
        server.run("join Bob lobby");
        server.run("join Carol pvp");
        server.run("world Bob pvp");
        Player alice = server.getPlayer("Alice"), bob = server.getPlayer("Bob"), carol = server.getPlayer("Carol");

        // Alice's messages are her enter, Bob's enter, then Bob's leave at index 2.
        assertEquals("§cBob left the world §4lobby!", alice.getMessages().get(2));
        assertEquals("§aBob entered the world §2pvp!", carol.getMessages().get(1));
        assertFalse(alice.canSee(bob));
        assertTrue(carol.canSee(bob));
        assertTrue(bob.canSee(carol));
        assertFalse(bob.canSee(alice));

        // Moving back undoes the hiding in both directions.
        server.run("world Bob lobby");
        assertTrue(alice.canSee(bob));
        assertFalse(carol.canSee(bob));
        assertTrue(bob.canSee(alice));
        assertFalse(bob.canSee(carol));
    }

    @Test
    void settingsSilenceEnterAndLeaveTexts() throws Exception {
        // Every "true" becomes "false", turning off both the enter and the leave text.
        edit(CONFIG, "true", "false");
        server.run("fb reload");
        server.run("join Alice lobby");
        server.run("join Bob lobby");
        Player alice = server.getPlayer("Alice");
        server.run("world Bob pvp");
        server.run("quit Alice");

        assertEquals(List.of(), alice.getMessages());
        assertEquals(List.of(), messages("Bob"));
        // Hiding still follows the world change, so the settings silence only the texts.
        assertFalse(alice.canSee(server.getPlayer("Bob")));
    }

    @Test
    void textsTranslateColoursLineBreaksAndPlaceholders() throws Exception {
        edit(MESSAGES, "&a%player% entered the world &2%world%!", "&l%player%%new%&r%world%");
        server.run("fb reload");
        server.run("join Alice lobby");

        // &l and &r become §l and §r, %new% becomes a line break and the placeholders are filled,
        // giving "§lAlice\n§rlobby".
        assertEquals(List.of("§lAlice\n§rlobby"), messages("Alice"));
    }

    @Test
    void otherPluginsCanChangeTheTextsBeforeTheyAreSent() {
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onEnter(PlayerEnterWorldEvent event) {
                // Placeholders in a listener's text are still filled, giving "Welcome Alice to
                // lobby".
                event.setPlayerEnterWorldMessage("Welcome %player% to %world%");
            }

            @EventHandler
            public void onLeave(PlayerLeaveWorldEvent event) {
                event.setPlayerLeaveWorldMessage("Bye " + event.getPlayer().getName());
            }
        }, plugin);
        server.run("join Alice lobby");
        server.run("join Bob lobby");
        server.run("world Bob pvp");

        // Alice gets Bob's leave text as he leaves lobby, but not his enter text for pvp.
        assertEquals(List.of("Welcome Alice to lobby", "Welcome Bob to lobby", "Bye Bob"), messages("Alice"));
    }

}
