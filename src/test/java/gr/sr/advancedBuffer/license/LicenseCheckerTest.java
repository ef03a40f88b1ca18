package gr.sr.advancedBuffer.license;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import gr.sr.logging.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class LicenseCheckerTest
{
	@Test
	void logsAtTheGivenLevelAndDropsOthers()
	{
		List<LogRecord> records = new ArrayList<>();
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
			LicenseChecker.logWithLevel("detail", Level.FINE);
			LicenseChecker.logWithLevel("none", null);
		}
		finally
		{
			logger.removeHandler(handler);
		}
		assertEquals(List.of(Level.INFO, Level.WARNING, Level.SEVERE), records.stream().map(LogRecord::getLevel).toList());
		assertEquals("GeoEngine: started", records.get(0).getMessage());
	}

	@Test
	void parsesAndListsTiers()
	{
		assertEquals(Tier.Sunrise, Tier.parse("Sunrise"));
		assertThrows(IllegalArgumentException.class, () -> Tier.parse("sunrise"));
		assertArrayEquals(new Tier[] { Tier.Sunrise }, Tier.listAll());
	}
}
