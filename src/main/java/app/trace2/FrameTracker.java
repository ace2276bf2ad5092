/*
 * Collects frame timing for UI traces: a FrameDropMonitor is built with this listener and the
 * configured frame duration, and durations accumulate into the metrics object once one is
 * assigned.
 */
package app.trace2;

import app.form.ProgressConfig;
import app.frames.FrameDropMonitor;

import settings.ConfigProvider;

import preferences.SharedPreferences2;

import uitrace.FrameListener;

import tracemetrics.ClipsSelectionState;

public final class FrameTracker implements FrameListener {
	public boolean active;
	public final ProgressConfig config = ConfigProvider.get();
	
	public ClipsSelectionState metrics;
	public final FrameDropMonitor frameCallback;
	
	public FrameTracker() {
		float frameDuration = config.getFrameDuration();
		this.frameCallback = new FrameDropMonitor(this, frameDuration);
		this.active = false;
	}
	
	/**
	 * Ignored while metrics is null. Every frame adds to totalDuration; only frames above the
	 * threshold, 250000 unless preferences override it, also add to slowFrameTime, so 300000
	 * counts but 250000 does not.
	 */
	@Override
	public final void recordFrameDuration(long frameDurationNanos) {
		ClipsSelectionState state = this.metrics;
		if (state != null) {
			Long durationMicros = frameDurationNanos;
			state.totalDuration = durationMicros + state.totalDuration;
			
			ProgressConfig config = this.config;
			if (config != null) {
				// Frames slower than the configured threshold also count as large drops
				float threshold = 250000f;
				SharedPreferences2 prefs = config.prefs;
				if (prefs != null) {
					threshold = prefs.getFloat("UI_TRACE_LARGE_DROP_THRESHOLD", 250000f);
				}
				if (frameDurationNanos > threshold) {
					this.metrics.slowFrameTime += durationMicros;
				}
			}
		}
	}
}
