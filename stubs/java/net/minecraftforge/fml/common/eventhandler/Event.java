// Stand-in for Forge 14.23.5 (see README): the base of the events on the bus.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
