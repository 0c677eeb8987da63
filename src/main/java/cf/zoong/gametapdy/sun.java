/*
 * Holds the sun bitmap, a rotation angle that grows by one degree per scenery tick, and a vertical
 * offset that lifts it off screen and brings it back. The surface view tests that offset to decide
 * when each transition ends.
 */
package cf.zoong.gametapdy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class sun {
    private getSize getSize = new getSize();
    private Bitmap sun;
    private Bitmap scaledSun;
    public int alpha,ySun;

    public sun(Context context) {
        sun = BitmapFactory.decodeResource(context.getResources(), R.drawable.sun);
        scaledSun = Bitmap.createScaledBitmap(sun,getSize.x()*7/40,getSize.y()*14/45,false);
        alpha = 0;
        ySun = 0;
    }
    public void update0(){
        alpha++;
    }
    public void update1() {
        ySun+=3;
    }
    public void update3(){
        ySun-=3;
    }
    public void restart() {
        alpha = 0;
        ySun = 0;
    }
    public Bitmap scaledSun() {
        return scaledSun;
    }
}
