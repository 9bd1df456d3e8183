/*
 * Splits a seconds count into days, hours, minutes and seconds and back again, and adds or
 * subtracts values by going through seconds. The ms field is not set by these methods. The
 * "current" time is seconds since boot from Time.
 */
package GameEngine.Time;

public class TimeDHM {
	public long dd = 0;
	public long hh = 0;
	public long mm = 0;
	public long ss = 0;
	public long ms = 0;

	public static TimeDHM Conversion_SecToDHMTime(long nSeconds) {
		TimeDHM time = new TimeDHM();

		time.dd = 0;
		time.hh = 0;
		time.mm = 0;
		time.ss = 0;
		long second = nSeconds;
		// For example, 90061 s gives minute 1501, hour 25 and day 1, which becomes 1 d 1 h 1 m 1
		// s.
		long minute = second / 60;
		long hour = minute / 60;
		long day = hour / 24;

		time.dd = day;
		time.hh = hour % 24;
		time.mm = minute % 60;
		time.ss = second % 60;

		return time;
	}

	public static long Conversion_DHMTimeToSec(TimeDHM time) {
		long nSeconds;

		// Fields need not be normalised; 90 minutes counts as 5400 s.
		nSeconds = time.dd * 24 * 3600 + time.hh * 3600 + time.mm * 60
				+ time.ss;

		return nSeconds;
	}

	public static TimeDHM GetCurrentDHMTime() {
		long second = Time.GetCurrentSecond();
		TimeDHM time = Conversion_SecToDHMTime(second);
		return time;
	}

	public static TimeDHM SubDHMTime(TimeDHM a, TimeDHM b) {
		TimeDHM time = new TimeDHM();

		long MinuendSecond = Conversion_DHMTimeToSec(a);
		long SubtrahendSecond = Conversion_DHMTimeToSec(b);

		time.dd = 0;
		time.hh = 0;
		time.mm = 0;
		time.ss = 0;

		// a difference that would be negative stays at zero
		if (MinuendSecond > SubtrahendSecond) {
			time = Conversion_SecToDHMTime(MinuendSecond - SubtrahendSecond);
		}

		return time;
	}

	public static TimeDHM AddDHMTime(TimeDHM a, TimeDHM b) {
		long SecondA = Conversion_DHMTimeToSec(a);
		long SecondB = Conversion_DHMTimeToSec(b);

		TimeDHM time = Conversion_SecToDHMTime(SecondA + SecondB);

		return time;
	}

	public static TimeDHM GetDHMTimePassedFrom(TimeDHM time) {
		TimeDHM pass;

		TimeDHM current = GetCurrentDHMTime();

		pass = SubDHMTime(current, time);

		return pass;
	}

}
