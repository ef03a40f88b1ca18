/*
 * Stand-in for the game server's ShowBoard packet: one part of a community board page.
 */
package l2r.gameserver.network.serverpackets;

public class ShowBoard
{
	public final String html;
	public final String id;

	public ShowBoard(String html, String id)
	{
		this.html = html;
		this.id = id;
	}
}
