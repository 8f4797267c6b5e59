// Stand-in for Forge 14.23.5 (see README): the first lifecycle step of a mod.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
