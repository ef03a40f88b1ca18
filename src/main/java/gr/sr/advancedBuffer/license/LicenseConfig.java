/*
 * Loads the license key, hardware id and name from ./config/license.ini into static fields through
 * a singleton instance. reload runs loadConfigs again, and a missing key becomes an empty string,
 * which the checker treats as restricted.
 */
package gr.sr.advancedBuffer.license;

import gr.sr.config.ConfigBase;
import gr.sr.utils.PropertiesParser;

public class LicenseConfig extends ConfigBase
{
	public static final String LICENSE_PATH = "./config/license.ini";
	
	public static String licenseKey;
	public static String hardwareId;
	public static String licenseName;
	
	@Override
	public void loadConfigs()
	{
		PropertiesParser license = new PropertiesParser(LICENSE_PATH);
		licenseKey = license.getString("Key", "");
		hardwareId = license.getString("HardwareId", "");
		licenseName = license.getString("Name", "");
	}
	
	public static void reload()
	{
		getInstance().loadConfigs();
	}
	
	public static LicenseConfig getInstance()
	{
		return InstanceHolder.INSTANCE;
	}
	
	private static class InstanceHolder
	{
		protected static final LicenseConfig INSTANCE = new LicenseConfig();
	}
}
