package org.bukkit.plugin.java;

import org.bukkit.generator.ChunkGenerator;

/**
 * Stands in for the Bukkit API.
 */
public abstract class JavaPlugin {

	public void onEnable() {
	}
	
	public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
		return null;
	}
}
