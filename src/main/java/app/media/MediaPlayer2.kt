package app.media

/**
 * Contract for a player that loads a media URI and controls its playback.
 */
interface MediaPlayer2 {

    /**
     * set speed
     */
    fun setSpeed(speed:Float)

    /**
     * play
     */
    fun play()

    /**
     * pause
     */
    fun pause()

    /**
     * stop
     */
    fun stop()

    /**
     * set muted
     */
    fun setMuted(mute:Boolean)

    /**
     * load
     */
    fun load(uri:String?)
}
