package org.bukkit.util;

/**
 * Stands in for the Bukkit API.
 */
public class BlockVector extends Vector {

	public BlockVector(int x, int y, int z) {
		super(x, y, z);
	}
}
