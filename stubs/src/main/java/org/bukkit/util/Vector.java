// Stand-in for the Bukkit API (stubs/): a velocity; dropped items do not move here.
package org.bukkit.util;

public class Vector {
	public Vector(double x, double y, double z) {
	}
}
