package cf.zoong.gametapdy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the device screen under Robolectric, whose own SurfaceView holder gives no Surface
 * and no Canvas. This holder's Surface is always valid, and its Canvas draws into screen, a
 * display-sized Bitmap that tests can read.
 */
@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowSurfaceView {
    public final Bitmap screen = Bitmap.createBitmap(
            Resources.getSystem().getDisplayMetrics().widthPixels,
            Resources.getSystem().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
    private final Surface surface = new Surface() {
        @Override
        public boolean isValid() {
            return true;
        }
    };
    private final SurfaceHolder holder = new FakeSurfaceHolder() {
        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            return new Canvas(screen);
        }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
