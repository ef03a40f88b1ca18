package gr.sr.config;

import gr.sr.utils.FileProperties;
import gr.sr.utils.PropertiesParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Base class for configuration classes, loading a config file and an optional override file<br>
 * Values found in the override file take precedence over the ones of the config file.
 */
public abstract class ConfigBase {

	/**
	 * File path to the main override file for configs
	 */
	public static final String OVERRIDE_PATH = "./config/override.properties";

	/**
	 * Main file properties used to load configurations
	 */
	protected FileProperties fileProperties = null;
	/**
	 * Properties hold override rules of config in the override file
	 */
	protected Properties overrideProperties = null;

	/**
	 * Constructor inits properties class
	 */
	public ConfigBase()
	{
		// The main properties exist from construction, so getters can query them even if no file
		// ever loads; overrides stay null until loadOverrideFile finds its file.
		fileProperties = new FileProperties();
		overrideProperties = null;
	}

	/**
	 * Load configs from file<br>
	 * @param filePath filePath of the config
	 */
	public void loadFile(String filePath)
	{
		// Load config file
		File file = new File(filePath);
		// The stream is closed on exit. A missing or unreadable file is ignored, which leaves
		// earlier values in place and lets every getter fall back to its default.
		try (InputStream is = new FileInputStream(file))
		{
			fileProperties.load(is);
		}
		catch (Exception e)
		{}
	}

	/**
	 * Load the override file from default path string
	 */
	public void loadOverrideFile()
	{
		File file = new File(OVERRIDE_PATH);

		try
		{
			// Without the file, overrideProperties keeps its previous value, which is null unless
			// an earlier call loaded it.
			if (file.exists())
			{
				try (InputStream inputStream = new FileInputStream(file))
				{
					// A fresh Properties replaces any earlier overrides instead of merging with them.
					overrideProperties = new Properties();
					overrideProperties.load(inputStream);
				}
			}
		}
		catch (Exception e)
		{}
	}

	/**
	 * Loads the configuration values; implemented by subclasses
	 */
	public void loadConfigs()
	{

	}

	/**
	 * Post-load hook; may be overridden by subclasses
	 */
	public void postLoad()
	{

	}

	/**
	 * Always get a enum; if it cannot be found a default value will be assigned
	 *
	 * @param <T>          an enum
	 * @param clazz        type of the enum, used for parsing
	 * @param propertyName prop to be retrieved
	 * @param defaultValue default value returned if not found
	 * @return the enum for the key or the default one if not found
	 */
	public <T extends Enum<T>> T getEnum(PropertiesParser fileProps, Properties override, String propertyName, Class<T> clazz, T defaultValue)
	{
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		try
		{
			// Enum.valueOf needs the exact constant name, case included; any other text yields the
			// default rather than an exception.
			return Enum.valueOf(clazz, raw);
		}
		catch (IllegalArgumentException e)
		{
			return defaultValue;
		}
	}

	/**
	 * Always get a boolean; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue true or false
	 * @return the boolean for the key or the default one if not found
	 */
	public boolean getBoolean(PropertiesParser fileProps, Properties override, String propertyName, boolean defaultValue)
	{
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		// Only "true", in any case, parses as true. Any other present text, including a typo,
		// gives false, not the default.
		return Boolean.parseBoolean(raw);
	}

	/**
	 * Always get a long; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue the default value to return if not value for key
	 * @return the long for the key or the default one if not found
	 */
	public long getLong(PropertiesParser fileProps, Properties override, String propertyName, long defaultValue)
	{
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		// A present value that is not a valid long throws NumberFormatException to the caller;
		// only a missing key yields the default.
		return Long.parseLong(raw);
	}

	/**
	 * Always get a int; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue the default value to return if not value for key
	 * @return the int for the key or the default one if not found
	 */
	public int getInt(PropertiesParser fileProps, Properties override, String propertyName, int defaultValue)
	{
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		// Non-numeric or out-of-range text throws NumberFormatException. An empty value counts as
		// present, so it throws too instead of giving the default.
		return Integer.parseInt(raw);
	}

	/**
	 * Always get a byte; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue the default value to return if not value for key
	 * @return the byte for the key or the default one if not found
	 */
	public byte getByte(PropertiesParser fileProps, Properties override, String propertyName, byte defaultValue)
	{
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		// Accepts only -128 to 127; a value such as 200 throws NumberFormatException.
		return Byte.parseByte(raw);
	}

	/**
	 * Always get a float; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue the default value to return if not value for key
	 * @return the float for the key or the default one if not found
	 */
	public float getFloat(PropertiesParser fileProps, Properties override, String propertyName, float defaultValue)
	{
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		// A present value that fails to parse throws NumberFormatException rather than returning
		// the default.
		return Float.parseFloat(raw);
	}

	/**
	 * Always get a double; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue the default value to return if not value for key
	 * @return the double for the key or the default one if not found
	 */
	public double getDouble(PropertiesParser fileProps, Properties override, String propertyName, double defaultValue)
	{
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		return Double.parseDouble(raw);
	}

	/**
	 * Always get a string; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue the default value to return if not value for key
	 * @return the string for the key or the default one if not found
	 */
	public String getString(PropertiesParser fileProps, Properties override, String propertyName, String defaultValue)
	{
		// first find from override if it's null lets from regular one
		String raw = null;
		// The override file is checked first, so its value wins whenever the key appears there.
		if (override != null)
		{
			raw = override.getProperty(propertyName);
		}

		if (raw == null)
		{
			// fileProps must not be null; only the override Properties may be.
			raw = fileProps.getString(propertyName, null);
		}

		// An empty value counts as found and is returned as "", not replaced by the default.
		if (raw == null)
		{
			return defaultValue;
		}

		return raw;
	}

	/**
	 * Always get a enum; if it cannot be found a default value will be assigned
	 *
	 * @param <T>          an enum
	 * @param clazz        type of the enum, used for parsing
	 * @param propertyName prop to be retrieved
	 * @param defaultValue default value returned if not found
	 * @return the enum for the key or the default one if not found
	 */
	public <T extends Enum<T>> T getEnum(FileProperties fileProps, Properties override, String propertyName, Class<T> clazz, T defaultValue)
	{
		// Same lookup as the PropertiesParser overload, read through FileProperties.
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		try
		{
			return Enum.valueOf(clazz, raw);
		}
		catch (IllegalArgumentException e)
		{
			return defaultValue;
		}
	}

	/**
	 * Always get a boolean; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue true or false
	 * @return the boolean for the key or the default one if not found
	 */
	public boolean getBoolean(FileProperties fileProps, Properties override, String propertyName, boolean defaultValue)
	{
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		return Boolean.parseBoolean(raw);
	}

	/**
	 * Always get a long; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue the default value to return if not value for key
	 * @return the long for the key or the default one if not found
	 */
	public long getLong(FileProperties fileProps, Properties override, String propertyName, long defaultValue)
	{
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		return Long.parseLong(raw);
	}

	/**
	 * Always get a int; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue the default value to return if not value for key
	 * @return the int for the key or the default one if not found
	 */
	public int getInt(FileProperties fileProps, Properties override, String propertyName, int defaultValue)
	{
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		return Integer.parseInt(raw);
	}

	/**
	 * Always get a byte; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue the default value to return if not value for key
	 * @return the byte for the key or the default one if not found
	 */
	public byte getByte(FileProperties fileProps, Properties override, String propertyName, byte defaultValue)
	{
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		return Byte.parseByte(raw);
	}

	/**
	 * Always get a float; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue the default value to return if not value for key
	 * @return the float for the key or the default one if not found
	 */
	public float getFloat(FileProperties fileProps, Properties override, String propertyName, float defaultValue)
	{
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		return Float.parseFloat(raw);
	}

	/**
	 * Always get a double; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue the default value to return if not value for key
	 * @return the double for the key or the default one if not found
	 */
	public double getDouble(FileProperties fileProps, Properties override, String propertyName, double defaultValue)
	{
		String raw = getString(fileProps, override, propertyName, null);
		if (raw == null)
		{
			return defaultValue;
		}

		return Double.parseDouble(raw);
	}

	/**
	 * Always get a string; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue the default value to return if not value for key
	 * @return the string for the key or the default one if not found
	 */
	public String getString(FileProperties fileProps, Properties override, String propertyName, String defaultValue)
	{
		// first find from override if it's null lets from regular one
		String raw = null;
		if (override != null)
		{
			// java.util.Properties keeps trailing spaces of a value, so an override of "5 " makes
			// the numeric getters throw.
			raw = override.getProperty(propertyName);
		}

		if (raw == null)
		{
			// The main-file lookup; fileProps must not be null here either.
			raw = fileProps.getProperty(propertyName, null);
		}

		if (raw == null)
		{
			return defaultValue;
		}

		return raw;
	}

	/**
	 * Always get a string; if it cannot be found a default value will be assigned
	 *
	 * @param propertyName prop to be retrieved
	 * @param defaultValue the default value to return if not value for key
	 * @return the string for the key or the default one if not found
	 */
	public String getString(FileProperties fileProps, Properties override, String propertyName, String defaultValue, boolean trim)
	{
		// first find from override if it's null lets from regular one
		String raw = null;
		if (override != null)
		{
			raw = override.getProperty(propertyName);
		}

		if (raw == null)
		{
			// The trim flag reaches only the main-file lookup; a value taken from the override
			// file is returned as stored.
			raw = fileProps.getProperty(propertyName, null, trim);
		}

		if (raw == null)
		{
			return defaultValue;
		}

		return raw;
	}
}
