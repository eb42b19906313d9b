// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served here): why
// a player could not be initialized.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    DEVELOPER_KEY_INVALID,
    SERVICE_MISSING
}
