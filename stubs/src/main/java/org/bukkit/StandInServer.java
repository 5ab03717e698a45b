package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.block.Block;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.generator.ChunkGenerator.ChunkData;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A stand-in server, no real one: it enables the plug-in that plugin.yml names, populates the 5 x 5
 * chunks around chunk 0,0 of a world in memory with its generator and prints what the world holds.
 * Arguments: a world name (default world) and a seed (default 0).
 */
public class StandInServer implements World {

	private final Map<Long, ChunkData> chunks = new HashMap<>();
	private final ChunkGenerator generator;
	private final long seed;
	
	public StandInServer(ChunkGenerator generator, long seed) {
		this.generator = generator;
		this.seed = seed;
	}
	
	public static void main(String[] args) throws Exception {
		String worldName = args.length > 0 ? args[0] : "world";
		JavaPlugin plugin = enable();
		String name = plugin.getClass().getName();
		System.out.println("Enabled " + name);
		ChunkGenerator generator = plugin.getDefaultWorldGenerator(worldName, "");
		if (generator == null) {
			System.out.println(name + " gives no generator for " + worldName);
			System.exit(1);
		}
		StandInServer world = new StandInServer(generator, args.length > 1 ? Long.parseLong(args[1]) : 0);
		for (int x = -2; x <= 2; x++) {
			for (int z = -2; z <= 2; z++) {
				world.populate(x, z);
			}
		}
		Map<Material, int[]> counts = new EnumMap<>(Material.class);
		for (ChunkData chunk : world.chunks.values()) {
			for (int i = 0; i < 16 * 256 * 16; i++) {
				int y = i >> 8;
				int[] count = counts.computeIfAbsent(chunk.getType(i & 15, y, i >> 4 & 15), type -> new int[] {0, y, y});
				count[0]++;
				count[1] = Math.min(count[1], y);
				count[2] = Math.max(count[2], y);
			}
		}
		counts.forEach((type, count) -> System.out.println(type + ": " + count[0] + " blocks, y " + count[1] + " to " + count[2]));
	}
	
	/**
	 * Creates and enables the plug-in whose class plugin.yml on the class path names as main.
	 */
	public static JavaPlugin enable() throws Exception {
		BufferedReader yml = new BufferedReader(new InputStreamReader(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"), "UTF-8"));
		String main = yml.lines().filter(line -> line.startsWith("main:")).findFirst().get().substring(5).trim();
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}
	
	/**
	 * Runs each of the generator's populators in turn on chunk x, z.
	 */
	public void populate(int x, int z) {
		Random random = new Random(seed ^ key(x, z));
		for (BlockPopulator populator : generator.getDefaultPopulators(this)) {
			populator.populate(this, random, getChunkAt(x, z));
		}
	}
	
	public Chunk getChunkAt(int x, int z) {
		return new Chunk() {
			public int getX() {
				return x;
			}
			
			public int getZ() {
				return z;
			}
		};
	}
	
	/**
	 * Generates the block's chunk the first time one of its blocks is asked for.
	 */
	@Override
	public Block getBlockAt(Location location) {
		int x = (int) Math.floor(location.x);
		int y = (int) Math.floor(location.y);
		int z = (int) Math.floor(location.z);
		ChunkData chunk = chunks.computeIfAbsent(key(x >> 4, z >> 4), key -> generator.generateChunkData(this, new Random(seed ^ key), x >> 4, z >> 4, null));
		return new Block() {
			public Material getType() {
				return chunk.getType(x & 15, y, z & 15);
			}
			
			public void setType(Material type) {
				chunk.setBlock(x & 15, y, z & 15, type);
			}
		};
	}
	
	private static long key(int x, int z) {
		return (long) x << 32 | z & 0xFFFFFFFFL;
	}
}
