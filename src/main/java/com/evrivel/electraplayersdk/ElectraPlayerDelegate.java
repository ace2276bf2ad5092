package com.evrivel.electraplayersdk;

/**
 * Interface class definition for a callback class which will receive events from the Electra Player.
 */
public interface ElectraPlayerDelegate
{
	/**
	 * Asks for the position, in seconds, at which playback starts; -1.0 for none.
	 * @param outWallclockTime Receives a wallclock time, if the delegate has one.
	 */
	public double electraPlayerQueryInitialSeek(double[] outWallclockTime);

	/**
	 * Reports that buffering has completed.
	 */
	public void electraPlayerReportBufferingComplete();

	/**
	 * Reports a playback error.
	 * @param error The kind of error.
	 * @param message Message data.
	 */
	public void electraPlayerReportError(ElectraPlayerError error, String message);

	/**
	 * Reports a media event by its name, e.g. "PlaybackResumed" or "SeekCompleted".
	 * @param eventName Name of the event.
	 */
	public void electraPlayerReportMediaEvent(String eventName);

	/**
	 * Reports a change of the subtitles.
	 */
	public void electraPlayerUpdateSubtitles(int metadataChanged, boolean hasEnded, String currentStripSubtitle);
}
