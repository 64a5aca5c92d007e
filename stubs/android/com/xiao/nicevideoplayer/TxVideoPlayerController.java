// Stand-in for NiceVideoPlayer's com.xiao.nicevideoplayer.TxVideoPlayerController (NiceVideoPlayer
// library, not served): a title at the top and a full-screen toggle at the bottom right.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Unlike the library's controller, this one has no play, pause, seek bar or cover image, so only
 * the full-screen toggle reacts to touches.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {
    private final TextView title;
    private final TextView fullScreenToggle;

    public TxVideoPlayerController(Context context) {
        super(context);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(padding, padding, padding, padding);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullScreenToggle = new TextView(context);
        fullScreenToggle.setTextColor(Color.WHITE);
        fullScreenToggle.setPadding(padding, padding, padding, padding);
        fullScreenToggle.setText("全屏");
        fullScreenToggle.setOnClickListener(v -> {
            if (niceVideoPlayer.isFullScreen()) {
                niceVideoPlayer.exitFullScreen();
            } else {
                niceVideoPlayer.enterFullScreen();
            }
        });
        addView(fullScreenToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    protected void onPlayModeChanged(boolean fullScreen) {
        fullScreenToggle.setText(fullScreen ? "退出全屏" : "全屏");
    }
}
