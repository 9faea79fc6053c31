// Stand-in for a Bukkit server, written for this project (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Bukkit server, not a real one: it loads and enables the plugin that plugin.yml on
 * the classpath names, then plays players from console lines (join, world, quit, chat, cmd, tab,
 * stop; any other line is a console command). Messages and changes in who sees whom are printed.
 */
public class Server {

    /*  --------------------------------------------------------------------------------------------  */

    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender("console");

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();

    private JavaPlugin plugin;

    /*  --------------------------------------------------------------------------------------------  */

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load();

        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        for(String line = reader.readLine(); line != null && !line.trim().equals("stop"); line = reader.readLine()) {
            try {
                server.run(line);
            } catch (RuntimeException exception) {
                exception.printStackTrace();
            }
        }

        server.stop();
        System.exit(0);
    }

    public JavaPlugin load() throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        description.getCommands().forEach((name, values) -> commands.put(name, new PluginCommand(name, (String) values.get("usage"))));

        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        plugin.setEnabled(true);
        return plugin;
    }

    public void stop() {
        pluginManager.disablePlugin(plugin);
    }

    /**
     * Plays one console line, such as "join Alice lobby" or "cmd Alice /fb about".
     */
    public void run(String line) {
        String[] words = line.split(" ", 3);
        Player player = players.get((words.length > 1) ? words[1] : "");

        if(player == null && List.of("world", "quit", "chat", "cmd", "tab").contains(words[0])) {
            System.out.println("No player online by that name");
            return;
        }

        switch (words[0]) {
            case "join" -> {
                player = new Player(words[1], getWorld(words[2]));
                players.put(player.getName(), player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }

            case "world" -> {
                World from = player.getWorld();
                player.setWorld(getWorld(words[2]));
                pluginManager.callEvent(new PlayerChangedWorldEvent(player, from));
            }

            case "quit" -> {
                pluginManager.callEvent(new PlayerQuitEvent(player));
                players.remove(player.getName());
            }

            case "chat" -> {
                // The event is called on the calling thread; Bukkit fires chat events from players
                // asynchronously.
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, words[2], new LinkedHashSet<>(players.values()));
                pluginManager.callEvent(event);

                String text = "<" + player.getName() + "> " + event.getMessage();
                console.sendMessage(text);
                event.getRecipients().forEach(recipient -> recipient.sendMessage(text));
            }

            case "cmd" -> {
                PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, words[2]);
                pluginManager.callEvent(event);
                // Dispatches the line as typed; Bukkit dispatches the event's message, so a
                // listener's change to it alters the command there but not here.
                if(!event.isCancelled()) dispatchCommand(player, words[2].substring(1));
            }

            case "tab" -> System.out.println(tabComplete(player, words[2].substring(1)));

            default -> dispatchCommand(console, line);
        }
    }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());

        if(command == null) sender.sendMessage("Unknown command");
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * A trailing space starts an empty argument, as when Tab is pressed after it.
     */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase());
        return (command == null) ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /*  --------------------------------------------------------------------------------------------  */

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public Player getPlayer(String name) {
        // Exact, case-sensitive lookup; Bukkit's getPlayer also matches a name case-insensitively
        // and by prefix.
        return players.get(name);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * One World object per name, created when first named.
     */
    public World getWorld(String name) {
        // Bukkit returns null for a world that is not loaded.
        return worlds.computeIfAbsent(name, World::new);
    }

}
