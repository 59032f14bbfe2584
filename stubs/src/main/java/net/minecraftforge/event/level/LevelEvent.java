// Stand-in for Forge's level events.
package net.minecraftforge.event.level;

import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class LevelEvent extends Event {
    private final Level level;

    public LevelEvent(Level level) { this.level = level; }

    /**
     * Forge's getLevel returns a LevelAccessor, not a Level.
     */
    public Level getLevel() { return level; }

    public static class Save extends LevelEvent {
        public Save(Level level) { super(level); }
    }
}
