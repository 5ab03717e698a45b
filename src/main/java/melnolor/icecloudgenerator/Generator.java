package melnolor.icecloudgenerator;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;

/**
 * Lays flat frozen ground, stone up to y 46 under snow blocks at y 47, for the populators to build on.
 */
public class Generator extends ChunkGenerator {

	@Override
	public ChunkData generateChunkData(World world, Random random, int chunkX, int chunkZ, BiomeGrid biome) {
		ChunkData chunk = createChunkData(world);
		chunk.setRegion(0, 0, 0, 16, 47, 16, Material.STONE);
		chunk.setRegion(0, 47, 0, 16, 48, 16, Material.SNOW_BLOCK);
		return chunk;
	}
	
	@Override
	public List<BlockPopulator> getDefaultPopulators(World world) {
		return Arrays.asList(new IceSpikePopulator(), new CloudPopulator());
	}
}
