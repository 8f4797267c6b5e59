// Stand-in for Forge 14.23.5 (see README): the lifecycle step after every registry is filled.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
