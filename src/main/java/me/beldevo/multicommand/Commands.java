/*
 * Handles the /multicommand root command. With no arguments it shows a help list to senders who
 * hold multicommand.use. With "reload" it rereads the plugin config from disk for senders who hold
 * multicommand.reload, then echoes the configured reload_message. Every reply goes through format,
 * so '&' color codes in both literals and config text become chat colors.
 */
package me.beldevo.multicommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {
	private Main main;
	public Commands(Main main) {
		this.main = main;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("multicommand")) {
			if (args.length == 0) {
				if (sender.hasPermission("multicommand.use")) {
					sender.sendMessage(format("&8[&e&m-----&8] &8[&eMultiCommand&8] &8[&e&m-----&8]"));
					sender.sendMessage(format("&e/vote &7- default command"));
					sender.sendMessage(format("&e/apply &7- default command"));
					sender.sendMessage(format("&e/discord &7- default command"));
					sender.sendMessage(format("&e/teamspeak &7- default command"));
					sender.sendMessage(format("&e/multicommand reload &7- reload the plufin"));
					sender.sendMessage(format("&7&oMade by ExampleDev"));
				} else {
					sender.sendMessage(format("&8[&eMultiCommand&8] &cInsufficient Permissions"));
				}
			} else if (args[0].equalsIgnoreCase("reload")) {
				if (sender.hasPermission("multicommand.reload")) {
					// The reload has to run before getConfig so that the message shown is read
					// from the freshly loaded file rather than the old in-memory copy.
					main.reloadConfig();
					String msg = main.getConfig().getString("reload_message");
					sender.sendMessage(format(msg));
				} else {
					sender.sendMessage(format("&8[&eMultiCommand&8] &cInsufficient Permissions"));
				}
			} else {
				sender.sendMessage(format("&8[&eMultiCommand&8] &7Try /multicommand"));
			}
		} else {
			sender.sendMessage(format("&8[&eMultiCommand&8] &7Try /multicommand"));
		}
		// Returning true on every path stops Bukkit from printing the command's usage text after
		// these replies.
		return true;
	};
	
	private String format(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
}
