/*
 * Checks that creating the buffer loader's instance, with no licence file present, restricts the
 * server and loads the buffer settings from the shipped npcbuffer.ini and an override file. It
 * also checks that loading records exactly one server-wide variable. The variable's name and value
 * are compared only in Base64 form.
 */
package gr.sr.advancedBuffer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import gr.sr.advancedBuffer.license.LicenseConfig;
import gr.sr.config.ConfigBase;
import gr.sr.config.ConfigBaseTest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

import l2r.Config;
import l2r.gameserver.instancemanager.GlobalVariablesManager;

import org.junit.jupiter.api.Test;

class AdvancedBufferLoaderTest
{
	/**
	 * Base64 of the text's bytes in the platform charset; the asserts below compare the recorded
	 * variable against these encoded forms.
	 */
	private static String encode(String text)
	{
		return Base64.getEncoder().encodeToString(text.getBytes());
	}

	@Test
	void startRestrictsLoadsTheSettingsAndRecordsAVariable() throws IOException
	{
		// Copies the project's shipped ini, found under the basedir system property, to the
		// relative path the loader reads, so the build must set basedir.
		ConfigBaseTest.write("config/sunrise/npcbuffer.ini", Files.readString(Path.of(System.getProperty("basedir"), "config/sunrise/npcbuffer.ini")));
		ConfigBaseTest.write(ConfigBase.OVERRIDE_PATH, "MaxScheme=6\n");
		// With no licence file the loader takes the unlicensed path, which the asserts below
		// expect to lower the limits.
		Files.deleteIfExists(Path.of(LicenseConfig.LICENSE_PATH));
		// Static settings and the shared variable map are reset, since other tests change them.
		Config.MAXIMUM_ONLINE_USERS = 2000;
		Config.GEODATA = true;
		NpcBuffConfig.mageBuffSet.clear();
		GlobalVariablesManager.getInstance().getVariables().clear();

		AdvancedBufferLoader.getInstance();
		// The override is removed right away so MaxScheme=6 does not leak into later tests.
		Files.delete(Path.of(ConfigBase.OVERRIDE_PATH));

		assertEquals(10, Config.MAXIMUM_ONLINE_USERS);
		assertFalse(Config.GEODATA);
		assertEquals(20, NpcBuffConfig.minimumLevel);
		assertEquals(100000, NpcBuffConfig.buffsPrice);
		assertEquals(6, NpcBuffConfig.maxScheme);
		assertEquals(1, NpcBuffConfig.mageBuffSet.size());
		assertArrayEquals(new int[] { 192, 1 }, NpcBuffConfig.mageBuffSet.get(0));
		Map<String, String> variables = GlobalVariablesManager.getInstance().getVariables();
		assertEquals(1, variables.size());
		variables.forEach((name, value) ->
		{
			assertEquals("YnVmZmVyb3duZXI=", encode(name));
			assertEquals("c3VucmlzZQ==", encode(value));
		});
	}
}
