package gr.sr.logging;

import java.util.logging.Logger;

/**
 * Writes the project's messages through java.util.logging
 */
public class Log
{
	/**
	 * Tests capture this output by adding a handler to the logger found under this class's name.
	 */
	private static final Logger LOGGER = Logger.getLogger(Log.class.getName());

	/**
	 * Logs a message at INFO
	 * @param message the message
	 */
	public static void info(String message)
	{
		LOGGER.info(message);
	}

	/**
	 * Logs a message at WARNING
	 * @param message the message
	 */
	public static void warning(String message)
	{
		LOGGER.warning(message);
	}

	/**
	 * Logs a message at SEVERE
	 * @param message the message
	 */
	public static void error(String message)
	{
		LOGGER.severe(message);
	}
}
