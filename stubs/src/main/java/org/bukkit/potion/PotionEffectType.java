// Stand-in for the Bukkit API (stubs/).
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, JUMP, INCREASE_DAMAGE
}
