/*
 * Serves as the plugin entry point. On enable it writes the bundled default config if none exists
 * and loads it. It then binds one executor per command, each holding this plugin, so all five read
 * the same live configuration that /multicommand reload replaces.
 */
package me.beldevo.multicommand;

import me.beldevo.multicommand.commands.Apply;
import me.beldevo.multicommand.commands.Discord;
import me.beldevo.multicommand.commands.Teamspeak;
import me.beldevo.multicommand.commands.Vote;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public void onEnable() {
		saveDefaultConfig();
		reloadConfig();

		this.getCommand("multicommand").setExecutor(new Commands(this));
		this.getCommand("apply").setExecutor(new Apply(this));
		this.getCommand("vote").setExecutor(new Vote(this));
		this.getCommand("discord").setExecutor(new Discord(this));
		this.getCommand("teamspeak").setExecutor(new Teamspeak(this));
		
		// These log lines are fixed text printed in sequence, and no loading work runs between
		// them.
		getLogger().info("Loading Plugin");
		getLogger().info("24%");
		getLogger().info("68%");
		getLogger().info("100%");
		getLogger().info("By ExampleDev " + "has been enabled!");
	}
	
	public void onDisable() {
		getLogger().info("By ExampleDev " + "has been disabled");
	}
}
