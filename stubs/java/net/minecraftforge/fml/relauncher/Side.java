// Stand-in for Forge 14.23.5 (see README): the two sides of the game.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT,
    SERVER
}
