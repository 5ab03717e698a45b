package org.bukkit;

/**
 * Stands in for the Bukkit API: the materials that are used.
 */
public enum Material {
	AIR, ICE, SNOW_BLOCK, STONE
}
