// Stand-in for the Minecraft server (stubs/): a player and its connection.
package net.minecraft.server.v1_9_R1;

import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;

public class EntityPlayer {
	public final PlayerConnection playerConnection = new PlayerConnection(this);
	private final CraftPlayer bukkitEntity;

	public EntityPlayer(CraftPlayer bukkitEntity) {
		this.bukkitEntity = bukkitEntity;
	}

	public CraftPlayer getBukkitEntity() {
		return bukkitEntity;
	}
}
