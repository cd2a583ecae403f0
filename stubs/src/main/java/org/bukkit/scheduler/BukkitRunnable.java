// Stand-in for the Bukkit API (stubs/): a task that the stand-in server runs on its ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private long next;
	private long period;
	private boolean cancelled;

	public void runTaskLater(Plugin plugin, long delay) {
		runTaskTimer(plugin, delay, 0);
	}

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		this.next = Bukkit.server.getTick() + Math.max(1, delay);
		this.period = period;
		Bukkit.server.schedule(this);
	}

	public void cancel() {
		cancelled = true;
	}

	/** Runs the task when it is due at this tick; answers whether it stays scheduled. */
	public boolean tick(long now) {
		if (!cancelled && now >= next) {
			if (period > 0) {
				next += period;
			} else {
				cancelled = true;
			}
			run();
		}
		return !cancelled;
	}
}
