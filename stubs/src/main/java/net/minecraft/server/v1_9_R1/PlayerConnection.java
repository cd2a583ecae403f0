// Stand-in for the Minecraft server (stubs/): takes the packets a player's client sends.
package net.minecraft.server.v1_9_R1;

import org.bukkit.Bukkit;

public class PlayerConnection {
	private final EntityPlayer player;

	public PlayerConnection(EntityPlayer player) {
		this.player = player;
	}

	public void a(PacketPlayInClientCommand packet) {
		if (packet.a() == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN) {
			Bukkit.server.respawn(player.getBukkitEntity());
		}
	}
}
