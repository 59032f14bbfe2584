// Stand-in for Forge's server stopped event.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.*;

public class ServerStoppedEvent extends Event {
}
