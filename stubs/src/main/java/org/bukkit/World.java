package org.bukkit;

import org.bukkit.block.Block;

/**
 * Stands in for the Bukkit API.
 */
public interface World {

	Block getBlockAt(Location location);
}
