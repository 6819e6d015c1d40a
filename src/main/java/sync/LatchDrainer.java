/*
 * CountDownLatch that drain counts down to zero, releasing every waiting thread at once.
 */
package sync;

import java.util.concurrent.CountDownLatch;

public class LatchDrainer extends CountDownLatch {
    public LatchDrainer(int count) {
        super(count);
    }

    public void drain(){
        while (getCount() > 0){
            countDown();
        }
    }

}
