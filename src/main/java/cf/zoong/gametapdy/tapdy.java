/*
 * Holds the tapdy bitmap, sized to half of 80/137 of the screen width and 50/77 of its height. It
 * also holds an offset of 10 px per tick that draw1 subtracts, so the sprite rises off screen in
 * the first transition and returns in the second.
 */
package cf.zoong.gametapdy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class tapdy {
    private Bitmap tapdy;
    private Bitmap scaledTapdy;
    private getSize getSize = new getSize();
    public int yTapdy;

    public tapdy(Context context){
        tapdy = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.tapdy);
        scaledTapdy = Bitmap.createScaledBitmap(tapdy,
                getSize.x()*80/137/2,getSize.y()*50/77/2,false);
        yTapdy = 0;
    }
    public void update1() {
        yTapdy+=10;
    }
    public void update3(){
        yTapdy-=10;
    }
    public void restart() {
        yTapdy = 0;
    }
    public Bitmap scaledTapdy() {
        return scaledTapdy;
    }

}
