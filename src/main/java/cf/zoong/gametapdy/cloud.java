/*
 * Holds one cloud bitmap that is drawn at three horizontal positions, each drifting left at its
 * own speed and wrapping back to the right edge. A shared vertical offset lifts all three off
 * screen during transitions.
 */
package cf.zoong.gametapdy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class cloud {
    private Bitmap cloud;
    private Bitmap scaledCloud;
    private getSize getSize = new getSize();
    public int x1,x2,x3,yCloud;

    public cloud(Context context) {
        cloud = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.cloud);
        scaledCloud = Bitmap.createScaledBitmap(cloud,
                getSize.x()*70/1000,getSize.y()/10,false);
        x1 = getSize.x();
        x2 = getSize.x();
        x3 = getSize.x();
        yCloud = 0;
    }

    public void update0(){
        // The bound is minus the cloud width, so a cloud wraps only once it is fully past the left
        // edge. At 1080 px wide that is -75, and the three speeds are 1, 3 and 5 px per tick.
        if(x1 >= 0-(getSize.x()*70/1000)) {
            x1--;
        } else {
            x1 = getSize.x();
        }
        if(x2 >= 0-(getSize.x()*70/1000)) {
            x2-=3;
        } else {
            x2 = getSize.x();
        }
        if(x3 >= 0-(getSize.x()*70/1000)) {
            x3-=5;
        } else {
            x3 = getSize.x();
        }
    }
    public void update1() {
        yCloud+=3;
    }
    public void update3(){
        yCloud-=3;
    }
    public void restart() {
        x1 = getSize.x();
        x2 = getSize.x();
        x3 = getSize.x();
        yCloud = 0;
    }
    public Bitmap scaledCloud() {
        return scaledCloud;
    }

}
