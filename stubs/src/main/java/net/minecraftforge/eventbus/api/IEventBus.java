// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.*;
import net.jodah.typetools.*;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Consumer<T> listener) {
        var type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        listeners.add(event -> {
            if (type.isInstance(event)) listener.accept((T) event);
        });
    }

    /**
     * Forge's post returns whether the event was cancelled, but this one returns the event itself.
     */
    public <T extends Event> T post(T event) {
        List.copyOf(listeners).forEach(listener -> listener.accept(event));
        return event;
    }
}
