/*
 * Checks where CloudPopulator puts blocks in chunk 0,0, using rolls to pin each bounded nextInt
 * low or high and typesWhere to fail on any change outside the given region.
 */
package melnolor.icecloudgenerator;

import static melnolor.icecloudgenerator.GeneratorTest.*;
import static org.junit.Assert.*;

import java.util.EnumSet;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.junit.Test;

public class CloudPopulatorTest {

	@Test
	public void lowRollsFillTheBoxAndEachFaceOneBlockOutWithIce() {
		StandInServer world = world();
		new CloudPopulator().populate(world, rolls(false), world.getChunkAt(0, 0));
		// Counts a block when its distances beyond the box x -8..8, y 76..84, z -8..8 add up to 1
		// or less, so each face gains a layer but edges and corners do not: 9,80,0 sums to 1 and
		// counts, 9,85,0 sums to 2 and does not.
		assertEquals(EnumSet.of(Material.ICE), typesWhere(world, (x, y, z) -> Math.max(0, Math.abs(x) - 8) + Math.max(0, Math.abs(y - 80) - 4) + Math.max(0, Math.abs(z) - 8) <= 1));
	}
	
	@Test
	public void highRollsMakeNoCloud() {
		StandInServer world = world();
		new CloudPopulator().populate(world, rolls(true), world.getChunkAt(0, 0));
		assertEquals(EnumSet.noneOf(Material.class), typesWhere(world, (x, y, z) -> false));
	}
	
	@Test
	public void aCloudHoldsIceAndSnowWithinItsRadiusAndHeightPlusOne() {
		StandInServer world = world();
		// Seed 2 gives a cloud centred at 4, 87, 14 with radius 7 and height 3.
		new CloudPopulator().populate(world, new Random(2), world.getChunkAt(0, 0));
		assertTrue(typesWhere(world, (x, y, z) -> Math.abs(x - 4) <= 8 && Math.abs(y - 87) <= 4 && Math.abs(z - 14) <= 8).containsAll(EnumSet.of(Material.ICE, Material.SNOW_BLOCK)));
	}
}
