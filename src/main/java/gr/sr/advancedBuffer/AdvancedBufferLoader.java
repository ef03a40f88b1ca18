/*
 * Holds a shared loader built lazily by the nested holder class on the first getInstance call;
 * building it calls LicenseChecker.start.
 */
package gr.sr.advancedBuffer;

import gr.sr.advancedBuffer.license.LicenseChecker;

public class AdvancedBufferLoader
{
	public AdvancedBufferLoader()
	{
		LicenseChecker.start();
	}

	public static AdvancedBufferLoader getInstance()
	{
		return InstanceHolder.INSTANCE;
	}

	private static class InstanceHolder
	{
		protected static final AdvancedBufferLoader INSTANCE = new AdvancedBufferLoader();
	}
}
