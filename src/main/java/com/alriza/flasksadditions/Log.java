/*
 * One static log4j logger named "Flasks Additions"; the private constructor blocks instances.
 */
package com.alriza.flasksadditions;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's shared logger.
 */
public final class Log {

    public static final Logger LOGGER = LogManager.getLogger("Flasks Additions");

    private Log() {}
}
