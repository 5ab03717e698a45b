/*
 * Checks the plugin's generator and holds the helpers the populator tests share: fresh worlds,
 * fixed rolls and a scan that sorts blocks by a Where test.
 */
package melnolor.icecloudgenerator;

import static org.junit.Assert.*;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;
import org.junit.Test;

public class GeneratorTest {

	interface Where {
		boolean at(int x, int y, int z);
	}
	
	@Test
	public void eachWorldGetsANewGeneratorThatLaysTheGroundAndHandsOnBothPopulators() {
		IceCloudGenerator plugin = new IceCloudGenerator();
		ChunkGenerator generator = plugin.getDefaultWorldGenerator("world", "");
		// Each call must build a new generator, not hand back one shared instance.
		assertNotSame(generator, plugin.getDefaultWorldGenerator("world", ""));
		StandInServer world = new StandInServer(generator, 0);
		// Nothing is populated yet, so this only checks the ground that reading blocks generates.
		assertEquals(EnumSet.noneOf(Material.class), typesWhere(world, (x, y, z) -> false));
		List<BlockPopulator> populators = generator.getDefaultPopulators(world);
		assertEquals(2, populators.size());
		assertTrue(populators.get(0) instanceof IceSpikePopulator);
		assertTrue(populators.get(1) instanceof CloudPopulator);
	}
	
	static StandInServer world() {
		return new StandInServer(new IceCloudGenerator().getDefaultWorldGenerator("world", ""), 0);
	}
	
	/**
	 * A Random whose nextInt always gives 0, or bound - 1 when high.
	 */
	static Random rolls(boolean high) {
		return new Random() {
			@Override
			public int nextInt(int bound) {
				// nextInt(16), for example, gives 0 when low and 15 when high; the other Random
				// methods are not fixed.
				return high ? bound - 1 : 0;
			}
		};
	}
	
	/**
	 * Asserts that the blocks near chunk 0,0 that where leaves out are the Generator's ground, and
	 * returns the materials of those it takes in.
	 */
	static Set<Material> typesWhere(StandInServer world, Where where) {
		Set<Material> types = EnumSet.noneOf(Material.class);
		// x and z run 12 past each side of chunk 0,0, so the reads also generate the eight chunks
		// around it.
		for (int x = -12; x <= 27; x++) {
			for (int y = 40; y <= 110; y++) {
				for (int z = -12; z <= 27; z++) {
					Material type = world.getBlockAt(new Location(world, x, y, z)).getType();
					if (where.at(x, y, z)) {
						types.add(type);
					} else {
						// Within the scan, ground is stone at y 40 to 46, snow at 47 and air
						// above.
						assertEquals(y < 47 ? Material.STONE : y == 47 ? Material.SNOW_BLOCK : Material.AIR, type);
					}
				}
			}
		}
		return types;
	}
}
