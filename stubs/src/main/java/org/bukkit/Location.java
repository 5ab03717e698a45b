package org.bukkit;

import org.bukkit.util.Vector;

/**
 * Stands in for the Bukkit API.
 */
public class Location {

	/**
	 * Unlike Bukkit's Location, this stub has no yaw, pitch or getters.
	 */
	final World world;
	double x;
	double y;
	double z;
	
	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	@Override
	public Location clone() {
		return new Location(world, x, y, z);
	}
	
	public Location add(Vector vector) {
		Location offset = vector.toLocation(world);
		x += offset.x;
		y += offset.y;
		z += offset.z;
		return this;
	}
}
