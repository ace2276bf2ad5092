package com.evrivel.electraplayersdk;

/**
 * Severity level of a log message sent to ElectraPlayerLogDelegate.
 */
public enum ElectraPlayerLogLevel
{
	Verbose,
	Debug,
	Info,
	Warning,
	Error,
}
