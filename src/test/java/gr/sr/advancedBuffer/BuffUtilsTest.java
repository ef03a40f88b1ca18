package gr.sr.advancedBuffer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import l2r.gameserver.model.actor.instance.L2PcInstance;
import l2r.gameserver.network.serverpackets.ShowBoard;

import org.junit.jupiter.api.Test;

/**
 * Checks how BuffUtils splits a board page into ShowBoard packets for a player, and how it counts
 * and takes items.
 */
class BuffUtilsTest
{
	/**
	 * Sends the page to a new player and returns what it received, oldest first.
	 */
	private static List<ShowBoard> board(String html)
	{
		L2PcInstance player = new L2PcInstance();
		BuffUtils.sendBuffBoard(html, player);
		return player.getSentPackets();
	}

	@Test
	void splitsAPageOverBoards101To103()
	{
		// The 500 tabs are absent from the first part, so they are dropped before splitting: 10000
		// letters give 8180 + 1820, and the third board, id 103, carries null.
		List<ShowBoard> sent = board("\t".repeat(500) + "a".repeat(10000));
		assertEquals(List.of("101", "102", "103"), sent.stream().map(p -> p.id).toList());
		assertEquals("a".repeat(8180), sent.get(0).html);
		assertEquals(1820, sent.get(1).html.length());
		assertNull(sent.get(2).html);

		sent = board("<html/>");
		assertEquals("<html/>", sent.get(0).html);
		assertNull(sent.get(1).html);

		// 20000 = 8180 + 8180 + 3640, so the split fills up to three boards in order.
		sent = board("b".repeat(20000));
		assertEquals(8180, sent.get(1).html.length());
		assertEquals(3640, sent.get(2).html.length());

		// A page of 24540 characters (three full parts of 8180) is expected to send nothing, as is
		// a null page.
		assertTrue(board("c".repeat(24540)).isEmpty());
		assertTrue(board(null).isEmpty());
	}

	@Test
	void countsAndPaysItems()
	{
		L2PcInstance player = new L2PcInstance();
		player.getInventory().addItem(57, 1000);
		assertEquals(1000, BuffUtils.getItemCount(player, 57));

		// Paying 300 of 1000 leaves 700; an item never added and a null player both count 0.
		BuffUtils.destroyItem(player, 57, 300, "buff");
		assertEquals(700, BuffUtils.getItemCount(player, 57));
		assertEquals(0, BuffUtils.getItemCount(player, 4037));
		assertEquals(0, BuffUtils.getItemCount(null, 57));
	}
}
