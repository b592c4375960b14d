package me.beldevo.multicommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.plugin.java.StandInServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	private static final String[] COMMANDS = { "apply", "vote", "discord", "teamspeak" };
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;
	private Path config;

	@Before
	public void start() throws Exception {
		// The constructor already calls onEnable, so the config file and the enable log line exist
		// before any test body runs. Autoflush makes each printed line reach the buffer at once.
		server = new StandInServer(folder.getRoot().toPath(), new PrintStream(out, true));
		config = folder.getRoot().toPath().resolve("plugins/MultiCommand/config.yml");
	}

	private String type(String line) {
		// Clearing first makes the returned text hold only the output of this one line.
		out.reset();
		server.run(line);
		return out.toString();
	}

	private String editAndReload(String regex, String replacement) throws Exception {
		// replaceAll changes every match in the whole file text. For example, "enabled: true" to
		// "enabled: false" turns off each such key, command and sound flags alike.
		Files.writeString(config, Files.readString(config).replaceAll(regex, replacement));
		return type("multicommand reload");
	}

	@Test
	public void enableWritesTheConfigAndStopDisables() {
		assertTrue(Files.isRegularFile(config));
		assertTrue(out.toString().contains("[MultiCommand] By ExampleDev has been enabled!"));
		out.reset();
		// Only a console "stop" makes run return false; it calls onDisable first.
		assertFalse(server.run("stop"));
		assertEquals("[MultiCommand] By ExampleDev has been disabled\n", out.toString());
	}

	@Test
	public void helpListsTheCommands() {
		// A leading "@Steve" runs the line as a player who is not an operator, so each reply is
		// prefixed "[to Steve] ".
		assertTrue(type("@Steve multicommand").contains("[to Steve] \u00A7e/teamspeak \u00A77- default command"));
	}

	@Test
	public void reloadReadsTheConfigAgainForOperatorsAlone() throws Exception {
		// The alternation replaces both texts with "Done", so both the reload reply and the later
		// vote reply show it.
		assertEquals("\u00A78[\u00A7eMultiCommand\u00A78] \u00A7aDone\n", editAndReload("Config reloaded|Vote for us", "Done"));
		assertTrue(type("vote").contains("\u00A77Done at"));
		// Steve holds only the permissions whose plugin.yml default is true, so reload is refused.
		assertTrue(type("@Steve multicommand reload").contains("Insufficient Permissions"));
	}

	@Test
	public void otherArgumentsPointToHelp() {
		assertTrue(type("multicommand help").contains("Try /multicommand"));
	}

	@Test
	public void applyAnswersPlayersAlone() {
		// The server's pattern strips the leading slash, so "/apply" runs the apply command.
		assertEquals("[to Steve] \u00A78[\u00A7eApply\u00A78] \u00A77Apply for staff at \u00A7ehttps://example.com/apply\n"
				+ "[Steve hears BLOCK_NOTE_BLOCK_PLING]\n", type("@Steve /apply"));
		assertTrue(type("apply").contains("You are not able to execute this command in console"));
	}

	/**
	 * A player gets the line followed by the sound. The console gets the line alone, because it is
	 * not a Player and cannot hear sounds.
	 */
	private void assertAnswers(String command, String line, String sound) {
		assertEquals("[to Steve] " + line + "\n[Steve hears " + sound + "]\n", type("@Steve " + command));
		assertEquals(line + "\n", type(command));
	}

	@Test
	public void voteAnswers() {
		String player = type("@Steve vote");
		assertTrue(player.contains("[to Steve] \u00A78[\u00A7eVote\u00A78] \u00A77Thank you for every vote!"));
		assertTrue(player.contains("[Steve hears ENTITY_PLAYER_LEVELUP]"));
		assertEquals(2, type("vote").lines().count());
	}

	@Test
	public void discordAnswers() {
		assertAnswers("discord", "\u00A78[\u00A7eDiscord\u00A78] \u00A77Join us at \u00A7ehttps://discord.example.com", "ENTITY_EXPERIENCE_ORB_PICKUP");
	}

	@Test
	public void teamspeakAnswers() {
		assertAnswers("teamspeak", "\u00A78[\u00A7eTeamSpeak\u00A78] \u00A77Connect to \u00A7ets.example.com", "UI_BUTTON_CLICK");
	}

	@Test
	public void disabledCommandsRefuse() throws Exception {
		editAndReload("enabled: true", "enabled: false");
		for (String command : COMMANDS) {
			assertTrue(command, type("@Steve " + command).contains("Command disabled, check your config files."));
			// Adding any argument takes the usage path instead of the disabled reply.
			assertTrue(command, type("@Steve " + command + " now").contains("Try using /multicommand"));
		}
	}

	@Test
	public void wrongOrDisabledSoundIsLoggedAndTheLinesStillSent() throws Exception {
		// \w+ matches the whole sound name, so every sound key gets a name that is not in the
		// Sound enum.
		editAndReload("sound: \\w+", "sound: NO_SUCH_SOUND");
		for (String command : COMMANDS) {
			String answer = type("@Steve " + command);
			assertTrue(command, answer.startsWith("[to Steve] ") && answer.contains("[MultiCommand] \u00A78[\u00A7eBlockhaven\u00A78] \u00A7cSound value is incorrect"));
		}
		// The four leading spaces limit the match to lines indented at least that deep, so
		// less-indented enabled keys stay true.
		editAndReload("    enabled: true", "    enabled: false");
		for (String command : COMMANDS) {
			String answer = type("@Steve " + command);
			assertTrue(command, answer.startsWith("[to Steve] ") && answer.contains("[MultiCommand] \u00A78[\u00A7eBlockHaven\u00A78] \u00A7cSound disabled"));
		}
	}
}
