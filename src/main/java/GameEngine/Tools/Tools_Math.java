package GameEngine.Tools;

import java.util.Random;

public class Tools_Math {
	static Random mRandom = new Random();

	/**
	 * A random int from a to b, both included.
	 */
	public static int Roll(int a, int b) {
		return a + mRandom.nextInt(b - a + 1);
	}
}
