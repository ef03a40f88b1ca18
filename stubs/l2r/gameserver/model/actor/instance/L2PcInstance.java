/*
 * Stand-in for the game server's L2PcInstance: a player with an inventory, keeping the packets sent to it.
 */
package l2r.gameserver.model.actor.instance;

import java.util.ArrayList;
import java.util.List;

import l2r.gameserver.model.actor.L2Playable;
import l2r.gameserver.model.itemcontainer.PcInventory;
import l2r.gameserver.network.serverpackets.ShowBoard;

public class L2PcInstance extends L2Playable
{
	private final PcInventory inventory = new PcInventory();
	private final List<ShowBoard> sentPackets = new ArrayList<>();

	@Override
	public L2PcInstance getActingPlayer()
	{
		return this;
	}

	/**
	 * Sends a packet to the player
	 * @param packet the packet
	 */
	public void sendPacket(ShowBoard packet)
	{
		sentPackets.add(packet);
	}

	/**
	 * @return the packets sent to the player, oldest first
	 */
	public List<ShowBoard> getSentPackets()
	{
		return sentPackets;
	}

	public PcInventory getInventory()
	{
		return inventory;
	}

	/**
	 * Takes items out of the inventory
	 * @param process what takes them
	 * @param itemId the item id
	 * @param count how many
	 * @param reference the object that asked for it
	 * @param sendMessage whether the player is told
	 * @return false, with nothing taken, if the player holds fewer
	 */
	public boolean destroyItemByItemId(String process, int itemId, long count, Object reference, boolean sendMessage)
	{
		return inventory.destroyItem(itemId, count);
	}
}
