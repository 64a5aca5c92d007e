// Stand-in for the pick-media library's com.quexin.pickmedialib.PickMediaResult (not served).
package com.quexin.pickmedialib;

import android.net.Uri;

import java.util.List;

public class PickMediaResult {
    private final List<Uri> data;

    public PickMediaResult(List<Uri> data) {
        this.data = data;
    }

    /** The picked items; empty when the pick was cancelled. */
    public List<Uri> getData() {
        return data;
    }
}
