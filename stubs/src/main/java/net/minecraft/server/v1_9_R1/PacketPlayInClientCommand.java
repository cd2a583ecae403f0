// Stand-in for the Minecraft server (stubs/): the client's command packet.
package net.minecraft.server.v1_9_R1;

public class PacketPlayInClientCommand {
	public enum EnumClientCommand {
		PERFORM_RESPAWN
	}

	private final EnumClientCommand command;

	public PacketPlayInClientCommand(EnumClientCommand command) {
		this.command = command;
	}

	public EnumClientCommand a() {
		return command;
	}
}
