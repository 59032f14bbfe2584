// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.*;
import net.jodah.typetools.*;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        var type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Can't tell the event type of " + listener);
        listeners.add(event -> {
            if (type.isInstance(event)) listener.accept((T) event);
        });
    }

    public <T extends Event> T post(T event) {
        List.copyOf(listeners).forEach(listener -> listener.accept(event));
        return event;
    }
}
