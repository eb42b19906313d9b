// Stand-in for YouTubePlayerSupportFragmentX (the androidx port of the YouTube Android Player API's
// support fragment; not served here). No YouTube service plays anything here: the fragment's view
// is a plain View that holds the cued video id and the player state, and reports the state changes
// of cue and play to the listeners as the real player would. Only the called members are here.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PlayerView playerView;
    private String developerKey;
    private YouTubePlayer.OnInitializedListener pendingListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerView = new PlayerView(inflater.getContext());
        return playerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pendingListener != null) {
            YouTubePlayer.OnInitializedListener listener = pendingListener;
            pendingListener = null;
            deliverInitialization(listener);
        }
    }

    @Override
    public void onDestroyView() {
        playerView = null;
        super.onDestroyView();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener cannot be null");
        }
        this.developerKey = developerKey;
        if (playerView == null) {
            // Initialized once the view exists.
            pendingListener = listener;
        } else {
            deliverInitialization(listener);
        }
    }

    /** The result is reported after the caller's current work, as the real player binds first. */
    private void deliverInitialization(YouTubePlayer.OnInitializedListener listener) {
        final PlayerView view = playerView;
        mainHandler.post(() -> {
            if (developerKey == null || developerKey.trim().isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            } else if (view == null || view != playerView) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.INTERNAL_ERROR);
            } else {
                listener.onInitializationSuccess(this, view, false);
            }
        });
    }

    /** The player's view: holds the video id and the state; draws nothing. */
    static final class PlayerView extends View implements YouTubePlayer {

        enum State { UNSTARTED, CUED, PLAYING }

        private String videoId;
        private State state = State.UNSTARTED;
        private boolean videoStarted;
        private int fullscreenControlFlags;
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;

        PlayerView(Context context) {
            super(context);
        }

        @Override
        public void cueVideo(String videoId) {
            if (videoId == null || videoId.isEmpty()) {
                if (stateListener != null) {
                    stateListener.onError(ErrorReason.NOT_PLAYABLE);
                }
                return;
            }
            if (state == State.PLAYING && playbackListener != null) {
                playbackListener.onStopped();
            }
            this.videoId = videoId;
            videoStarted = false;
            if (stateListener != null) {
                stateListener.onLoading();
            }
            state = State.CUED;
            if (stateListener != null) {
                stateListener.onLoaded(videoId);
            }
        }

        @Override
        public void play() {
            // Nothing is cued, or it already plays.
            if (state != State.CUED) {
                return;
            }
            state = State.PLAYING;
            if (playbackListener != null) {
                playbackListener.onPlaying();
            }
            if (!videoStarted) {
                videoStarted = true;
                if (stateListener != null) {
                    stateListener.onVideoStarted();
                }
            }
        }

        @Override
        public void setFullscreenControlFlags(int flags) {
            fullscreenControlFlags = flags;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }
    }
}
