/*
 * Stand-in for the game server's L2Playable: a character that a player controls.
 */
package l2r.gameserver.model.actor;

import l2r.gameserver.model.actor.instance.L2PcInstance;

public abstract class L2Playable
{
	/**
	 * @return the player who controls this character
	 */
	public abstract L2PcInstance getActingPlayer();
}
