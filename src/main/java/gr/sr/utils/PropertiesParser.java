package gr.sr.utils;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Reads the properties of one file; a missing or unreadable file leaves every lookup on its default
 */
public class PropertiesParser
{
	private final FileProperties properties = new FileProperties();

	/**
	 * Loads the given file
	 * @param filePath path of the file to read
	 */
	public PropertiesParser(String filePath)
	{
		// Any failure, a missing file included, is swallowed, which leaves the properties empty so
		// every lookup gives its default.
		try (InputStream is = new FileInputStream(filePath))
		{
			properties.load(is);
		}
		catch (Exception e)
		{}
	}

	/**
	 * Get a string; if it cannot be found a default value will be assigned
	 * @param key the property key
	 * @param defaultValue the value returned if the key is missing
	 * @return the trimmed value for the key or the default one if not found
	 */
	public String getString(String key, String defaultValue)
	{
		// This lookup goes through the trimming override, so "Rate = 2.5 " gives "2.5".
		return properties.getProperty(key, defaultValue);
	}
}
