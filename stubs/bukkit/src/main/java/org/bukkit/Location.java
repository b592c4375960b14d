// Stand-in for the Bukkit API, not the real one: a place where a player hears a sound.
package org.bukkit;

public class Location {
}
