/*
 * Stand-in for the game server's Config: only the settings that the plug-in's licence check sets.
 */
package l2r;

public class Config
{
	/**
	 * Most players online at once; the game server's own value until a restriction lowers it
	 */
	public static int MAXIMUM_ONLINE_USERS = 2000;

	/**
	 * Whether geodata is used; on until a restriction turns it off
	 */
	public static boolean GEODATA = true;
}
