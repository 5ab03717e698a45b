/*
 * Checks where IceSpikePopulator puts ice around chunk 0,0 and when checkTouchingBlocks finds a
 * neighbour.
 */
package melnolor.icecloudgenerator;

import static melnolor.icecloudgenerator.GeneratorTest.*;
import static org.junit.Assert.*;

import java.util.EnumSet;

import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.util.Vector;
import org.junit.Test;

public class IceSpikePopulatorTest {

	@Test
	public void lowRollsIceTheGroundWithin10AndRaiseATowerTo61() {
		StandInServer world = world();
		new IceSpikePopulator().populate(world, rolls(false), world.getChunkAt(0, 0));
		// Below y 48 the region is y 45 to 47 within 10 of the origin, so the snow and the top two
		// stone layers; above that, a 3 by 3 column up to y 61.
		assertEquals(EnumSet.of(Material.ICE), typesWhere(world, (x, y, z) -> y < 48 ? y >= 45 && Math.abs(x) <= 10 && Math.abs(z) <= 10 : y <= 61 && Math.abs(x) <= 1 && Math.abs(z) <= 1));
	}
	
	@Test
	public void highRollsGrowNoSpike() {
		StandInServer world = world();
		new IceSpikePopulator().populate(world, rolls(true), world.getChunkAt(0, 0));
		assertEquals(EnumSet.noneOf(Material.class), typesWhere(world, (x, y, z) -> false));
	}
	
	@Test
	public void touchingBlocksAreFoundBesideTheGroundButNotInOpenAir() {
		StandInServer world = world();
		IceSpikePopulator populator = new IceSpikePopulator();
		// y 48 rests on the snow at y 47, while y 60 has only air near it.
		assertTrue(populator.checkTouchingBlocks(world, new Vector(3, 48, 3)));
		assertFalse(populator.checkTouchingBlocks(world, new Vector(3, 60, 3)));
	}
}
