/*
 * Stand-in for the game server's start: creates the plug-in's loader as the server does, then uses
 * the buffer's helpers on a stand-in player. Run from the folder that holds config/.
 */
package l2r.gameserver;

import gr.sr.advancedBuffer.AdvancedBufferLoader;
import gr.sr.advancedBuffer.BuffUtils;
import gr.sr.advancedBuffer.NpcBuffConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import l2r.Config;
import l2r.gameserver.model.actor.instance.L2PcInstance;
import l2r.gameserver.network.serverpackets.ShowBoard;

public class GameServer
{
	private static final int ADENA = 57;

	/**
	 * @param args the path of the board page to send
	 * @throws Exception if the page cannot be read
	 */
	public static void main(String[] args) throws Exception
	{
		if (args.length == 0)
		{
			System.out.println("usage: GameServer <board page file>");
			return;
		}
		AdvancedBufferLoader.getInstance();
		System.out.println("Licence: MAXIMUM_ONLINE_USERS=" + Config.MAXIMUM_ONLINE_USERS + " GEODATA=" + Config.GEODATA);
		System.out.println("Buffer: EnableVIP=" + NpcBuffConfig.enableVip + " MinimumLevel=" + NpcBuffConfig.minimumLevel + " BuffsPrice=" + NpcBuffConfig.buffsPrice + " MaxScheme=" + NpcBuffConfig.maxScheme);
		System.out.print("BuffSetMage:");
		NpcBuffConfig.mageBuffSet.forEach(pair -> System.out.print(" " + Arrays.toString(pair)));
		System.out.println();

		L2PcInstance player = new L2PcInstance();
		player.getInventory().addItem(ADENA, 1000000);
		System.out.println("Adena before paying BuffsPrice: " + BuffUtils.getItemCount(player, ADENA));
		BuffUtils.destroyItem(player, ADENA, NpcBuffConfig.buffsPrice, "buffs");
		System.out.println("Adena after: " + BuffUtils.getItemCount(player, ADENA));

		BuffUtils.sendBuffBoard(Files.readString(Path.of(args[0])), player);
		for (ShowBoard board : player.getSentPackets())
		{
			System.out.println("ShowBoard " + board.id + ": " + (board.html == null ? "empty" : board.html.length() + " characters"));
		}
	}
}
