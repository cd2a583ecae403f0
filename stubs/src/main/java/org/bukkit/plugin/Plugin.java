// Stand-in for the Bukkit API (stubs/): a loaded plug-in and its settings.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class Plugin {
	public abstract FileConfiguration getConfig();

	public abstract void saveConfig();

	public abstract void reloadConfig();
}
