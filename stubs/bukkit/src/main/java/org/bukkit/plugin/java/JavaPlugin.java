// Stand-in for the Bukkit API, not the real one: what a plugin calls, set up by the stand-in server (StandInServer).
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Path configFile;
	private Map<String, PluginCommand> commands;
	private Logger logger;
	private FileConfiguration config;

	void init(Path dataFolder, Map<String, PluginCommand> commands, Logger logger) {
		this.configFile = dataFolder.resolve("config.yml");
		this.commands = commands;
		this.logger = logger;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public Logger getLogger() {
		return logger;
	}

	public void saveDefaultConfig() {
		if (Files.exists(configFile)) {
			return;
		}
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.createDirectories(configFile.getParent());
			Files.copy(in, configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		config = new FileConfiguration(configFile);
	}

	/**
	 * Returns null until reloadConfig has been called, unlike Bukkit, whose getConfig loads the
	 * file on first use.
	 */
	public FileConfiguration getConfig() {
		return config;
	}
}
