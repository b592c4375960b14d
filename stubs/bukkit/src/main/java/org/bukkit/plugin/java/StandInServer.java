// Stand-in for a Minecraft server, not the real one: it loads the plugin that plugin.yml names, calls onEnable, runs each
// typed line as the console ("vote") or as a player who is no operator ("@Steve vote"), prints what they get, and on
// "stop" or the end of input calls onDisable.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private static final Pattern LINE = Pattern.compile("(?:@(\\S+)\\s+)?/?(\\S*)\\s*(.*)");
	private final PrintStream out;
	private final JavaPlugin plugin;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Set<String> defaultPermissions = new HashSet<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	@SuppressWarnings("unchecked")
	public StandInServer(Path folder, PrintStream out) throws Exception {
		this.out = out;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		for (String command : ((Map<String, ?>) description.get("commands")).keySet()) {
			commands.put(command, new PluginCommand(command));
		}
		((Map<String, Map<String, ?>>) description.get("permissions")).forEach((permission, values) -> {
			if (Boolean.TRUE.equals(values.get("default"))) {
				defaultPermissions.add(permission);
			}
		});
		plugin = Class.forName((String) description.get("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(folder.resolve("plugins").resolve(name), commands, new Logger(name, null) {
			@Override
			public void log(LogRecord record) {
				out.println("[" + name + "] " + record.getMessage());
			}
		});
		plugin.onEnable();
	}

	/** Runs one typed line; false once the server has stopped. */
	public boolean run(String line) {
		Matcher words = LINE.matcher(line.trim());
		words.matches();
		CommandSender sender = words.group(1) == null ? console : new Visitor(words.group(1));
		String label = words.group(2);
		String[] args = words.group(3).isEmpty() ? new String[0] : words.group(3).split("\\s+");
		if (sender == console && label.equals("stop")) {
			plugin.onDisable();
			return false;
		}
		PluginCommand command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, label, args);
		}
		return true;
	}

	private class Visitor implements Player {
		private final String name;

		Visitor(String name) {
			this.name = name;
		}

		public void sendMessage(String message) {
			out.println("[to " + name + "] " + message);
		}

		public boolean hasPermission(String permission) {
			// Grants only permissions whose plugin.yml default is true. Bukkit also honours op and
			// not-op defaults.
			return defaultPermissions.contains(permission);
		}

		public Location getLocation() {
			// Returns a new empty Location on each call, with no world or coordinates.
			return new Location();
		}

		public void playSound(Location location, Sound sound, float volume, float pitch) {
			// Prints the sound instead of playing it and ignores the location, volume and pitch.
			out.println("[" + name + " hears " + sound + "]");
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(Path.of(""), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line = in.readLine();
		while (server.run(line == null ? "stop" : line)) {
			line = in.readLine();
		}
	}
}
