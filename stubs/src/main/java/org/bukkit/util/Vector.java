package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Stands in for the Bukkit API.
 */
public class Vector {

	/**
	 * Private here, unlike Bukkit's protected fields, and no getters.
	 */
	private double x;
	private double y;
	private double z;
	
	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	@Override
	public Vector clone() {
		return new Vector(x, y, z);
	}
	
	public Vector add(Vector vector) {
		x += vector.x;
		y += vector.y;
		z += vector.z;
		return this;
	}
	
	public Location toLocation(World world) {
		return new Location(world, x, y, z);
	}
}
