/*
 * Holds the start button bitmap, a fifth of the screen wide, and a vertical offset that changes by
 * 10 px per tick. draw1 adds this offset, so the button slides down off screen in one transition
 * and back up in the other.
 */
package cf.zoong.gametapdy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class start {
    private Bitmap start;
    private Bitmap scaledStart;
    public int yStart;
    private getSize getSize = new getSize();

    public start(Context context){
        start = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.start);
        scaledStart = Bitmap.createScaledBitmap(start,
                getSize.x()/5,getSize.y()*5/24,false);
        yStart = 0;
    }
    public void update1() {
        yStart+=10;
    }
    public void update3(){
        yStart-=10;
    }
    public void restart() {
        yStart = 0;
    }
    public Bitmap scaledStart() {
        return scaledStart;
    }

}
