package gr.sr.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.management.UnixOperatingSystemMXBean;

import gr.sr.utils.PropertiesParser;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Tests ConfigBase's typed getters, which read a key from a primary source with an optional
 * override source, and provides the write helper that the other config tests use. Each getter is
 * expected to trim the value, convert it, and use the default only when the key is absent. Both
 * files are deleted after each test.
 */
public class ConfigBaseTest
{
	private static final String FILE = "config/test.ini";

	/**
	 * An empty anonymous subclass gives an instance to call the getters on.
	 */
	private final ConfigBase config = new ConfigBase()
	{
	};

	/**
	 * Writes a file under the tests' working directory, making its folders
	 */
	public static void write(String path, String text) throws IOException
	{
		// Without toAbsolutePath, a bare relative name such as "x.ini" has a null parent, and
		// directory creation would fail.
		Files.createDirectories(Path.of(path).toAbsolutePath().getParent());
		Files.writeString(Path.of(path), text);
	}

	@AfterEach
	void removeFiles() throws IOException
	{
		Files.deleteIfExists(Path.of(FILE));
		Files.deleteIfExists(Path.of(ConfigBase.OVERRIDE_PATH));
	}

	@Test
	void readsTypedValuesWithTheOverrideFileWinning() throws IOException
	{
		// Trailing spaces on Count and Name test trimming, and 9000000000 exceeds the int range,
		// so it is read only as a long.
		write(FILE, "Count = 5 \nBig = 9000000000\nRate = 1.5\nSmall = -3\nOn = TRUE\nUnit = SECONDS\nName = main \nPrice = 10\n");
		write(ConfigBase.OVERRIDE_PATH, "Price = 20\n");
		config.loadFile(FILE);
		config.loadOverrideFile();

		assertEquals(5, config.getInt(config.fileProperties, config.overrideProperties, "Count", 0));
		assertEquals(9000000000L, config.getLong(config.fileProperties, config.overrideProperties, "Big", 0));
		assertEquals(1.5, config.getDouble(config.fileProperties, config.overrideProperties, "Rate", 0));
		assertEquals(1.5f, config.getFloat(config.fileProperties, config.overrideProperties, "Rate", 0));
		assertEquals(-3, config.getByte(config.fileProperties, config.overrideProperties, "Small", (byte) 0));
		assertEquals(true, config.getBoolean(config.fileProperties, config.overrideProperties, "On", false));
		assertEquals(TimeUnit.SECONDS, config.getEnum(config.fileProperties, config.overrideProperties, "Unit", TimeUnit.class, TimeUnit.DAYS));
		// The override's 20 beats the file's 10.
		assertEquals(20, config.getInt(config.fileProperties, config.overrideProperties, "Price", 0));
		assertEquals(7, config.getInt(config.fileProperties, config.overrideProperties, "Missing", 7));
		assertEquals("main", config.getString(config.fileProperties, config.overrideProperties, "Name", null));
		// With trimming turned off, the trailing space is kept; the four-argument getString trims.
		assertEquals("main ", config.getString(config.fileProperties, config.overrideProperties, "Name", null, false));
		assertEquals("main", config.getString(config.fileProperties, config.overrideProperties, "Name", null, true));

		// The cast needs a Unix-like JVM. Comparing descriptor counts before and after a reload
		// shows that the override file's stream is closed.
		UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		long open = os.getOpenFileDescriptorCount();
		config.loadOverrideFile();
		assertEquals(open, os.getOpenFileDescriptorCount(), "a reload leaves no file open");
	}

	@Test
	void readsThroughAPropertiesParser() throws IOException
	{
		write(FILE, "Rate = 2.5 \nUnit = HOURS\n");
		// A PropertiesParser can serve as the primary source, with null as the override.
		PropertiesParser parser = new PropertiesParser(FILE);
		assertEquals(2.5, config.getDouble(parser, null, "Rate", 0));
		assertEquals(TimeUnit.HOURS, config.getEnum(parser, null, "Unit", TimeUnit.class, TimeUnit.DAYS));
		assertEquals(3, config.getInt(parser, null, "Missing", 3));
		// The PropertiesParser constructor ignores the missing file, so the lookup falls back to
		// "none".
		assertEquals("none", config.getString(new PropertiesParser("config/absent.ini"), null, "Rate", "none"));
	}

	@Test
	void presentValuesAreNeverReplacedByTheDefault() throws IOException
	{
		// Keys that are present but malformed: "five" and an empty value throw
		// NumberFormatException instead of falling back, and the empty value reads as "" for
		// getString.
		write(FILE, "Count = five\nEmpty =\nUnit = seconds\nOn = yes\n");
		config.loadFile(FILE);

		assertThrows(NumberFormatException.class, () -> config.getInt(config.fileProperties, null, "Count", 1));
		assertThrows(NumberFormatException.class, () -> config.getInt(config.fileProperties, null, "Empty", 1));
		assertEquals("", config.getString(config.fileProperties, null, "Empty", "default"));
		// "yes" is expected to read as false, not the default true.
		assertEquals(false, config.getBoolean(config.fileProperties, null, "On", true));
		assertEquals(TimeUnit.DAYS, config.getEnum(config.fileProperties, null, "Unit", TimeUnit.class, TimeUnit.DAYS));
	}
}
