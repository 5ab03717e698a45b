package org.bukkit.generator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * Stands in for the Bukkit API.
 */
public abstract class ChunkGenerator {

	public interface ChunkData {

		void setRegion(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, Material material);

		void setBlock(int x, int y, int z, Material material);

		Material getType(int x, int y, int z);
	}
	
	public interface BiomeGrid {
	}
	
	public abstract ChunkData generateChunkData(World world, Random random, int x, int z, BiomeGrid biome);
	
	/**
	 * Returns chunk data that is all air.
	 */
	protected final ChunkData createChunkData(World world) {
		Material[] blocks = new Material[16 * 256 * 16];
		Arrays.fill(blocks, Material.AIR);
		return new ChunkData() {
			public void setRegion(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, Material material) {
				for (int x = xMin; x < xMax; x++) {
					for (int y = yMin; y < yMax; y++) {
						for (int z = zMin; z < zMax; z++) {
							setBlock(x, y, z, material);
						}
					}
				}
			}
			
			// Bukkit ignores blocks set outside the chunk; this stub instead throws or writes
			// elsewhere, so x 16 lands on x 0 of the next z.
			public void setBlock(int x, int y, int z, Material material) {
				blocks[(y * 16 + z) * 16 + x] = material;
			}
			
			public Material getType(int x, int y, int z) {
				return blocks[(y * 16 + z) * 16 + x];
			}
		};
	}
	
	public List<BlockPopulator> getDefaultPopulators(World world) {
		return new ArrayList<>();
	}
}
