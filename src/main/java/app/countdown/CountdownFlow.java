package app.countdown;

import java.util.concurrent.TimeUnit;

import ne.z_2;

import se.o_2;

public class CountdownFlow {
    public static z_2<Integer> countdown(int seconds) {
        // Negative input is clamped to zero, which still emits one value.
        int duration = seconds < 0 ? 0 : seconds;
        return z_2.e3(0, 1, TimeUnit.SECONDS)
                .J5(qe.a_2.c())
                .b4(qe.a_2.c())
                .A3(new o_2<Long, Integer>() {
                    @Override
                    public Integer apply(Long originalValue) throws Exception {
                        // Emits seconds remaining, e.g. seconds=3 gives 3, 2, 1, 0; duration + 1
                        // values in all.
                        return (int) (duration - originalValue);
                    }
                })
                .a6(duration + 1);
    }
}
