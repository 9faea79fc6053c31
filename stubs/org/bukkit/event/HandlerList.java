// Stand-in for the Bukkit server API, written for this project (see README.md).
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's HandlerList: the handlers registered for one event class, called in the
 * order they were registered.
 */
public class HandlerList {

    /*  --------------------------------------------------------------------------------------------  */

    private static final List<HandlerList> HANDLER_LISTS = new ArrayList<>();

    private final List<Handler> handlers = new ArrayList<>();

    private record Handler(Plugin plugin, Listener listener, Method method) {}

    /*  --------------------------------------------------------------------------------------------  */

    public HandlerList() {
        HANDLER_LISTS.add(this);
    }

    /*  --------------------------------------------------------------------------------------------  */

    public void register(Plugin plugin, Listener listener, Method method) {
        handlers.add(new Handler(plugin, listener, method));
    }

    public void call(Event event) {
        for(Handler handler : new ArrayList<>(handlers)) {
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (ReflectiveOperationException exception) {
                // Bukkit logs a failing handler and still calls the rest; here the first failure
                // ends the call.
                throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), exception);
            }
        }
    }

    /**
     * Removes the plugin's handlers from every handler list.
     */
    public static void unregisterAll(Plugin plugin) {
        HANDLER_LISTS.forEach(handlerList -> handlerList.handlers.removeIf(handler -> handler.plugin() == plugin));
    }

}
