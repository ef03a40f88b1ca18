package gr.sr.advancedBuffer;

import gr.sr.config.ConfigBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffer settings held in static fields, filled by loadConfigs from npcbuffer.ini, with
 * override-file values taking precedence.
 */
public class NpcBuffConfig extends ConfigBase
{
	/**
	 * Enable vip buffer.
	 */
	public static boolean enableVip;

	/**
	 * Vip access level
	 */
	public static int vipAccessLevel;

	/**
	 * Buff section enable
	 */
	public static boolean enableBuffSection;

	/**
	 * Scheme section enable
	 */
	public static boolean enableScheme;

	/**
	 * Heal section enable
	 */
	public static boolean enableHeal;

	/**
	 * Buff section enable
	 */
	public static boolean enableBuffs;

	/**
	 * Resist section enable
	 */
	public static boolean enableResist;

	/**
	 * Song section enable
	 */
	public static boolean enableSongs;

	/**
	 * Dances section enable
	 */
	public static boolean enableDances;

	/**
	 * Chants section enable
	 */
	public static boolean enableChants;

	/**
	 * Others section enable
	 */
	public static boolean enableOther;

	/**
	 * Special section enable
	 */
	public static boolean enableSpecial;

	/**
	 * Cubics section enable
	 */
	public static boolean enableCubic;

	/**
	 * Remove buffs option in buffer.
	 */
	public static boolean enableRemoveBuffs;

	/**
	 * Option to enable buff sets.
	 */
	public static boolean enableBuffSet;

	/**
	 * Option to enable buffs for PKs.
	 */
	public static boolean enableBuffForPk;

	/**
	 * Option to enable free buffs in buffer
	 */
	public static boolean enableFreeBuffs;

	/**
	 * Option to enable buffscheme timeout
	 */
	public static boolean enableTimeOut;

	/**
	 * Timeout time for buff scheme
	 */
	public static int timeoutTime;

	/**
	 * Minimum level required to get buffs.
	 */
	public static int minimumLevel;

	/**
	 * Remove buffs button price option.
	 */
	public static int removeBuffsPrice;

	/**
	 * Heal button price option.
	 */
	public static int healPrice;

	/**
	 * Buff section button price option.
	 */
	public static int buffsPrice;

	/**
	 * Resist section price option.
	 */
	public static int resistPrice;

	/**
	 * Song section price option.
	 */
	public static int songPrice;

	/**
	 * Dances section price option.
	 */
	public static int dancePrice;

	/**
	 * Chants section price option.
	 */
	public static int chantsPrice;

	/**
	 * Others section price option.
	 */
	public static int otherPrice;

	/**
	 * Special section price option.
	 */
	public static int specialPrice;

	/**
	 * Cubic section price option.
	 */
	public static int cubicPrice;

	/**
	 * Set section price option.
	 */
	public static int setPrice;

	/**
	 * Schme section price option.
	 */
	public static int schemePrice;

	/**
	 * Maximim number of schemes that can be saved
	 */
	public static int maxScheme;

	/**
	 * Enable buffs for flagged players
	 */
	public static boolean enableBuffForFlag;

	/**
	 * Each entry is a {skillId, level} pair parsed from a BuffSet key. loadConfigs only appends,
	 * so a second call adds every pair again.
	 */
	public static List<int[]> mageBuffSet = new ArrayList<>();
	public static List<int[]> fighterBuffSet = new ArrayList<>();
	public static List<int[]> daggerBuffSet = new ArrayList<>();
	public static List<int[]> supportBuffSet = new ArrayList<>();
	public static List<int[]> tankBuffSet = new ArrayList<>();
	public static List<int[]> archerBuffSet = new ArrayList<>();

	@Override
	public void loadConfigs()
	{
		// overrideProperties is consulted only if loadOverrideFile ran before this; otherwise
		// every value comes from this file or the defaults.
		loadFile("./config/sunrise/npcbuffer.ini");

		/** NPC Buffer section */

		// Vip options
		enableVip = getBoolean(fileProperties, overrideProperties, "EnableVIP", false);
		// Keys are matched exactly as spelled here, "VipAccesLevel" included; the ini file must
		// use the same spelling.
		vipAccessLevel = getInt(fileProperties, overrideProperties, "VipAccesLevel", 1);

		// Section options
		enableBuffSection = getBoolean(fileProperties, overrideProperties, "EnableBuffSection", true);
		enableScheme = getBoolean(fileProperties, overrideProperties, "EnableScheme", true);
		enableHeal = getBoolean(fileProperties, overrideProperties, "EnableHeal", true);
		enableBuffs = getBoolean(fileProperties, overrideProperties, "EnableBuffs", true);
		enableResist = getBoolean(fileProperties, overrideProperties, "EnableResist", true);
		enableSongs = getBoolean(fileProperties, overrideProperties, "EnableSongs", true);
		enableDances = getBoolean(fileProperties, overrideProperties, "EnableDances", true);
		enableChants = getBoolean(fileProperties, overrideProperties, "EnableChants", true);
		enableOther = getBoolean(fileProperties, overrideProperties, "EnableOther", true);
		enableSpecial = getBoolean(fileProperties, overrideProperties, "EnableSpecial", true);
		enableCubic = getBoolean(fileProperties, overrideProperties, "EnableCubic", false);

		/** Various options */
		enableRemoveBuffs = getBoolean(fileProperties, overrideProperties, "EnableRemoveBuffs", true);
		enableBuffSet = getBoolean(fileProperties, overrideProperties, "EnableBuffSet", true);
		enableBuffForPk = getBoolean(fileProperties, overrideProperties, "EnableBuffForPK", false);
		enableFreeBuffs = getBoolean(fileProperties, overrideProperties, "EnableFreeBuffs", true);
		enableTimeOut = getBoolean(fileProperties, overrideProperties, "EnableTimeOut", true);
		// Key lookup is case-sensitive, so "EnableBuffforFlag" must keep its lower-case f in the
		// file.
		enableBuffForFlag = getBoolean(fileProperties, overrideProperties, "EnableBuffforFlag", false);

		/** Volumes options */
		timeoutTime = getInt(fileProperties, overrideProperties, "TimeoutTime", 10);
		minimumLevel = getInt(fileProperties, overrideProperties, "MinimumLevel", 20);

		/** Prices options */
		removeBuffsPrice = getInt(fileProperties, overrideProperties, "RemoveBuffsPrice", 100000);
		healPrice = getInt(fileProperties, overrideProperties, "HealPrice", 100000);
		buffsPrice = getInt(fileProperties, overrideProperties, "BuffsPrice", 100000);
		resistPrice = getInt(fileProperties, overrideProperties, "ResistPrice", 100000);
		songPrice = getInt(fileProperties, overrideProperties, "SongPrice", 100000);
		dancePrice = getInt(fileProperties, overrideProperties, "DancePrice", 100000);
		chantsPrice = getInt(fileProperties, overrideProperties, "ChantsPrice", 100000);
		otherPrice = getInt(fileProperties, overrideProperties, "OtherPrice", 100000);
		specialPrice = getInt(fileProperties, overrideProperties, "SpecialPrice", 100000);
		cubicPrice = getInt(fileProperties, overrideProperties, "CubicPrice", 100000);
		setPrice = getInt(fileProperties, overrideProperties, "SetPrice", 100000);
		schemePrice = getInt(fileProperties, overrideProperties, "SchemePrice", 100000);
		maxScheme = getInt(fileProperties, overrideProperties, "MaxScheme", 4);

		// Buff sets preload
		String line[] = {};
		String splitLine[] = null;

		// Format is id,level pairs joined by ';'. For example "10,2;20,3" adds {10,2} and {20,3}
		// to mageBuffSet.
		String mageBuffsSet = getString(fileProperties, overrideProperties, "BuffSetMage", "192,1");
		// A trailing ';' is dropped by split, but an empty value still yields one empty entry,
		// which then fails to parse.
		line = mageBuffsSet.split(";");
		for (String bufflevel : line)
		{
			// A pair without a comma throws ArrayIndexOutOfBoundsException, and spaces around a
			// number throw NumberFormatException. Fields after the second are ignored.
			splitLine = bufflevel.split(",");
			mageBuffSet.add(new int[]
			{
			        Integer.parseInt(splitLine[0]), Integer.parseInt(splitLine[1])
			});
		}

		// Same id,level format and parsing rules as the mage set.
		String fighterBuffsSet = getString(fileProperties, overrideProperties, "BuffSetFighter", "192,1");
		line = fighterBuffsSet.split(";");
		for (String bufflevel : line)
		{
			splitLine = bufflevel.split(",");
			fighterBuffSet.add(new int[]
			{
			        Integer.parseInt(splitLine[0]), Integer.parseInt(splitLine[1])
			});
		}

		// Same id,level format and parsing rules as above.
		String daggerBuffsSet = getString(fileProperties, overrideProperties, "BuffSetDagger", "192,1");
		line = daggerBuffsSet.split(";");
		for (String bufflevel : line)
		{
			splitLine = bufflevel.split(",");
			daggerBuffSet.add(new int[]
			{
			        Integer.parseInt(splitLine[0]), Integer.parseInt(splitLine[1])
			});
		}

		// Same id,level format and parsing rules as above.
		String supportBuffsSet = getString(fileProperties, overrideProperties, "BuffSetSupport", "192,1");
		line = supportBuffsSet.split(";");
		for (String bufflevel : line)
		{
			splitLine = bufflevel.split(",");
			supportBuffSet.add(new int[]
			{
			        Integer.parseInt(splitLine[0]), Integer.parseInt(splitLine[1])
			});
		}

		// Same id,level format and parsing rules as above.
		String tankBuffsSet = getString(fileProperties, overrideProperties, "BuffSetTank", "192,1");
		line = tankBuffsSet.split(";");
		for (String bufflevel : line)
		{
			splitLine = bufflevel.split(",");
			tankBuffSet.add(new int[]
			{
			        Integer.parseInt(splitLine[0]), Integer.parseInt(splitLine[1])
			});
		}

		// Same id,level format and parsing rules as above.
		String archerBuffsSet = getString(fileProperties, overrideProperties, "BuffSetArcher", "192,1");
		line = archerBuffsSet.split(";");
		for (String bufflevel : line)
		{
			splitLine = bufflevel.split(",");
			archerBuffSet.add(new int[]
			{
			        Integer.parseInt(splitLine[0]), Integer.parseInt(splitLine[1])
			});
		}
	}

	public static NpcBuffConfig getInstance()
	{
		return InstanceHolder.INSTANCE;
	}

	private static class InstanceHolder
	{
		/**
		 * Built once on first getInstance; the JVM initialises the holder thread-safely.
		 */
		protected static final NpcBuffConfig INSTANCE = new NpcBuffConfig();
	}
}
