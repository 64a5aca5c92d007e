// Stand-in for NiceVideoPlayer's com.xiao.nicevideoplayer.NiceVideoPlayerController (NiceVideoPlayer
// library, not served): the overlay a NiceVideoPlayer shows above its video.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer niceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        this.niceVideoPlayer = niceVideoPlayer;
    }

    /** Called by the player when it enters or leaves full screen. */
    protected abstract void onPlayModeChanged(boolean fullScreen);
}
