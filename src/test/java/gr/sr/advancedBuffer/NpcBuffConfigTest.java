package gr.sr.advancedBuffer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import gr.sr.config.ConfigBase;
import gr.sr.config.ConfigBaseTest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Checks how NpcBuffConfig reads npcbuffer.ini: values from the file, the override file taking
 * precedence, defaults for missing keys, and buff sets parsed from "id,level;" pairs. The files
 * are removed after each test so one test's settings never reach the next.
 */
class NpcBuffConfigTest
{
	private static final String FILE = "config/sunrise/npcbuffer.ini";

	@AfterEach
	void removeFiles() throws IOException
	{
		Files.deleteIfExists(Path.of(FILE));
		Files.deleteIfExists(Path.of(ConfigBase.OVERRIDE_PATH));
	}

	@Test
	void readsTheIniWithTheOverrideFileWinning() throws IOException
	{
		// The trailing ";" in BuffSetMage is expected to add no empty pair, giving two pairs;
		// "True" is expected to read as true.
		ConfigBaseTest.write(FILE, "MinimumLevel = 30\nHealPrice = 5\nEnableBuffforFlag = True\nBuffSetMage = 10,2;20,3;\n");
		ConfigBaseTest.write(ConfigBase.OVERRIDE_PATH, "HealPrice=7\n");
		// The buff-set lists are static and shared, so they are cleared to keep earlier loads out
		// of the expected count.
		NpcBuffConfig.mageBuffSet.clear();
		NpcBuffConfig.fighterBuffSet.clear();

		NpcBuffConfig config = new NpcBuffConfig();
		// The override is loaded before loadConfigs, which lets HealPrice=7 replace the file's 5.
		config.loadOverrideFile();
		config.loadConfigs();

		assertEquals(30, NpcBuffConfig.minimumLevel);
		assertEquals(7, NpcBuffConfig.healPrice);
		// BuffsPrice and the fighter set are in neither file, so their defaults, 100000 and the
		// pair {192, 1}, are expected.
		assertEquals(100000, NpcBuffConfig.buffsPrice);
		assertEquals(true, NpcBuffConfig.enableBuffForFlag);
		assertFalse(NpcBuffConfig.enableCubic);
		assertEquals(2, NpcBuffConfig.mageBuffSet.size());
		assertArrayEquals(new int[] { 20, 3 }, NpcBuffConfig.mageBuffSet.get(1));
		assertArrayEquals(new int[] { 192, 1 }, NpcBuffConfig.fighterBuffSet.get(0));
	}

	@Test
	void aBuffSetPairWithoutACommaThrows() throws IOException
	{
		ConfigBaseTest.write(FILE, "BuffSetMage = 10;20,3\n");
		// "10" has no comma, so reading the second part of that pair is expected to throw.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> new NpcBuffConfig().loadConfigs());
	}
}
