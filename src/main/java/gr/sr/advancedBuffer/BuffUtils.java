package gr.sr.advancedBuffer;

import l2r.gameserver.model.actor.L2Playable;
import l2r.gameserver.model.actor.instance.L2PcInstance;
import l2r.gameserver.network.serverpackets.ShowBoard;

public class BuffUtils
{
	/**
	 * Sends the html to the player split over up to three ShowBoard packets
	 * @param html the board html
	 * @param activeChar the receiving player
	 */
	public static void sendBuffBoard(String html, L2PcInstance activeChar)
	{
		if (html == null)
		{
			return;
		}
		// Tabs are removed before measuring, so they never count toward the chunk limits.
		html = html.replace("\t", "");
		// Chunks of 8180 characters go to boards 101 to 103, and empty slots get null. A
		// 10000-character page sends 8180 to 101 and 1820 to 102. At 24540 or more nothing is
		// sent.
		if (html.length() < 8180)
		{
			activeChar.sendPacket(new ShowBoard(html, "101"));
			activeChar.sendPacket(new ShowBoard(null, "102"));
			activeChar.sendPacket(new ShowBoard(null, "103"));
		}
		else if (html.length() < 16360)
		{
			activeChar.sendPacket(new ShowBoard(html.substring(0, 8180), "101"));
			activeChar.sendPacket(new ShowBoard(html.substring(8180, html.length()), "102"));
			activeChar.sendPacket(new ShowBoard(null, "103"));
		}
		else if (html.length() < 24540)
		{
			activeChar.sendPacket(new ShowBoard(html.substring(0, 8180), "101"));
			activeChar.sendPacket(new ShowBoard(html.substring(8180, 16360), "102"));
			activeChar.sendPacket(new ShowBoard(html.substring(16360, html.length()), "103"));
		}
	}

	/**
	 * Counts the items of the given id in the acting player's inventory
	 * @param playable the playable whose acting player is checked
	 * @param itemId the item id
	 * @return the item count, or 0 if playable is null
	 */
	public static long getItemCount(L2Playable playable, int itemId)
	{
		if (playable == null)
		{
			return 0;
		}
		return playable.getActingPlayer().getInventory().getInventoryItemCount(itemId, 0);
	}

	public static void destroyItem(L2PcInstance player, int itemId, int count, String state)
	{
		player.destroyItemByItemId("SchemeBuffer", itemId, count, player, true);
	}
}
