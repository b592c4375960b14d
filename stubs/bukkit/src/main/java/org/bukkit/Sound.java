// Stand-in for the Bukkit API, not the real one: just the sounds that the plugin's config.yml names.
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_BLOCK_PLING, ENTITY_PLAYER_LEVELUP, ENTITY_EXPERIENCE_ORB_PICKUP, UI_BUTTON_CLICK
}
