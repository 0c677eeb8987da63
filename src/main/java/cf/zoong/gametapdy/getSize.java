/*
 * Returns the system display width and height in pixels, read afresh on each call.
 */
package cf.zoong.gametapdy;

import android.content.res.Resources;

public class getSize {
    public int x() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
    public int y() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
