package com.evrivel.electraplayersdk;

/**
 * Kind of an error reported to ElectraPlayerDelegate.electraPlayerReportError().
 */
public enum ElectraPlayerError
{
	/// <summary>
	/// The media could not be opened or played
	/// </summary>
	PlaybackFailed,
}
