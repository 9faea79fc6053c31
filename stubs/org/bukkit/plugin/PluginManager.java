// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.plugin;

import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's PluginManager: registers a listener's @EventHandler methods in the
 * HandlerList of the event each takes, calls events, and disables plugins.
 */
public class PluginManager {

    public void registerEvents(Listener listener, Plugin plugin) {
        // Public methods only; Bukkit also registers private declared handlers.
        for(Method method : listener.getClass().getMethods()) {
            if(!method.isAnnotationPresent(EventHandler.class)) continue;

            try {
                method.setAccessible(true);
                ((HandlerList) method.getParameterTypes()[0].getMethod("getHandlerList").invoke(null)).register(plugin, listener, method);
            } catch (ReflectiveOperationException exception) {
                throw new IllegalArgumentException("No handler list for " + method, exception);
            }
        }
    }

    public void callEvent(Event event) {
        event.getHandlers().call(event);
    }

    public void disablePlugin(Plugin plugin) {
        HandlerList.unregisterAll(plugin);
        ((JavaPlugin) plugin).setEnabled(false);
    }

}
