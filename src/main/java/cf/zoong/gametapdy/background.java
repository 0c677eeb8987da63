/*
 * Loads the background drawable and keeps one copy stretched to the display size, which the
 * surface view draws at the origin behind every frame.
 */
package cf.zoong.gametapdy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class background {
    private Bitmap background;
    private Bitmap scaledBackground;
    private getSize getSize;

    public background(Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at one sixteenth of each side, so the stretch to screen size below enlarges a
        // much smaller image.
        options.inSampleSize = 16;
        getSize = new getSize();
        background = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.background,options);
        scaledBackground = Bitmap.createScaledBitmap(background,getSize.x(),getSize.y(),false);
    }

    public Bitmap scaledBackground() {
        return scaledBackground;
    }


}
