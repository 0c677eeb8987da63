package cf.zoong.gametapdy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class lixi {
    private Bitmap lixi1,lixi2;
    private Bitmap scaledLixi1,scaledLixi2;
    private getSize getSize = new getSize();
    private random random = new random();
    public int times,yLixi,yLixi1,yLixi2;

    public lixi(Context context) {
        // Each lixi is a tenth of the screen width and a quarter of its height, the box that
        // surface's hit test in update2 uses.
        lixi1 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.lixi1);
        scaledLixi1 = Bitmap.createScaledBitmap(lixi1,getSize.x()/10,getSize.y()/4,false);
        lixi2 = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.lixi2);
        scaledLixi2 = Bitmap.createScaledBitmap(lixi2,getSize.x()/10,getSize.y()/4,false);
        // Three misses end the game. Both lixi start above the screen, the right one a quarter
        // of the height higher, so they do not fall in step.
        times = 3;
        yLixi = -getSize.y()/4;
        yLixi1 = -getSize.y()/4;
        yLixi2 = -getSize.y()/2;
    }
    /**
     * draw1 adds yLixi, so during the opening transition both lixi come down into view 3 px per
     * tick.
     */
    public void update1() {
        yLixi+=3;
    }
    public void update3() {
        yLixi-=3;
    }
    /**
     * Each lixi falls H/100 px per tick plus 1 px per point of score. Once its top passes the
     * bottom edge, it costs one of times and respawns above the screen as a caught one does.
     */
    public void update2_1(int score) {
        yLixi1 += getSize.y()/100 + score;
        if(yLixi1 > getSize.y()) {
            times--;
            yLixi1 = -getSize.y()/4 - random.random(30,150);
        }
    }
    public void update2_2(int score) {
        yLixi2 += getSize.y()/100 + score;
        if(yLixi2 > getSize.y()) {
            times--;
            yLixi2 = -getSize.y()/4 - random.random(30,150);
        }
    }
    public void restart() {
        times = 3;
        yLixi = -getSize.y()/4;
        yLixi1 = -getSize.y()/4;
        yLixi2 = -getSize.y()/2;
    }
    public Bitmap scaledLixi1() {
        return scaledLixi1;
    }
    public Bitmap scaledLixi2() {
        return scaledLixi2;
    }

}
