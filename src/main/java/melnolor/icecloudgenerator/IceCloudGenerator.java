/*
 * Plugin entry point that hands out a new Generator for each default-generator request and keeps a
 * static reference to itself once enabled.
 */
package melnolor.icecloudgenerator;

import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.java.JavaPlugin;

public class IceCloudGenerator extends JavaPlugin {
	
	private static IceCloudGenerator instance;
	
	@Override
	public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
		return new Generator();
	}
	
	public void onEnable() {
		instance = this;
	}
	
	/**
	 * Returns null until onEnable has run.
	 */
	public static IceCloudGenerator getInstance() {
		return instance;
	}
}
