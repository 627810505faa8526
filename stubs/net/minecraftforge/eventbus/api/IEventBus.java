// Stand-in for Forge's IEventBus: every event posted goes to every listener.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add((Consumer<Event>) listener);
    }

    public void post(Event event) {
        listeners.forEach(listener -> listener.accept(event));
    }
}
