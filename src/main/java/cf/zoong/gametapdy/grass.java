/*
 * Tiles one grass bitmap four times along the bottom of the screen and scrolls the strip to the
 * right. Each tile that leaves the right edge is recycled to the left end. A shared vertical
 * offset pushes the whole strip down during transitions, and restart restores the starting layout.
 */
package cf.zoong.gametapdy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class grass {
    private Bitmap grass;
    private Bitmap scaledGrass;
    private getSize getSize = new getSize();
    public int xGrass1,xGrass2,xGrass3,xGrass4,yGrass;

    public grass(Context context){
        grass = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.grass);
        scaledGrass = Bitmap.createScaledBitmap(grass,getSize.x()*19/45,getSize.y()*17/77,false);
        // Tiles are laid right to left from the right edge. At 1080 px the tile is 456 wide,
        // giving 624, 169, -287 and -743, and the +1 makes each tile overlap its neighbour by one
        // pixel.
        xGrass1 = (getSize.x() - getSize.x()*19/45);
        xGrass2 = (getSize.x() - getSize.x()*19/45*2) + 1;
        xGrass3 = (getSize.x() - getSize.x()*19/45*3) + 1;
        xGrass4 = (getSize.x() - getSize.x()*19/45*4) + 1;
        yGrass = 0;
    }

    public void update0() {
        // Tiles move right 2 px per tick. Once a tile passes the right edge it restarts one tile
        // width left of the tile behind it. Tile 4 moves after tile 1 in this pass, hence the +2.
        if(xGrass1 <= getSize.x()) {
            xGrass1+=2;
        } else {
            xGrass1 = xGrass4 - getSize.x()*19/45 + 2;
        }
        if(xGrass2 <= getSize.x()) {
            xGrass2+=2;
        } else {
            xGrass2 = xGrass1 - getSize.x()*19/45;
        }
        if(xGrass3 <= getSize.x()) {
            xGrass3+=2;
        } else {
            xGrass3 = xGrass2 - getSize.x()*19/45;
        }
        if(xGrass4 <= getSize.x()) {
            xGrass4+=2;
        } else {
            xGrass4 = xGrass3 - getSize.x()*19/45;
        }
    }

    /**
     * draw1 adds this to the strip's y, so the grass sinks off the bottom in the first transition
     * and rises back in the second.
     */
    public void update1() {
        yGrass+=3;
    }
    public void update3(){
        yGrass-=3;
    }
    public void restart() {
        xGrass1 = (getSize.x() - getSize.x()*19/45);
        xGrass2 = (getSize.x() - getSize.x()*19/45*2) + 1;
        xGrass3 = (getSize.x() - getSize.x()*19/45*3) + 1;
        xGrass4 = (getSize.x() - getSize.x()*19/45*4) + 1;
        yGrass = 0;
    }
    public Bitmap scaledGrass() {
        return scaledGrass;
    }

}
