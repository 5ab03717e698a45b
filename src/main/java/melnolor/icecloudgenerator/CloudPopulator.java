/*
 * For roughly one chunk in five, builds a flattened cloud of ice and snow blocks high above it.
 * populate picks a centre, radius and height, then walks every offset in a box around the centre.
 * Where a roll passes, spawnPuff places seven blocks and spawnBlock picks each one's material.
 */
package melnolor.icecloudgenerator;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.util.BlockVector;
import org.bukkit.util.Vector;

public class CloudPopulator extends BlockPopulator {

	/**
	 * Chances are tested as nextInt(100) <= N, so N passes on N+1 of 100 draws; 20 gives 21%.
	 */
	private static final int CLOUD_CHANCE = 20;
	private static final int CLOUD_MIN_SIZE = 6;
	private static final int CLOUD_MID_SIZE = 8;
	private static final int CLOUD_MAX_SIZE = 12;
	private static final int CLOUD_MIN_HEIGHT = 80;
	private static final int CLOUD_MAX_HEIGHT = 100;
	private static final int CLOUD_MAX_CHANCE = 20;
	
	private static final int CORE_SPAWN_CHANCE = 80;
	private static final int PROXIMITY_SPAWN_CHANCE = 30;
	
	private static final int CLOUD_PART_MADE_OF_ICE_CHANCE = 60;
	
	@Override
	public void populate(World world, Random random, Chunk source) {
		if (random.nextInt(100) <= CLOUD_CHANCE) {
			int centerX = (source.getX() << 4) + random.nextInt(16);
			int centerZ = (source.getZ() << 4) + random.nextInt(16);
			// Centre X and Z stay inside the source chunk, and Y ranges from 80 to 99.
			int centerY =  CLOUD_MIN_HEIGHT + random.nextInt(CLOUD_MAX_HEIGHT - CLOUD_MIN_HEIGHT);
			
			BlockVector vector = new BlockVector(centerX, centerY, centerZ); 
			int radius = 0;
			int height = 0;
			
			// Large clouds get radius 8 to 11, and others get 6 or 7.
			if (random.nextInt(100) <= CLOUD_MAX_CHANCE) {
				radius = CLOUD_MID_SIZE + random.nextInt(CLOUD_MAX_SIZE - CLOUD_MID_SIZE);
			} else {
				radius = CLOUD_MIN_SIZE + random.nextInt(CLOUD_MID_SIZE - CLOUD_MIN_SIZE);
			}
			
			// Integer halving: radius 7 gives height 3, so the scanned box is 15 x 7 x 15.
			height = radius / 2;
			
			for (int x = -radius; x <= radius; x++) {
				for (int y = -height; y <= height; y++) {
					for (int z = -radius; z <= radius; z++) {
						Vector position = vector.clone().add(new Vector(x,y,z));
						
						int chance = 0;
						
						int tX = x;
						int tZ = z;
						
						if (tX < 0) {
							tX *= -1;
						}
						
						if (tZ < 0) {
							tZ *= -1;
						}
						
						// The proximity test below reduces to nextInt(100) <= |x| + |z|, so puffs
						// get likelier away from the centre column: 1% at the centre, 15% at
						// |x|+|z| = 14.
						chance = PROXIMITY_SPAWN_CHANCE - tX - tZ;
						
						// The core is the strict inner third. With radius 7 and height 3, that is
						// x and z in -1..1 and only y = 0. A core cell that fails its 81% roll
						// still gets the proximity roll.
						if (x > -radius / 3 && x < radius / 3 && z > -radius / 3 && z < radius / 3 && y > -height / 3 && y < height / 3 && random.nextInt(100) <= CORE_SPAWN_CHANCE) {
							spawnPuff(position.toLocation(world), random, world);
						} else if (random.nextInt(100) + chance <= PROXIMITY_SPAWN_CHANCE) {
							spawnPuff(position.toLocation(world), random, world);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Puffs reach one block past the box, so they can write into neighbouring chunks, and later
	 * puffs overwrite earlier blocks.
	 */
	private void spawnPuff(Location loc, Random random, World world) {
		spawnBlock(loc, random, world);
		
		spawnBlock(loc.clone().add(new Vector(0,1,0)), random, world);
		spawnBlock(loc.clone().add(new Vector(0,-1,0)), random, world);
		
		spawnBlock(loc.clone().add(new Vector(1,0,0)), random, world);
		spawnBlock(loc.clone().add(new Vector(-1,0,0)), random, world);
		
		spawnBlock(loc.clone().add(new Vector(0,0,1)), random, world);
		spawnBlock(loc.clone().add(new Vector(0,0,-1)), random, world);
	}
	
	private void spawnBlock(Location loc, Random random, World world) {
		// 61% ice, otherwise snow block.
		if (random.nextInt(100) <= CLOUD_PART_MADE_OF_ICE_CHANCE) {
			world.getBlockAt(loc).setType(Material.ICE);
		} else {
			world.getBlockAt(loc).setType(Material.SNOW_BLOCK);
		}
	}

}
