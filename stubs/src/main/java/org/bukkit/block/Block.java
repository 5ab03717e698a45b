package org.bukkit.block;

import org.bukkit.Material;

/**
 * Stands in for the Bukkit API.
 */
public interface Block {

	Material getType();

	void setType(Material type);
}
