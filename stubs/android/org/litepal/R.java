// Stand-in for LitePal's generated org.litepal.R (LitePal library, not served): its string ids are
// the app's, as in the merged resources of a real build.
package org.litepal;

public final class R {
    public static final class string extends tai.korean.dramas.R.string {
    }
}
