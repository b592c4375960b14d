/*
 * Runs /discord. When discord.enabled is true it sends every line of discord.message to any
 * sender, console included. Players alone then hear the sound named by discord.sound.sound. When
 * disabled, it replies to bare use with a notice and to use with arguments with a usage hint.
 */
package me.beldevo.multicommand.commands;

import me.beldevo.multicommand.Main;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Discord implements CommandExecutor {
	private Main main;

	public Discord(Main main) {
		this.main = main;
	}
	@SuppressWarnings("unused")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("discord")) {
			if (!main.getConfig().getBoolean("discord.enabled")) {
				if (args.length == 0) {
					sender.sendMessage(format("&8[&eMultiCommand&8] &cCommand disabled, check your config files."));
				} else {
					sender.sendMessage(format("&8[&eMultiCommand&8] &7Try using /multicommand"));
				}
			} else {
				// getStringList yields an empty list for a missing key, so in that case nothing is
				// sent and control goes straight to the sound step.
				for (String msg : main.getConfig().getStringList("discord.message")) {
					sender.sendMessage(format(msg));
				}
					// only players can hear a sound
					if (!(sender instanceof Player)) {
						return true;
					}
					Player p = (Player) sender;

					if (main.getConfig().getBoolean("discord.sound.enabled")) {
						try {
							// Sound.valueOf needs the exact constant name. An unknown or missing
							// name throws, and the error is logged to the console rather than
							// shown to the player.
							p.playSound(p.getLocation(),
									Sound.valueOf(main.getConfig().getString("discord.sound.sound")), 2, 1);
						} catch (Exception e) {
							main.getLogger().info(
									format("&8[&eBlockhaven&8] &cSound value is incorrect, please check configuration files"));
						}
					} else {
						main.getLogger().info(format("&8[&eBlockHaven&8] &cSound disabled, please check configuration files"));
					}
				return true;
			}
		} else {
			sender.sendMessage(format("&8[&eMultiCommand&8] &7Try using /multicommand"));
		}
		return true;

	}

	private String format(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
}
