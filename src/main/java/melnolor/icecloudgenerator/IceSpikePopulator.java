/*
 * In most chunks, grows an ice spike up from y 48 at a random point inside the chunk. Cells beside
 * a non-air block may become ice, with odds set by their role and their distance from the centre.
 * A solid ice column is then forced up the middle. The scan writes to the world as it goes, so ice
 * placed earlier counts as a neighbour in checkTouchingBlocks for cells visited later in x, y, z
 * order.
 */
package melnolor.icecloudgenerator;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.util.BlockVector;
import org.bukkit.util.Vector;

public class IceSpikePopulator extends BlockPopulator {

	private static final int SPIKE_CHANCE = 97;
	private static final int MIN_SPIKE_SIZE = 5;
	private static final int MID_SPIKE_SIZE = 10;
	private static final int MAX_SPIKE_SIZE = 18;
	private static final int MAX_SPIKE_CHANCE = 25;
	
	private static final int ICE_TOWER_SPAWN_CHANCE = 75;
	private static final int ICE_GROUND_SPAWN_CHANCE = 40;
	private static final int ICE_OTHER_SPAWN_CHANCE = 10;
	
	@Override
	public void populate(World world, Random random, Chunk source) {
		// 98% of chunks pass this roll.
		if (random.nextInt(100) <= SPIKE_CHANCE) {
			int centerX = (source.getX() << 4) + random.nextInt(16);
			int centerZ = (source.getZ() << 4) + random.nextInt(16);
			int centerY =  48;
			
			BlockVector vector = new BlockVector(centerX, centerY, centerZ); 
			int radius = 0;
			int height = 0;
			
			// Radius is 10 to 17 on a 26% roll, else 5 to 9. Height adds a third, so radius 9
			// gives 12.
			if (random.nextInt(100) <= MAX_SPIKE_CHANCE) {
				radius = MID_SPIKE_SIZE + random.nextInt(MAX_SPIKE_SIZE - MID_SPIKE_SIZE);
			} else {
				radius = MIN_SPIKE_SIZE + random.nextInt(MID_SPIKE_SIZE - MIN_SPIKE_SIZE);
			}
			
			height = radius + (radius / 3);
			
			for (int x = -radius; x <= radius; x++) {
				// The scan starts three blocks below the base at y 48.
				for (int y = -3; y <= height; y++) {
					for (int z = -radius; z <= radius; z++) {
						Vector position = vector.clone().add(new Vector(x,y,z));
						boolean touchingBlocks = checkTouchingBlocks(world, position);
						
						int chance = 0;
						
						int tX = x;
						int tZ = z;
						
						if (tX < 0) {
							tX *= -1;
						}
						
						if (tZ < 0) {
							tZ *= -1;
						}
						
						chance = ICE_GROUND_SPAWN_CHANCE - tX - tZ;
						
						// Cells with no non-air face neighbour are never changed.
						if (touchingBlocks) {
							// An existing non-air block becomes ice on a 41% roll. Failing that,
							// the 3x3 column around the centre gets a 76% roll.
							if (world.getBlockAt(position.toLocation(world)).getType() != Material.AIR && random.nextInt(100) <= ICE_GROUND_SPAWN_CHANCE) {
								world.getBlockAt(position.toLocation(world)).setType(Material.ICE);
							} else if (x > -2 && x < 2 && z > -2 && z < 2 && random.nextInt(100) <= ICE_TOWER_SPAWN_CHANCE) {
								world.getBlockAt(position.toLocation(world)).setType(Material.ICE);
							} else if (random.nextInt(100) + chance <= ICE_OTHER_SPAWN_CHANCE) {
								world.getBlockAt(position.toLocation(world)).setType(Material.ICE);
							}
						}
					}
				}
			}
			
			// Sets every centre block from y 48 to 48 + height to ice, whatever the rolls above
			// did.
			for (int y = 0; y <= height; y++) {
				Vector position = vector.clone().add(new Vector(0,y,0));
				world.getBlockAt(position.toLocation(world)).setType(Material.ICE);
			}
		}
	}
	
	/**
	 * True when any of the six face neighbours is not AIR.
	 */
	public boolean checkTouchingBlocks(World world, Vector pos) {
		boolean yP = world.getBlockAt(pos.clone().add(new Vector(0,1,0)).toLocation(world)).getType() != Material.AIR;
		boolean yN = world.getBlockAt(pos.clone().add(new Vector(0,-1,0)).toLocation(world)).getType() != Material.AIR;
		
		boolean xP = world.getBlockAt(pos.clone().add(new Vector(1,0,0)).toLocation(world)).getType() != Material.AIR;
		boolean xN = world.getBlockAt(pos.clone().add(new Vector(-1,0,0)).toLocation(world)).getType() != Material.AIR;
		
		boolean zP = world.getBlockAt(pos.clone().add(new Vector(0,0,1)).toLocation(world)).getType() != Material.AIR;
		boolean zN = world.getBlockAt(pos.clone().add(new Vector(0,0,-1)).toLocation(world)).getType() != Material.AIR;
		
		if (!yP && !yN && !xP && !xN && !zP && !zN) {
			return false;
		}
		
		return true;
	}

}
