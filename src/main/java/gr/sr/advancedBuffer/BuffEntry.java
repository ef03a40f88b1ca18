/*
 * Holds one buff as an immutable skill id, skill level and duration, created through its protected
 * constructor.
 */
package gr.sr.advancedBuffer;

/*
 * Buff entry object
 */
public class BuffEntry
{
	public final int skillId;
	public final int skillLevel;
	public final int duration;

	protected BuffEntry(int skillId, int skillLevel, int duration)
	{
		this.skillId = skillId;
		this.skillLevel = skillLevel;
		this.duration = duration;
	}
}
