package ru.elsator

import android.content.Context
import android.view.SurfaceView
import android.view.View
import androidx.annotation.FloatRange
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import java.util.Timer

internal class VideoPlayerController(val listener: PlayerListener) {
    /**
     * Контекст
     */
    val context = ServiceLocator.getSdk().get<Context>()

    /**
     * Плеер медиадаты
     */
    var player: ExoPlayer? = null

    /**
     * Данные рекламы, для анлитики
     */
    var adInfo: AdData2? = null

    /**
     * View плеера
     */
    var playerView: AdPlayerView? = null

    /**
     * Уровень громкости
     */
    @FloatRange(from = 0.0, to = 1.0)
    var volumeLevel: Float = 0f

    /**
     * Режим воспроизведения по кругу. Возможные значения [Player.REPEAT_MODE_OFF],
     * [Player.REPEAT_MODE_ONE], [Player.REPEAT_MODE_ALL].
     */
    @Player.RepeatMode
    var repeatMode = Player.REPEAT_MODE_OFF

    /**
     * Список URL'ов, сбрасывается при загрузке видео без позиции восстановления
     */
    var trackedUrls: MutableList<Pair<VolumeState, Long>>? = null

    /**
     * Список URL'ов, добавленных в кэш. Удаляются из кэша при освобождении плеера.
     */
    var cachedUrls: Array<String> = emptyArray()

    /**
     * Признак того, что следует отсылать события паузы и возобновления.
     */
    var eventsEnabled = false

    /**
     * События, которые следует подавить, без их отправки
     */
    var suppressedEvents: List<VolumeState>? = null

    var onProgress: ((Long) -> Unit)? = null

    var timer: Timer? = null

    var progressTracker: DelayedTimer? = null

    /**
     * Привязка плеера к view
     */
    fun attachView(view: AdPlayerView) {
        // The view is stored even when a player exists, so swapping views keeps the same player.
        playerView = view
        // Если до этого не создан плеер, то создаем его
        if (player == null) {
            // Создаем стандартный плеер
            val plr = ExoPlayer.Builder(context).build()
            // Volume and repeat mode set before any player existed are applied to the new one
            // here.
            plr.repeatMode = repeatMode
            plr.setVolume(volumeLevel)
            plr.addListener(VideoPlayerListener2(this, plr))

            player = plr
        }

        // Привязываем картинку плеера к плееру
        view.findViewById<SurfaceView>(R.id.surfaceView).let { vw ->
            player?.setVideoSurfaceView(vw)
        }
        // Показываем индикатор буферизации
        view.findViewById<View>(R.id.bufferingView).apply {
            // The indicator shows the state at attach time only. With no player, it stays hidden.
            val isLoading = player?.playbackState == Player.STATE_BUFFERING
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Освобождение ресурсов плеера
     */
    fun release(removeCache: Boolean) {
        // Playback stops before release. References are then cleared so later calls fall through
        // their null checks.
        player?.pause()
        player?.stop()
        player?.release()
        player = null
        playerView = null
        if (removeCache) {
            // Очищаем кэш
            val cache = ServiceLocator.getSdk().get<Cache>()
            cachedUrls.forEach { cache.removeResource(it) }
        }
        // Cleared even when removeCache is false, so those URLs are no longer tracked for removal.
        cachedUrls = emptyArray()
        progressTracker?.cancel()
        progressTracker = null
        timer?.cancel()
        timer = null
    }

    /**
     * Подготовка плеера к запуску видео
     */
    fun load(info: AdData2, url: String, resumePosition: Long?) {
        // Если в плеере уже есть медиа, ничего не делаем
        if (player?.currentMediaItem != null) return

        adInfo = info
        // Без позиции восстановления сбрасываем список URL'ов
        if (resumePosition == null)
            trackedUrls = null

        val source = MediaItem.fromUri(url)
        val cache = ServiceLocator.getSdk().get<Cache>()

        val cacheSinkFactory = CacheDataSink.Factory().setCache(cache)
        val defaultDataSourceFactory = DefaultDataSource.Factory(
            context,
            DefaultHttpDataSource.Factory()
        )
        val fileDataSourceFactory = FileDataSource.Factory()
        val dataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(cacheSinkFactory)
            .setCacheReadDataSourceFactory(fileDataSourceFactory)
            .setUpstreamDataSourceFactory(defaultDataSourceFactory)

        // Добавляем в список на вычистку из кэша
        cachedUrls = cachedUrls + url
        // Новое течение
        val msf = DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(source)

        // With no player, the URL is still added to cachedUrls but nothing is loaded.
        player?.apply {
            setMediaSource(msf)
            if (resumePosition != null) {
                seekTo(resumePosition)
            }
            prepare()
        }
    }

    fun pause() {
        // Acts only while playback is requested, so repeated pauses emit one PAUSE event. With no
        // player, the event is still tracked.
        if (player == null || player!!.playWhenReady) {
            player?.pause()
            if (eventsEnabled) trackEvent(VolumeState.PAUSE)
        }
    }

    fun resume() {
        // Mirrors pause(): only a paused or missing player emits RESUME.
        if (player == null || !player!!.playWhenReady) {
            player?.play()
            if (eventsEnabled) trackEvent(VolumeState.RESUME)
        }
    }

    /**
     * Устанавливает уровень громкости
     */
    fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float) {
        // Stored even without a player so that attachView can apply it later.
        volumeLevel = volume
        val plr = player ?: return

        // Only crossings of zero are tracked. 0.5 to 0 gives MUTE, 0 to 0.3 gives UNMUTE, and 0.5
        // to 0.2 gives nothing. This uses the old level because the player is updated below.
        if (plr.volume > 0 && volume == 0f) {
            trackEvent(VolumeState.MUTE)
        } else if (plr.volume == 0f && volume > 0) {
            trackEvent(VolumeState.UNMUTE)
        }

        plr.setVolume(volume)
    }

    fun trackEvent(event: VolumeState) {
        // A suppressed event reaches neither analytics nor the listener.
        if (suppressedEvents != null && suppressedEvents!!.contains(event)) return
        // Without adInfo, analytics is skipped but the listener is still notified.
        adInfo?.let { data ->
            Analytics2.reportEvent(VideoEvent(event.eventName, data.adType, data.id, data.priority))
        }
        listener.onStateChanged(event)
    }

    val position: Long
        get() = if (player?.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM) == true)
            player!!.currentPosition
        else
            0L

    val duration: Long
        get() = if (player?.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM) == true)
            player!!.duration
        else
            0L
}
