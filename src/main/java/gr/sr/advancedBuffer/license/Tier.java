/*
 * Lists license tiers, each holding a fixed rate. parse needs the exact constant name and throws
 * IllegalArgumentException for any other name.
 */
package gr.sr.advancedBuffer.license;

public enum Tier
{
	Sunrise(0.01);

	public double rate;
	
	public static Tier[] listAll()
	{
		return values().clone();
	}
	
	public static Tier parse(String value)
	{
		return Enum.valueOf(Tier.class, value);
	}
	
	Tier(double rate)
	{
		this.rate = rate;
	}
}
