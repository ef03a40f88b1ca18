/*
 * Stand-in for the game server's GlobalVariablesManager: server-wide variables kept in memory.
 */
package l2r.gameserver.instancemanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GlobalVariablesManager
{
	private static final GlobalVariablesManager INSTANCE = new GlobalVariablesManager();

	private final Map<String, String> variables = new ConcurrentHashMap<>();

	/**
	 * Sets a variable, replacing its earlier value
	 * @param name the variable name
	 * @param value the value
	 */
	public void set(String name, String value)
	{
		variables.put(name, value);
	}

	/**
	 * @return the variables set so far
	 */
	public Map<String, String> getVariables()
	{
		return variables;
	}

	public static GlobalVariablesManager getInstance()
	{
		return INSTANCE;
	}
}
