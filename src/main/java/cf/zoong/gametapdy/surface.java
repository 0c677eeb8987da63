/*
 * Runs the game on a SurfaceView whose worker thread loops through four phases: a start screen, an
 * animated transition into play, a play loop where taps on two lixi sprites score, and a
 * transition back that ends the round. Each phase calls an update step that moves the sprite
 * objects and a draw step that paints them from those positions. Touch coordinates arrive through
 * a synchronized handler and are read and cleared under the same lock. onResume starts the thread,
 * and onPause stops it and joins it.
 */
package cf.zoong.gametapdy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class surface extends SurfaceView implements Runnable {

    /**
     * A new thread is created by each onResume and joined by onPause.
     */
    private Thread gameThread = null;
    private SurfaceHolder ourHolder;
    /**
     * Every transition sets all four phase flags, so only one of begin, transforming1, playing and
     * transforming2 is true at a time. going keeps the run loop alive.
     */
    public boolean begin,playing,transforming1,transforming2,going;
    private Paint paint;
    private Canvas canvas;
    /**
     * score is the live count during play. fakeScore is bumped by update2 on a hit and then folded
     * into score. currentScore is the finished round's total, shown on the start and transition
     * screens.
     */
    public int score,currentScore,fakeScore;
    private background background;
    private cloud cloud;
    private grass grass;
    private sun sun;
    private start start;
    private tapdy tapdy;
    private lixi lixi;
    private hoa hoa;
    private random random;
    private getSize getSize;
    /**
     * Holds the last touch point, guarded by this object's lock. ypos is set to -1000 once the
     * touch has been handled.
     */
    private int xpos,ypos;
    /**
     * Track one loops on the start screen and track two loops during play.
     */
    MediaPlayer backgroundMusic1;
    MediaPlayer backgroundMusic2;

    public surface(Context context) {
        super(context);
        background = new background(context);
        cloud = new cloud(context);
        getSize = new getSize();
        sun = new sun(context);
        start = new start(context);
        tapdy = new tapdy(context);
        grass = new grass(context);
        lixi = new lixi(context);
        random = new random();
        hoa = new hoa(context);
        ourHolder = getHolder();
        paint = new Paint();
        begin = true;
        transforming1 = false;
        transforming2 = false;
        playing = false;
        going = true;
        fakeScore = 0;
        score = 0;
        backgroundMusic1 = MediaPlayer.create(context,R.raw.music1);
        backgroundMusic1.setLooping(true);
        backgroundMusic1.setVolume(1f,0.3f);
        backgroundMusic2 = MediaPlayer.create(context,R.raw.music2);
        backgroundMusic2.setLooping(true);
        backgroundMusic2.setVolume(1f,0.3f);
    }

    @Override
    public void run() {
        // One pass can run several phase blocks, because a block that changes the flags lets the
        // following if fire in the same pass.
        while (going){
            // Begin game
            if(begin){
                // Checked every frame, so the track is started once and resumed whenever it has
                // been paused.
                if(!backgroundMusic1.isPlaying()) backgroundMusic1.start();
                update0();
                draw0();
                sleep(1);
                synchronized (this) {
                    // The hit box is the start button's drawn rectangle. At 1080 by 1920 it spans
                    // x 432 to 648 and y 1081 to 1481.
                    if(xpos >= getSize.x()/2 - getSize.x()/10 && xpos <= getSize.x()/2 - getSize.x()/10 + getSize.x()/5 &&
                            ypos >= getSize.y()/2 - getSize.y()*5/48 + getSize.y()*50/77/4 + 10 &&
                            ypos <= getSize.y()/2 - getSize.y()*5/48 + getSize.y()*50/77/4 + 10 + getSize.y()*5/24) {
                        begin = false;
                        transforming1 = true;
                        transforming2 = false;
                        playing = false;
                    }
                    // Consumes the touch, since -1000 lies inside no hit box. A stale tap cannot fire
                    // later, and onTouchEvent waits, so a new one is not lost.
                    ypos = -1000;
                }
            }
            // transform from beginning to playing screen
            if(transforming1){
                update1();
                draw1();
                // A zero sleep adds no real delay, so the pace of this transition depends on how
                // long drawing takes.
                sleep(0);
                // Ends when the sun's top, y/13 - ySun, reaches minus its height, which puts it
                // fully above the screen. At 1920 px tall that is 147 - ySun <= -597, true once
                // ySun reaches 744, after 248 ticks of 3 px.
                if(getSize.y()/13 - sun.ySun <= getSize.y()*-14/45){
                    begin = false;
                    transforming1 = false;
                    transforming2 = false;
                    playing = true;
                    backgroundMusic1.pause();
                }

            }
            // Playing Loop
            if(playing){
                if(!backgroundMusic2.isPlaying()) backgroundMusic2.start();
                // Drawn before update2, so each tap is tested against the positions just shown.
                draw2();
                sleep(0);
                update2();
                // The round ends when lixi.times is zero or below, and the score is copied into
                // currentScore for the other screens.
                if(lixi.times <= 0){
                    begin = false;
                    transforming1 = false;
                    transforming2 = true;
                    playing = false;
                    currentScore = score;
                }
            }
            // Transform from playing screen to ending screen
            if(transforming2) {
                // update3 undoes update1 step for step over the same number of ticks. When ySun is
                // back at zero, the cloud, grass, hoa, start and tapdy offsets are back at zero
                // too.
                update3();
                draw1();
                sleep(10);
                // Ends when the sun is at its resting top of y/13, that is, when ySun has returned
                // to zero or below.
                if(getSize.y()/13 - sun.ySun >= getSize.y()/13){
                    backgroundMusic2.pause();
                    backgroundMusic1.start();
                    // The cloud, grass and sun objects are not reset here, so they keep their
                    // horizontal positions and spin; their vertical offsets have already returned
                    // to zero.
                    restart();
                }
            }

        }
    }

    /**
     * Start-screen motion: the clouds drift, the sun spins and the grass scrolls, with no vertical
     * movement.
     */
    public void update0(){
        cloud.update0();
        sun.update0();
        grass.update0();
    }
    /**
     * Keeps the start-screen motion and also grows every vertical offset. draw1 subtracts the
     * offsets for the clouds, sun, hoa and tapdy and adds them for start and grass, so the scene
     * parts upward and downward off screen.
     */
    public void update1(){
        cloud.update0();
        cloud.update1();
        sun.update0();
        sun.update1();
        grass.update0();
        grass.update1();
        hoa.update1dao();
        hoa.update1mai();
        tapdy.update1();
        start.update1();
        lixi.update1();
    }
    /**
     * Synchronized with onTouchEvent, so each touch is tested and cleared as one step. A hit box
     * spans a tenth of the width around each column, and from the sprite's y down by y/4; at 1080
     * px wide the left box covers x 216 to 324.
     */
    public synchronized void update2(){
        if (xpos >= getSize.x()/4-getSize.x()/20 &&
                xpos <= getSize.x()/4-getSize.x()/20+getSize.x()/10 &&
                ypos >= lixi.yLixi1 &&
                ypos <= lixi.yLixi1 + getSize.y()/4){
            // A hit moves the sprite above the screen, y/4 plus a random 30 to 150 px, and counts
            // one hit.
            lixi.yLixi1 = -getSize.y()/4 - random.random(30,150);
            fakeScore++;
        }
        // fakeScore can lead score only by the hit just counted, so score rises by exactly one per
        // hit and the two are equal again afterwards.
        if (fakeScore > score) {
            score++;
            fakeScore = score;
        }
        if(xpos >= getSize.x()*3/4-getSize.x()/20 &&
                xpos <= getSize.x()*3/4-getSize.x()/20+getSize.x()/10 &&
                ypos >= lixi.yLixi2 &&
                ypos <= lixi.yLixi2 + getSize.y()/4){
            lixi.yLixi2 = -getSize.y()/4 - random.random(30,150);
            fakeScore++;
        }
        if (fakeScore > score) {
            score++;
            fakeScore = score;
        }

        lixi.update2_1(score);
        lixi.update2_2(score);
        // Consumes the touch so that one tap scores at most once.
        ypos = -1000;
    }
    public void update3(){
        cloud.update0();
        cloud.update3();
        grass.update0();
        grass.update3();
        sun.update0();
        sun.update3();
        hoa.update3dao();
        hoa.update3mai();
        lixi.update3();
        start.update3();
        tapdy.update3();
    }

    /**
     * Paints the start screen back to front, so the grass covers the lower sprites and the text
     * sits on top. The frame is skipped while the surface is not valid.
     */
    public void draw0(){
        if(ourHolder.getSurface().isValid()) {
            canvas = ourHolder.lockCanvas();
            canvas.drawColor(Color.BLACK);
            canvas.drawBitmap(background.scaledBackground(),0,0,paint);
            canvas.drawBitmap(cloud.scaledCloud(),cloud.x1,getSize.y()/30,paint);
            canvas.drawBitmap(hoa.scaledHoamai(),0,0,paint);
            canvas.drawBitmap(cloud.scaledCloud(),cloud.x2,getSize.y()/10,paint);
            // Rotates the canvas by -alpha degrees about the sun's center, draws the sun, then
            // rotates back so later bitmaps stay upright. At 1080 by 1920 the pivot is (202, 445).
            canvas.rotate(-sun.alpha,getSize.x()/10+getSize.x()*7/40/2,
                    getSize.y()/13+getSize.y()*14/45/2);
            canvas.drawBitmap(sun.scaledSun(),getSize.x()/10,getSize.y()/13,paint);
            canvas.rotate(sun.alpha,getSize.x()/10+getSize.x()*7/40/2,
                    getSize.y()/13+getSize.y()*14/45/2);
            canvas.drawBitmap(hoa.scaledHoadao(),getSize.x() - getSize.x()*13/40,0,paint);
            canvas.drawBitmap(cloud.scaledCloud(),cloud.x3,getSize.y()/5,paint);
            // The sprite is x*80/137/2 wide, so subtracting half of that, x*80/137/4, puts its
            // middle at about x/2.
            canvas.drawBitmap(tapdy.scaledTapdy(),getSize.x()/2 - getSize.x()*80/137/4,
                    getSize.y()/2 - getSize.y()*50/77/4, paint);
            canvas.drawBitmap(start.scaledStart(),getSize.x()/2 - getSize.x()/10,
                    getSize.y()/2 - getSize.y()*5/48 + getSize.y()*50/77/4 + 10, paint);
            canvas.drawBitmap(grass.scaledGrass(),grass.xGrass1,getSize.y() - getSize.y()*17/77,paint);
            canvas.drawBitmap(grass.scaledGrass(),grass.xGrass2,getSize.y() - getSize.y()*17/77,paint);
            canvas.drawBitmap(grass.scaledGrass(),grass.xGrass3,getSize.y() - getSize.y()*17/77,paint);
            canvas.drawBitmap(grass.scaledGrass(),grass.xGrass4,getSize.y() - getSize.y()*17/77,paint);
            // Score
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.WHITE);
            paint.setTextSize(40);
            canvas.drawText("Score: " + currentScore,getSize.x()/2 - 70,50,paint);
            // Times
            paint.setTextSize(30);
            canvas.drawText("Times: " + lixi.times,getSize.x()/2 - 60,100,paint);
            ourHolder.unlockCanvasAndPost(canvas);
        }
    }
    /**
     * Serves both transitions: the same layout as draw0, with each sprite shifted by its vertical
     * offset and the two lixi sprites drawn right after the background, behind the scenery.
     */
    public void draw1(){
        if(ourHolder.getSurface().isValid()){
            canvas = ourHolder.lockCanvas();
            canvas.drawColor(Color.BLACK);
            canvas.drawBitmap(background.scaledBackground(),0,0,paint);
            // In the second transition each sprite keeps its own play-time y; in the first, both
            // use the shared lixi.yLixi.
            if(transforming2){
                // Lixi falls
                canvas.drawBitmap(lixi.scaledLixi1(),getSize.x()/4-getSize.x()/20,lixi.yLixi1,paint);
                canvas.drawBitmap(lixi.scaledLixi2(),getSize.x()*3/4-getSize.x()/20,lixi.yLixi2,paint);
            }
            if(transforming1){
                canvas.drawBitmap(lixi.scaledLixi1(),getSize.x()/4-getSize.x()/20,lixi.yLixi,paint);
                canvas.drawBitmap(lixi.scaledLixi2(),getSize.x()*3/4-getSize.x()/20,lixi.yLixi,paint);
            }
            canvas.drawBitmap(cloud.scaledCloud(),cloud.x1,getSize.y()/30-cloud.yCloud,paint);
            canvas.drawBitmap(hoa.scaledHoamai(),0,0-hoa.yHoamai,paint);
            canvas.drawBitmap(cloud.scaledCloud(),cloud.x2,getSize.y()/10-cloud.yCloud,paint);
            // The pivot follows the sun's shifted center, so the sun keeps spinning in place while
            // it moves.
            canvas.rotate(-sun.alpha,getSize.x()/10+getSize.x()*7/40/2,
                    getSize.y()/13+getSize.y()*14/45/2 - sun.ySun);
            canvas.drawBitmap(sun.scaledSun(),getSize.x()/10,getSize.y()/13-sun.ySun,paint);
            canvas.rotate(sun.alpha,getSize.x()/10+getSize.x()*7/40/2,
                    getSize.y()/13+getSize.y()*14/45/2 - sun.ySun);
            canvas.drawBitmap(hoa.scaledHoadao(),getSize.x() - getSize.x()*13/40,0-hoa.yHoadao,paint);
            canvas.drawBitmap(cloud.scaledCloud(),cloud.x3,getSize.y()/5-cloud.yCloud,paint);
            canvas.drawBitmap(tapdy.scaledTapdy(),getSize.x()/2 - getSize.x()*80/137/4,
                    getSize.y()/2 - getSize.y()*50/77/4 - tapdy.yTapdy, paint);
            canvas.drawBitmap(start.scaledStart(),getSize.x()/2 - getSize.x()/10,
                    getSize.y()/2 - getSize.y()*5/48 + getSize.y()*50/77/4 + 10 + start.yStart, paint);
            canvas.drawBitmap(grass.scaledGrass(),grass.xGrass1,
                    getSize.y() - getSize.y()*17/77 + grass.yGrass,paint);
            canvas.drawBitmap(grass.scaledGrass(),grass.xGrass2,
                    getSize.y() - getSize.y()*17/77 + grass.yGrass,paint);
            canvas.drawBitmap(grass.scaledGrass(),grass.xGrass3,
                    getSize.y() - getSize.y()*17/77 + grass.yGrass,paint);
            canvas.drawBitmap(grass.scaledGrass(),grass.xGrass4,
                    getSize.y() - getSize.y()*17/77 + grass.yGrass,paint);
            // Score
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.WHITE);
            paint.setTextSize(40);
            canvas.drawText("Score: " + currentScore,getSize.x()/2 - 70,50,paint);
            // Times
            paint.setTextSize(30);
            canvas.drawText("Times: " + lixi.times,getSize.x()/2 - 60,100,paint);

            ourHolder.unlockCanvasAndPost(canvas);
        }
    }
    /**
     * The play screen shows only the background, the two sprites at their current y, and the live
     * score.
     */
    public void draw2(){
        if(ourHolder.getSurface().isValid()){
            canvas = ourHolder.lockCanvas();
            canvas.drawColor(Color.BLACK);
            canvas.drawBitmap(background.scaledBackground(),0,0,paint);
            canvas.drawBitmap(lixi.scaledLixi1(),getSize.x()/4-getSize.x()/20,lixi.yLixi1,paint);
            canvas.drawBitmap(lixi.scaledLixi2(),getSize.x()*3/4-getSize.x()/20,lixi.yLixi2,paint);
            // Score
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.WHITE);
            paint.setTextSize(40);
            canvas.drawText("Score: " + score,getSize.x()/2 - 70,50,paint);
            // Times
            paint.setTextSize(30);
            canvas.drawText("Times: " + lixi.times,getSize.x()/2 - 60,100,paint);

            ourHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Pauses the game thread. Interrupts are ignored.
     */
    public void sleep(int time){
        try {
            Thread.sleep(time);
        } catch (InterruptedException e){
        }
    }

    public void onPause() {
        // Clearing going before join lets run finish its current pass and exit. Otherwise join
        // would wait forever. The music pauses once the thread has ended, as its last pass may
        // start a track.
        going = false;
        try{
            gameThread.join();
            backgroundMusic1.pause();
            backgroundMusic2.pause();
        } catch (InterruptedException e){

        }
    }

    /**
     * Resumes the track for the current phase and then starts a fresh thread on run. going must be
     * set first, or the loop would exit at once.
     */
    public void onResume() {
        if(begin) backgroundMusic1.start();
        if(playing) backgroundMusic2.start();
        going = true;
        gameThread = new Thread(this);
        gameThread.start();
    }

    @Override
    public synchronized boolean onTouchEvent(MotionEvent motionEvent) {
        xpos = (int) motionEvent.getX();
        ypos = (int) motionEvent.getY();
        return true;
    }

    /**
     * Resets the flags to the start screen and zeroes the scores. currentScore is kept so the
     * start screen shows the finished round.
     */
    public void restart() {
        begin = true;
        playing = false;
        transforming1 = false;
        transforming2 = false;
        hoa.restartdao();
        hoa.restartmai();
        lixi.restart();
        start.restart();
        tapdy.restart();
        score = 0;
        fakeScore = 0;
    }

}
