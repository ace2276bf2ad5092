package com.evrivel.electraplayersdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Choreographer;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

/**
 * Electra player class.
 * Must be destroyed (using the destroy() function) before destruction and no more functions should be called after destruction.
 */

public class ElectraPlayer implements SurfaceHolder.Callback
{
	/**
	 * Both libraries load once, when the class is first initialized, so they are in place before
	 * any native method below is called.
	 */
	static
	{
		System.loadLibrary("ElectraNative");
		System.loadLibrary("electraplayer");
	}

	/**
	 * Reposts itself on every frame and drives nativeRenderingTick() until stop() is called or the
	 * player has been collected. Either case ends the chain, because no new callback is posted.
	 */
	public static class FChoreographerFrameCallback implements Choreographer.FrameCallback
	{
		private boolean					Running = true;
        private WeakReference<ElectraPlayer> Player;

        public FChoreographerFrameCallback(ElectraPlayer InPlayer) {
            Player = new WeakReference<>(InPlayer);
            // Choreographer.getInstance() is per thread and throws on a thread without a Looper,
            // so open() and openWithData() must run on a Looper thread. Ticks then arrive on that
            // same thread.
            Choreographer.getInstance().postFrameCallback(this);
        }

        @Override
        public void doFrame(long frameTimeNanos)  {
			// stop() cannot cancel a callback that is already posted. That callback still fires
			// once and ends here.
			if (!Running) return;
			ElectraPlayer Plyr = Player.get();
			if (Plyr != null) {
                Plyr.nativeRenderingTick(Plyr.obj, frameTimeNanos);
				Choreographer.getInstance().postFrameCallback(this);
            }
        }

        public void stop() {
            Running = false;
        }
    }

	public static class FVideoStreamMetadata
	{
		public int Width = 0;
		public int Height = 0;
		public int Bitrate = 0;
		public double FrameRate = 0.0;

		public FVideoStreamMetadata()
		{
		}
		public FVideoStreamMetadata(int Width, int Height, int Bitrate, double FrameRate)
		{
			this.Width = Width;
			this.Height = Height;
			this.Bitrate = Bitrate;
			this.FrameRate = FrameRate;
		}
	}

	public static class FPlaybackRange
	{
		/**
		 * With the no-argument constructor, both ends default to -1.0.
		 */
		public double Start = -1.0;
		public double End = -1.0;

		public FPlaybackRange()
		{
		}
		public FPlaybackRange(double Start, double End)
		{
			this.Start = Start;
			this.End = End;
		}
	}

    private static final String TAG = "[ElectraPlayerSDK]";
	private long obj = 0L;
    private WeakReference<ElectraPlayerView>	playerView;
    private ElectraPlayerDelegate				playerDelegate;
	public  SurfaceHolder						surfaceHolder;

	private boolean								bWasPaused = false;
	private boolean								bHasBeenOpenend = false;
	private FChoreographerFrameCallback			ChoreographerFrameCallback;

	/**
	 * Initializes an Electra player object for the given Electra player view.
	 * @param view The player view on which the player will be presenting.
	 */
	public ElectraPlayer(ElectraPlayerView view)
	{
		playerView = new WeakReference<ElectraPlayerView>(view);
		// view.setPlayer(this) below comes back into SetPlayerView(), which returns early because
		// playerView already matches. So the holder is attached by updateSurfaceHolder() instead.
		obj = createObject(null);
		if (view != null) {
			view.setPlayer(this);
		}
		updateSurfaceHolder(true);
		// The native side is given this forwarding delegate once, in the constructor.
		// SetDelegate() can then swap or clear the app delegate at any time without
		// re-registering. With no app delegate set, events are dropped and the initial seek query
		// answers -1.0.
		internalPlayerDelegate = new ElectraPlayerDelegate() {
			@Override
			public double electraPlayerQueryInitialSeek(double[] outWallclockTime) {
				if (playerDelegate != null) {
					return playerDelegate.electraPlayerQueryInitialSeek(outWallclockTime);
				}
				return -1.0;
			}

			@Override
			public void electraPlayerReportBufferingComplete() {
				if (playerDelegate != null) {
					playerDelegate.electraPlayerReportBufferingComplete();
				}
			}

			@Override
			public void electraPlayerReportError(ElectraPlayerError error, String message) {
				if (playerDelegate != null) {
					playerDelegate.electraPlayerReportError(error, message);
				}
			}

			@Override
			public void electraPlayerReportMediaEvent(String eventName) {
				if (playerDelegate != null) {
					playerDelegate.electraPlayerReportMediaEvent(eventName);
				}
			}

			@Override
			public void electraPlayerUpdateSubtitles(int metadataChanged, boolean hasEnded, String currentStripSubtitle) {
				if (playerDelegate != null) {
					playerDelegate.electraPlayerUpdateSubtitles(metadataChanged, hasEnded, currentStripSubtitle);
				}
			}
		};
		nativeSetDelegate(obj, internalPlayerDelegate);
	}

	private ElectraPlayerDelegate internalPlayerDelegate;

	/**
	 * This function should be called by the player activity onResume() function.
	 */
	public void onResume()
	{
		// Nothing. The choreographer callback is created when opening content.
	}

	/**
	 * This function should be called by the player activity onRestart() function.
	 */
	public void onRestart()
	{
	}

	/**
	 * This function should be called by the player activity onPause() function.
	 */
	public void onPause()
	{
	}

	/**
	 * This function should be called by the player activity onStop() function.
	 */
	public void onStop()
	{
	}

	/**
	 * This function should be called by the app when the activity has entered background.
	 * This is a global action for all players.
	 */
	public static void ApplicationEntersBackground()
	{
		electraNativeApplicationEntersBackground();
	}

	/**
	 * This function should be called by the app when the activity has entered foreground.
	 * This is a global action for all players.
	 */
	public static void ApplicationEnteredForeground()
	{
		electraNativeApplicationEnteredForeground();
	}

	/**
	 * Sets the video decoder to be re-created when the app returns from background.
	 */
	public void ForceNewVideoDecoderWhenForegrounding()
	{
		nativeForceNewVideoDecoderWhenForegrounding(obj);
	}

	/**
	 * This function destroys the player. After that the ElectraPlayer object is no longer useable!
	 */
	public boolean destroy()
	{
		// The frame callback is stopped and the surface callback removed before nativeClose(), so
		// no rendering tick or surface event is forwarded after this point. obj keeps its value,
		// and finalize() still frees it.
		if (ChoreographerFrameCallback != null)
		{
			ChoreographerFrameCallback.stop();
			ChoreographerFrameCallback = null;
		}
		if (surfaceHolder != null)
		{
			surfaceHolder.removeCallback(this);
			surfaceHolder = null;
		}
		return nativeClose(obj);
	}

	/**
	 * Sets the delegate that will receive callbacks from the Electra Player.
	 * @param delegate The delegate that will receive callbacks.
	 */
	public void SetDelegate(ElectraPlayerDelegate delegate)
	{
		playerDelegate = delegate;
	}

	/**
	 * Attaches the player to the given view and its surface.
	 * @param view The player view on which the player will be presenting.
	 */
	public void SetPlayerView(ElectraPlayerView view)
	{
		// The early return is what ends the mutual call with ElectraPlayerView.setPlayer():
		// setPlayer() calls back into this method, and by then playerView already holds this view.
		if (view.equals(playerView.get()))
		{
			return;
		}
		Log.d(TAG, "SetPlayer View " + view);
		// The old holder's callback is removed first, so surface events from the previous view no
		// longer reach this player.
		if (surfaceHolder != null)
		{
			surfaceHolder.removeCallback(this);
			surfaceHolder = null;
		}
		// playerView must be set before view.setPlayer(this) below. Otherwise the callback from
		// setPlayer() would not return early and the two methods would keep calling each other.
		playerView = new WeakReference<ElectraPlayerView>(view);
		surfaceHolder = view.getSurfaceView().getHolder();
		surfaceHolder.addCallback(this);
		view.setPlayer(this);
		// The current surface is passed straight away, without the validity check used in
		// updateSurfaceHolder(). A later surfaceCreated() passes it again.
		nativeUpdateSurface(obj, surfaceHolder.getSurface());
		view.requestLayout();
	}

	/**
	 * Finalizes the object. After this the object is no longer useable!
	 */
	@Override
	public void finalize() throws Throwable
	{
		super.finalize();
		// The guard plus the reset of obj below mean destroyObject() is posted at most once for a
		// handle.
		if (obj != 0L)
		{
			// Destroy the native object on the main thread.
			Handler handler = new Handler(Looper.getMainLooper());
			final Runnable r = new Runnable()
			{
				// The handle is copied into the Runnable before obj is reset to 0L, so the posted
				// task still gets the real handle.
				public long o = obj;
				public void run()
				{
					destroyObject(o);
				}
			};
			obj = 0L;
			handler.post(r);
		}
	}

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        Log.d(TAG, "New Surface set! player:" + this);
        nativeUpdateSurface(obj, holder.getSurface());
    }

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// A size change triggers a relayout, so ElectraPlayerView recomputes its scale for the new
		// size.
		Log.d(TAG, "Surface changed to " + width + "x" + height);
		ElectraPlayerView pv = playerView.get();
		if (pv != null) {
			pv.requestLayout();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
        Log.d(TAG, "Surface destroyed! player:" + this);
        // The native side is told the surface has gone away. A replacement arrives through
        // surfaceCreated().
        nativeMarkSurfaceAsWrong(obj);
	}


	/**
	 * Attaches at most once: it does nothing while a holder is already set. The surface is handed
	 * over only if it is already valid. Otherwise surfaceCreated() delivers it later.
	 */
	private void updateSurfaceHolder(boolean bEstablishSurface)
    {
        if (playerView != null && surfaceHolder == null) {
            ElectraPlayerView view = playerView.get();
            if (view != null && view.getSurfaceView().getHolder() != null) {
                surfaceHolder = view.getSurfaceView().getHolder();
                surfaceHolder.addCallback(this);
                if (bEstablishSurface && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                    nativeUpdateSurface(obj, surfaceHolder.getSurface());
                }
            }
        }
    }

 	/**
	 * Sets the playback range.
	 * @param StartTime Start time in seconds.
	 * @param EndTime End time in seconds.
	 */
	public void setPlaybackRange(double StartTime, double EndTime)
	{
		nativeSetPlaybackRange(obj, StartTime, EndTime);
	}
	/**
	 * Returns the playback range.
	 */
	public FPlaybackRange getPlaybackRange()
	{
		return nativeGetPlaybackRange(obj);
	}

	/**
	 * Enables or disables frame accurate playback.
	 */
	public void disableFrameAccuratePlayback(boolean bDisableFrameAccuratePlayback)
	{
		nativeDisableFrameAccuratePlayback(obj, bDisableFrameAccuratePlayback);
	}


	/**
	 * Starts playback. Fails if no content has been opened.
	 */
	public boolean play()
	{
		if (bHasBeenOpenend)
		{
			return nativePlay(obj);
		}
		else
		{
			return false;
		}
	}

	/**
	 * Pauses playback
	 * @param bPause true to pause, false to resume playback (if paused before)
     * @return true for success
	 */
	public boolean pause(boolean bPause)
	{
		if (bHasBeenOpenend)
		{
			return nativePause(obj, bPause);
		}
		else
		{
			return false;
		}
	}

	/**
	 * Opens a URL for playback.
	 * @param url The URL to play
	 * @return true for success
	 */
	public boolean open(String url)
	{
		// One frame callback is created on the first open and reused by every later open.
		if (ChoreographerFrameCallback == null)
		{
			ChoreographerFrameCallback = new FChoreographerFrameCallback(this);
		}
		// Once set, this flag is never cleared, not even by destroy(). play(), pause() and seek()
		// return false until open() or openWithData() has been called.
		bHasBeenOpenend = true;
        // The surface is attached before nativeOpen(), so the native side already has one, if it
        // is valid, when content starts loading.
        updateSurfaceHolder(true);
        return nativeOpen(obj, url);
	}

	/**
	 * Opens a playlist from memory
	 * @param XMLDocument XML doc
	 */
	public boolean openWithData(byte[] XMLDocument)
	{
		if (ChoreographerFrameCallback == null)
		{
			ChoreographerFrameCallback = new FChoreographerFrameCallback(this);
		}
		// Same order as open(): start the frame callback, mark the player as opened, attach the
		// surface, then hand over the data.
		bHasBeenOpenend = true;
        updateSurfaceHolder(true);
        return nativeOpenWithData(obj, XMLDocument);
	}


	/**
	 * Seek to the given time.
	 * @param time Time in seconds to seek to
	 *
	 * @return true for success
	 */
	public boolean seek(double time)
	{
		if (bHasBeenOpenend)
		{
			return nativeSeek(obj, time);
		}
		else
		{
			return false;
		}
	}

	/**
	 * Seek to the given time.
	 * @param time Time in seconds to seek to
	 * @param tolerance Allowed tolerance in seconds
	 * @param seekMode Seek method
	 * @param seekDirection Direction of the seek
	 * @return true for success
	 */
	public boolean seek(double time, double tolerance, int seekMode, int seekDirection)
	{
		if (bHasBeenOpenend)
		{
			return nativeSeek2(obj, time, tolerance, seekMode, seekDirection);
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns the current state of the player.
	 * @return Current state of the player.
	 */
	public PlayerState GetState()
	{
		// The native code returns an int that maps to PlayerState in declaration order, 0 to 5.
		// Any other value is reported as Closed.
		switch (nativeGetState(obj))
		{
			case 0:
				return PlayerState.Closed;
			case 1:
				return PlayerState.Error;
			case 2:
				return PlayerState.Paused;
			case 3:
				return PlayerState.Playing;
			case 4:
				return PlayerState.Preparing;
			case 5:
				return PlayerState.Stopped;
		}
		return PlayerState.Closed;
	}

	/**
	 * Returns true if the currently playing stream is a live stream, false if it is static.
	 */
	public boolean isLive()
	{
		return nativeIsLive(obj);
	}

	/**
	 * Returns the number of video streams that have been encountered so far.
	 */
	public int getNumberOfVideoStreams()
	{
		return nativeGetNumberOfVideoStreams(obj);
	}

	public FVideoStreamMetadata getVideoStreamMetadata(int iStream)
	{
		return nativeGetVideoStreamMetadata(obj, iStream);
	}

	public FVideoStreamMetadata getCurrentVideoStreamMetadata()
	{
		return nativeGetCurrentVideoStreamMetadata(obj);
	}

    /**
     * Returns the current video aspect ratio.
     */
    public double getVideoAspectRatio()
    {
        return nativeGetVideoAspectRatio(obj);
    }

	/**
	 * Returns the current play position in seconds.
	 */
	public double getPlayPosition()
	{
		return nativeGetPlayPosition(obj);
	}

	/**
	 * Enables or disables looping playback.
	 * @param Looping true to loop playback.
	 */
	public void setLooping(boolean Looping)
	{
		nativeSetLooping(obj, Looping);
	}

	/**
	 * Returns the number of times playback of the media has been looped.
	 */
	public int getLoopCount()
	{
		return nativeGetLoopCount(obj);
	}

	/**
	 * Returns the total duration of the currently opened media in seconds.
	 */
	public double getDuration()
	{
		return nativeGetDuration(obj);
	}

	/**
	 * Returns the seekable duration of the currently opened media in seconds.
	 */
	public double getSeekableDuration()
	{
		return nativeGetSeekableDuration(obj);
	}

	/**
	 * Returns the current active subtitle in LRC format.
	 */
	public String getSubtitleLRC()
	{
		return nativeGetSubtitleLRC(obj);
	}

	/**
	 * Sets whether voice mode is enabled or not.
	 * @param bEnable true to enable voice mode.
	 */
	public void enableVoiceMode(boolean bEnable)
	{
		nativeEnableVoiceMode(obj, bEnable);
	}

	/**
	 * Sets the volume of the player
	 * @param volume the new volume
	 */
	public void setVolume(double volume)
	{
		nativeSetVolume(obj, volume);
	}

	/**
	 * Returns the volume of the player
	 */
	public double getVolume()
	{
		return nativeGetVolume(obj);
	}

	/**
	 * Enables/disables preloading of media
	 */
	public void setPreloading(boolean bPreload)
	{
		nativeSetPreloading(obj, bPreload);
	}

	public void suspendDecoders()
	{
		nativeSuspendDecoders(obj);
	}

	public void resumeDecoders()
	{
		nativeResumeDecoders(obj);
	}

	public void setInitialSeekTime(double InitialSeekTime)
	{
		nativeSetInitialSeekTime(obj, InitialSeekTime);
	}

	/**
	 * Set the preferred language.
	 * @param Language Language code to use, eg "en-US"
	 */
	public void setLanguage(String Language)
	{
		nativeSetLanguage(obj, Language);
	}

	public void setHTTPCacheMaxElements(int MaxSize)
	{
		nativeSetHTTPCacheMaxElements(obj, MaxSize);
	}

	public void setHTTPCacheByteSize(int MaxSize)
	{
		nativeSetHTTPCacheByteSize(obj, MaxSize);
	}

	/**
	 * Sets the maximum streaming bandwidth in bits/sec
	 * @param bps The max bits/sec allowed
	 */
	public void setMaximumStreamingBandwidth(int bps)
	{
		nativeSetMaximumStreamingBandwidth(obj, bps);
	}

	/**
	 * Sets an initial bandwidth to use for determining the starting quality.
	 *
	 * @param bps The initial bandwidth in bits/sec
	 */
	public void setInitialStreamingBandwidth(int bps)
	{
		nativeSetInitialStreamingBandwidth(obj, bps);
	}

	/**
	 * Sets the streaming bandwidth to start with after rebuffering.
	 *
	 * @param bps The bandwidth in bits/sec
	 */
	public void setRebufferStartStreamingBandwidth(int bps)
	{
		nativeSetRebufferStartStreamingBandwidth(obj, bps);
	}

	/**
	 * Sets the streaming bandwidth to start with after seeks.
	 *
	 * @param bps The bandwidth in bits/sec
	 */
	public void setSeekStartStreamingBandwidth(int bps)
	{
		nativeSetSeekStartStreamingBandwidth(obj, bps);
	}

	/**
	 * Sets a maximum vertical resolution in pixels of the video stream to play.
	 *
	 * @param height The maximum vertical resolution
	 */
	public void setMaximumStreamingVerticalResolution(int height)
	{
		nativeSetMaximumStreamingVerticalResolution(obj, height);
	}

    public void triggerCrash(int which)
	{
		nativeTriggerCrash(obj, which);
	}

	/**
	 * Updates the aspect ratio of the video on the player view.
	 * @param aspectRatio The aspect ratio of the video
	 */
	public void UpdateVideoAspectRatio(final double aspectRatio){
        // If the view has already been collected, the ratio is silently dropped.
        final ElectraPlayerView pv = playerView.get();
        if (pv != null) {
            pv.setVideoAspectRatio(aspectRatio);
        }
	}

	private native long createObject(Surface surface);
	private native void destroyObject(long obj);		// Called from finalize() to destroy the native object. This object handle will be deleted then!

	private native boolean nativeClose(long obj);
	private native void nativeSetDelegate(long obj, ElectraPlayerDelegate delegate);
	private native void nativeUpdateSurface(long obj, Surface surface);
	private native void nativeMarkSurfaceAsWrong(long obj);
	private native boolean nativeStop(long obj);
	private native boolean nativeOpen(long obj, String url);
	private native boolean nativeOpenWithData(long obj, byte[] XMLDocument);
	private native boolean nativePlay(long obj);
	private native boolean nativeSeek(long obj, double time);
	private native boolean nativeSeek2(long obj, double time, double tolerance, int seekMode, int seekDirection);
	private native boolean nativePause(long obj, boolean bPause);
	private native int nativeGetState(long obj);
	private static native boolean electraNativeStartup(ElectraPlayerLogDelegate logDelegate);
	private static native boolean electraNativeShutdown();
	private static native void electraNativeApplicationEntersBackground();
	private static native void electraNativeApplicationEnteredForeground();
	private native void nativeForceNewVideoDecoderWhenForegrounding(long obj);
	private native double nativeGetPlayPosition(long obj);
	private native boolean nativeIsLive(long obj);
	private native int nativeGetNumberOfVideoStreams(long obj);
	private native FVideoStreamMetadata nativeGetVideoStreamMetadata(long obj, int iStream);
	private native FVideoStreamMetadata nativeGetCurrentVideoStreamMetadata(long obj);
	private native double nativeGetVideoAspectRatio(long obj);
	private native void nativeSetLooping(long obj, boolean bLooping);
	private native int nativeGetLoopCount(long obj);
	private native double nativeGetDuration(long obj);
	private native double nativeGetSeekableDuration(long obj);
	private native String nativeGetSubtitleLRC(long obj);
	private native void nativeEnableVoiceMode(long obj, boolean bInEnabled);
	private native void nativeRenderingTick(long obj, long frameTimeNanos);
	private native void nativeSetVolume(long obj, double volume);
	private native double nativeGetVolume(long obj);
	private native void nativeSetPreloading(long obj, boolean bPreloading);
	private native void nativeSuspendDecoders(long obj);
	private native void nativeResumeDecoders(long obj);
	private native void nativeSetInitialSeekTime(long obj, double InitialSeekTime);
	private native void nativeSetLanguage(long obj, String inLanguage);
	private native void nativeSetHTTPCacheMaxElements(long obj, int inMaxNumStreamingElements);
	private native void nativeSetHTTPCacheByteSize(long obj, int inNumBytesToKeepInHTTPMemoryCache);
	private native void nativeSetMaximumStreamingBandwidth(long obj, int inMaxStreamingBandwidth);
	private native void nativeSetInitialStreamingBandwidth(long obj, int inInitialStreamingBandwidth);
	private native void nativeSetRebufferStartStreamingBandwidth(long obj, int inRebufferStartStreamingBandwidth);
	private native void nativeSetSeekStartStreamingBandwidth(long obj, int inSeekStartStreamingBandwidth);
	private native void nativeSetMaximumStreamingVerticalResolution(long obj, int inMaxStreamingVerticalResolution);
	private native void nativeSetPlaybackRange(long obj, double StartTime, double EndTime);
	private native void nativeTriggerCrash(long obj, int which);
	private native FPlaybackRange nativeGetPlaybackRange(long obj);
	private native void nativeDisableFrameAccuratePlayback(long obj, boolean bDisable);

	private static native void electraNativeSetAnalyticsConfiguration(String appName, String deviceId, String platformName, String analyticsEndpoint);
	private static native void electraNativeSetAnalyticsEnableUpload(boolean bEnable);
	private static native void electraNativeSetAnalyticsInfo(String intValues, String stringValues);

    public enum PlayerState
    {
        /// <summary>
        /// Indicates no media has been opened yet or playback has ended
        /// </summary>
        Closed,
        /// <summary>
        /// Indicates an error has occurred
        /// </summary>
        Error,
        /// <summary>
        /// Indicates the player has been paused
        /// </summary>
        Paused,
        /// <summary>
        /// Indicates the player is now playing
        /// </summary>
        Playing,
        /// <summary>
        /// Indicates the player is preparing for playback
        /// </summary>
        Preparing,
        /// <summary>
        /// Indicates the player is now stopped
        /// </summary>
        Stopped,
    }

    /**
     * Returns the Electra Player library version.
     */
    public static String GetVersion() {
		return "23611078";
	}

	/**
	 * Initializes Electra Player and optionally provides a log delegate.
	 * @param logDelegate The log delegate that will receive callbacks to handle log messages from the player. May be null.
	 */
	public static boolean Startup(ElectraPlayerLogDelegate logDelegate)
	{
		// On failure this logs an error and returns false. It does not throw.
		boolean successful = true;
		if (!electraNativeStartup(logDelegate))
		{
			successful = false;
			Log.e(TAG, "Init error!");
		}
		return successful;
	}

	/**
	 * Shuts down Electra Player.
	 */
	public static boolean Shutdown()
	{
		// Same as Startup(): a failure is logged and reported as false.
		boolean successful = true;
		if (!electraNativeShutdown())
		{
			successful = false;
			Log.e(TAG, "Shutdown error!");
		}
		return successful;
	}

	/**
	 * Sets values that will be used in the analytics events.
	 * @param appName The name of the content
	 * @param deviceId A per-user device identifier
	 * @param platformName The current platform name
	 * @param analyticsEndpoint HTTP endpoint URL to use as the target for sending analytics events.
	 */
	public static void SetAnalyticsConfiguration(String appName, String deviceId, String platformName, String analyticsEndpoint)
	{
		electraNativeSetAnalyticsConfiguration(appName, deviceId, platformName, analyticsEndpoint);
	}

	/**
	 * Sets/clears custom data for the analytics events.
	 * @param customIntData Integer based custom data name-value pairs.
	 * @param customStringData String based custom data name-value pairs.
	 */
	public static void SetAnalyticsInfo(String customIntData, String customStringData)
	{
		electraNativeSetAnalyticsInfo(customIntData, customStringData);
	}

	/**
	 * Enables or disables the uploading of events.
	 */
	public static void SetAnalyticsEnableUpload(boolean bEnable)
	{
		electraNativeSetAnalyticsEnableUpload(bEnable);
	}
}
