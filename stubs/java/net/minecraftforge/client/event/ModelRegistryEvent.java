// Stand-in for Forge 14.23.5 (see README): the client's call to map items to models.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
