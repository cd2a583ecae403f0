// Stand-in for the Bukkit API (stubs/): the four lines of a sign.
package org.bukkit.block;

import java.util.Arrays;

public class Sign extends BlockState {
	private final String[] lines = { "", "", "", "" };

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public String toString() {
		return Arrays.toString(lines);
	}
}
