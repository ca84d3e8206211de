/*
 * Declares player callbacks for progress, volume state changes, playback start with a width and
 * height, playback end and media3 errors.
 */
package ru.elsator;

import androidx.media3.common.PlaybackException;

public interface PlayerListener {
    void onProgressChanged(int current, int total);

    void onStateChanged(VolumeState newState);

    void onPlaybackEnded();

    void onPlaybackStarted(int width, int height);

    void onPlayerError(PlaybackException error);
}
