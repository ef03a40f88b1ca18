package gr.sr.utils;

import java.util.Properties;

/**
 * Properties of a config file whose lookups give values without surrounding spaces
 */
public class FileProperties extends Properties
{
	private static final long serialVersionUID = 1L;

	/**
	 * Get a property, trimmed
	 * @param key the property key
	 * @return the trimmed value, or null if the key is missing
	 */
	@Override
	public String getProperty(String key)
	{
		String value = super.getProperty(key);
		// A null stays null so a missing key still differs from an empty value, which trims to "".
		return value == null ? null : value.trim();
	}

	/**
	 * Get a property, trimmed only if asked
	 * @param key the property key
	 * @param defaultValue the value returned if the key is missing
	 * @param trim whether the value is trimmed
	 * @return the value for the key or the default one if not found
	 */
	public String getProperty(String key, String defaultValue, boolean trim)
	{
		// The super call skips the trimming override, so with trim false a value read as "main "
		// stays "main ".
		String value = trim ? getProperty(key) : super.getProperty(key);
		return value == null ? defaultValue : value;
	}
}
