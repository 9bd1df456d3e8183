/*
 * Static helpers over SystemClock.elapsedRealtime, the milliseconds since boot including deep
 * sleep, so the values measure intervals rather than clock time.
 */
package GameEngine.Time;

import android.os.SystemClock;

public class Time {

    public static long GetElapsedRealtime() {

        return SystemClock.elapsedRealtime();
    }

    public static long GetCurrentMilliSecond() {
        return SystemClock.elapsedRealtime();
    }

    public static long GetCurrentSecond() {
        long lSecond;
        lSecond = SystemClock.elapsedRealtime();
        // Integer division truncates, so 2999 ms gives 2 s.
        lSecond /= 1000;
        return lSecond;
    }

    public static long GetPassMilliSecondFrom(long nStartMilliSecond) {

        return GetCurrentMilliSecond() - nStartMilliSecond;
    }

    /**
     * The start must come from GetCurrentSecond, not a millisecond value.
     */
    public static long GetPassSecondFrom(long nStartSecond) {
        return GetCurrentSecond() - nStartSecond;
    }
}
