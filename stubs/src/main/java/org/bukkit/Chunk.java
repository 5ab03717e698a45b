package org.bukkit;

/**
 * Stands in for the Bukkit API.
 */
public interface Chunk {

	int getX();

	int getZ();
}
