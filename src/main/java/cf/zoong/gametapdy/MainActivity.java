/*
 * Hosts the game: it makes one surface as the whole screen and passes the activity's pause and
 * resume on to it, so play stops and restarts with the activity.
 */
package cf.zoong.gametapdy;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    surface surface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surface = new surface(this);
        setContentView(surface);
    }

    @Override
    protected void onPause() {
        super.onPause();
        surface.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        surface.onResume();
    }
}
