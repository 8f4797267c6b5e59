/*
 * Constants fed to the @Mod annotation for id, name and version.
 */
package com.alriza.flasksadditions;

public class Tags {
    public static final String MOD_ID = "flasksadditions";
    public static final String MOD_NAME = "Flasks Additions";
    public static final String VERSION = "1.0.0";

    private Tags() {}
}
