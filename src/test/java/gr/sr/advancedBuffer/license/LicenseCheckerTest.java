package gr.sr.advancedBuffer.license;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import gr.sr.config.ConfigBaseTest;
import gr.sr.logging.Log;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import l2r.Config;

import org.junit.jupiter.api.Test;

/**
 * Checks that LicenseChecker.start leaves the server restricted for licence files that do not
 * match this machine. It also checks that its log calls go through Log's logger with a prefix and
 * only at the three levels Log offers, and how Tier parses and lists its values.
 */
class LicenseCheckerTest
{
	@Test
	void staysRestrictedWithoutThisMachinesLicence() throws IOException
	{
		// Each variant breaks one expectation: another machine's HardwareId, an empty Key,
		// HardwareId TEST, or Name test. Each one must still restrict.
		String[] licences = {
			"Key = K-1\nHardwareId = not-this-machine\nName = Owner\n",
			"Key =\nHardwareId = not-this-machine\nName = Owner\n",
			"Key = K-1\nHardwareId = TEST\nName = Owner\n",
			"Key = K-1\nHardwareId = not-this-machine\nName = test\n"
		};
		try
		{
			for (String licence : licences)
			{
				ConfigBaseTest.write(LicenseConfig.LICENSE_PATH, licence);
				// The values are reset before every licence so each variant is checked on its own.
				Config.MAXIMUM_ONLINE_USERS = 2000;
				Config.GEODATA = true;
				LicenseChecker.start();
				assertEquals(10, Config.MAXIMUM_ONLINE_USERS, licence);
				assertFalse(Config.GEODATA, licence);
			}
		}
		finally
		{
			// The licence file is deleted even when an assert fails, so later tests start
			// unlicensed.
			Files.delete(Path.of(LicenseConfig.LICENSE_PATH));
		}
	}

	@Test
	void logsAtTheGivenLevelAndDropsOthers()
	{
		List<LogRecord> records = new ArrayList<>();
		// Collects records from the logger named after Log, which is the same logger instance Log
		// writes to.
		Handler handler = new Handler()
		{
			@Override
			public void publish(LogRecord record)
			{
				records.add(record);
			}

			@Override
			public void flush()
			{
			}

			@Override
			public void close()
			{
			}
		};
		Logger logger = Logger.getLogger(Log.class.getName());
		logger.addHandler(handler);
		try
		{
			LicenseChecker.log("started");
			LicenseChecker.logWithLevel("slow", Level.WARNING);
			LicenseChecker.logWithLevel("failed", Level.SEVERE);
			// Only INFO, WARNING and SEVERE are expected to reach the handler; FINE and a null
			// level produce no record.
			LicenseChecker.logWithLevel("detail", Level.FINE);
			LicenseChecker.logWithLevel("none", null);
		}
		finally
		{
			// The handler is removed so it does not stay on the shared logger.
			logger.removeHandler(handler);
		}
		assertEquals(List.of(Level.INFO, Level.WARNING, Level.SEVERE), records.stream().map(LogRecord::getLevel).toList());
		assertEquals("GeoEngine: started", records.get(0).getMessage());
	}

	@Test
	void parsesAndListsTiers()
	{
		assertEquals(Tier.Sunrise, Tier.parse("Sunrise"));
		// Parsing is case-sensitive: a lower-case name throws.
		assertThrows(IllegalArgumentException.class, () -> Tier.parse("sunrise"));
		assertArrayEquals(new Tier[] { Tier.Sunrise }, Tier.listAll());
	}
}
