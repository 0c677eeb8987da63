/*
 * Holds two decorative bitmaps, which the surface view draws in the top-left and top-right
 * corners. Each has its own vertical offset that moves by 2 px per tick during transitions and
 * returns to zero on restart.
 */
package cf.zoong.gametapdy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class hoa {
    private Bitmap hoadao,hoamai;
    private Bitmap scaledHoadao,scaledHoamai;
    private getSize getSize = new getSize();
    public int yHoadao,yHoamai;

    public hoa(Context context) {
        hoadao = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.hoadao);
        // The size is a fraction of the display: at 1080 by 1920 this one is 351 by 384 px.
        scaledHoadao = Bitmap.createScaledBitmap(hoadao,
                getSize.x()*13/40,getSize.y()/5,false);
        yHoadao = 0;
        hoamai = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.hoamai);
        scaledHoamai = Bitmap.createScaledBitmap(hoamai,
                getSize.x()*19/80,getSize.y()*2/9,false);
        yHoamai = 0;
    }
    public void update1dao() {
        yHoadao+=2;
    }
    public void update3dao() {
        yHoadao-=2;
    }
    public void restartdao() {
        yHoadao = 0;
    }
    public Bitmap scaledHoadao() {
        return scaledHoadao;
    }

    public void update1mai() {
        yHoamai+=2;
    }
    public void update3mai() {
        yHoamai-=2;
    }
    public void restartmai() {
        yHoamai = 0;
    }
    public Bitmap scaledHoamai() {
        return scaledHoamai;
    }

}
