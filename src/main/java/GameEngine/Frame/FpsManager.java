package GameEngine.Frame;

/**
 * Counts the frames the loop has run.
 */
public class FpsManager {
	int mCurFrame;

	public int getCurFrame() {
		return mCurFrame;
	}

	void NextFrame() {
		mCurFrame++;
	}
}
