/*
 * Stand-in for the game server's PcInventory: item counts by item id; its items carry no enchantment.
 */
package l2r.gameserver.model.itemcontainer;

import java.util.HashMap;
import java.util.Map;

public class PcInventory
{
	private final Map<Integer, Long> counts = new HashMap<>();

	/**
	 * Adds items
	 * @param itemId the item id
	 * @param count how many
	 */
	public void addItem(int itemId, long count)
	{
		counts.merge(itemId, count, Long::sum);
	}

	/**
	 * Takes items out
	 * @param itemId the item id
	 * @param count how many
	 * @return false, with nothing taken, if fewer are held
	 */
	public boolean destroyItem(int itemId, long count)
	{
		long held = getInventoryItemCount(itemId, 0);
		if (held < count)
		{
			return false;
		}
		counts.put(itemId, held - count);
		return true;
	}

	/**
	 * @param itemId the item id
	 * @param enchantLevel the enchant level; the stand-in's items have none
	 * @return how many of the item are held
	 */
	public long getInventoryItemCount(int itemId, int enchantLevel)
	{
		return counts.getOrDefault(itemId, 0L);
	}
}
