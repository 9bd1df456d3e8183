package GameEngine.Graphics.G2D;

/**
 * A scale that goes from one value to another over a number of frames and back again, one frame
 * per Update. Type 0 repeats; any other type stops at the target.
 */
public class AM_Scale {
	float mFrom;
	float mTo;
	int mType;
	int mFrame;
	int mFrames;

	public AM_Scale(float from, float to, int type, int startFrame, int frames) {
		mFrom = from;
		mTo = to;
		mType = type;
		mFrames = Math.max(1, frames);
		mFrame = startFrame % (mFrames * 2);
	}

	public void Update() {
		if (mType == 0) {
			mFrame = (mFrame + 1) % (mFrames * 2);
		} else if (mFrame < mFrames) {
			mFrame++;
		}
	}

	public float GetValue() {
		int step = mFrame <= mFrames ? mFrame : mFrames * 2 - mFrame;
		return mFrom + (mTo - mFrom) * step / mFrames;
	}
}
