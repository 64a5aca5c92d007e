// Stand-in for the pick-media library's com.quexin.pickmedialib.PickMediaOptions (not served): what
// kinds of media to offer and how many items to keep.
package com.quexin.pickmedialib;

public class PickMediaOptions {
    private boolean images;
    private boolean videos;
    private int maxCount = 1;

    /** Offers images and videos, up to 9 items. */
    public void applyDefaults() {
        images = true;
        videos = true;
        maxCount = 9;
    }

    public boolean isImages() {
        return images;
    }

    public void setImages(boolean images) {
        this.images = images;
    }

    public boolean isVideos() {
        return videos;
    }

    public void setVideos(boolean videos) {
        this.videos = videos;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
