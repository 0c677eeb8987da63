/*
 * Picks a random integer in an inclusive range.
 */
package cf.zoong.gametapdy;

import java.util.Random;

public class random {
    public random (){

    }
    /**
     * For example, 30..150 gives a range of 121. If max is below min, nextInt throws, the
     * exception is caught, and -1 is returned.
     */
    public int random(int min,int max) {
        int number = -1;
        try{
            Random rn = new Random();
            int range = max - min + 1;
            number = min + rn.nextInt(range);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

}
