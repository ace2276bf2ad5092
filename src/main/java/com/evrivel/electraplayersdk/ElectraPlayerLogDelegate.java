package com.evrivel.electraplayersdk;

/**
 * Interface class definition for a callback class which will receive log message from the Electra Player.
 */
public interface ElectraPlayerLogDelegate
{
    /**
     * Receives a log message from the player.
     * @param logLevel Severity level of the log message.
     * @param category Category of the log message.
     * @param message Message data.
     */
	public void electraPlayerLog(ElectraPlayerLogLevel logLevel, String category, String message);
}
