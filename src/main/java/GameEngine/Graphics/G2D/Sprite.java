/*
 * Holds one image, either bitmap frames or a Drawable, together with its position, alpha, scale,
 * rotation, velocity, auto-move, flash and frame-player state. Setters only record targets and
 * speeds. Paint calls Step once per frame unless paused, and Step moves every running effect one
 * frame before the canvas is transformed and the image drawn. Several effects switch themselves
 * off when they reach their target: auto alpha, auto scale, auto move and a flash with a length.
 * Callers poll the Get/Is methods to see when that has happened.
 */
package GameEngine.Graphics.G2D;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An image on the screen with its position, alpha, scale, rotation, motion and frame animations.
 * Scale and rotation centres are offsets from the sprite's centre. Paint draws it and, unless
 * paused, steps every running animation one frame.
 */
public class Sprite {
	/**
	 * Used when mImageType is 0; the Bitmap[] constructor reads frames[0], so the array needs at
	 * least one element.
	 */
	Bitmap[] mFrames;
	Drawable mDrawable;
	int mImageType;
	/**
	 * mW and mH are fixed at construction from the first frame or the intrinsic size, and every
	 * centre, rect and draw bound uses them.
	 */
	float mX, mY, mW, mH;
	boolean mVisible = true;
	Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

	/**
	 * Alpha may go above 255, since Paint clamps it; at 0 or below the sprite is not drawn at all.
	 */
	float mAlpha = 255;
	boolean mAutoAlpha;
	/**
	 * The step is kept positive so Approach can move alpha up or down towards the target.
	 */
	float mAlphaTarget, mAlphaStep;

	float mScaleX = 1, mScaleY = 1, mScaleCX, mScaleCY;
	boolean mAutoScale;
	/**
	 * T is the target scale, A the per-frame growth of the speed, and S the current speed, which
	 * starts at 0.
	 */
	float mScaleTX, mScaleTY, mScaleAX, mScaleAY, mScaleSX, mScaleSY;

	float mDegrees, mRotateCX, mRotateCY;
	boolean mAutoRotate;
	float mRollSpeed, mRollAcc;

	float mSpeedX, mSpeedY, mAccX, mAccY;
	/**
	 * Caps only the downward (positive) Y speed after acceleration; the default leaves it
	 * uncapped.
	 */
	float mSpeedYMax = Float.MAX_VALUE;

	boolean mAutoMove;
	float mMoveTX, mMoveTY, mMoveSpeed, mMoveAcc;

	Flash mFlash = new Flash();
	/**
	 * FramePlayer is an inner class, so it reads this sprite's mFrames.
	 */
	FramePlayer mPlayer = new FramePlayer();

	public Sprite(Bitmap bitmap) {
		this(new Bitmap[] { bitmap });
	}

	public Sprite(Bitmap[] frames) {
		mFrames = frames;
		mImageType = 0;
		mW = frames[0].getWidth();
		mH = frames[0].getHeight();
	}

	public Sprite(Drawable drawable) {
		mDrawable = drawable;
		mImageType = 1;
		mW = drawable.getIntrinsicWidth();
		mH = drawable.getIntrinsicHeight();
	}

	/**
	 * Steps the frames of a Sprite made from several bitmaps.
	 */
	public class FramePlayer {
		boolean mPlaying = true;
		/**
		 * mDelay counts steps up to mDelayFrame, mLoops counts completed loops, and mCurFrame
		 * indexes mFrames.
		 */
		int mLoopTime, mDelayFrame = 1, mDelay, mLoops, mCurFrame;

		public void setPlaying(boolean playing) {
			mPlaying = playing;
			// Clearing mLoops lets a replay after setPlaying(true) count its loops from zero
			// again.
			mLoops = 0;
		}

		/**
		 * Loops to play before stopping; 0 plays on.
		 */
		public void setLoopTime(int loops) {
			mLoopTime = loops;
		}

		public void setDelayFrame(int frames) {
			mDelayFrame = frames;
		}

		void Step() {
			// With mDelayFrame 3, mDelay reaches 1 and 2 and returns, then reaches 3 and advances,
			// so the image changes every third step; single-frame and Drawable sprites never
			// advance.
			if (!mPlaying || mFrames == null || mFrames.length < 2 || ++mDelay < mDelayFrame) {
				return;
			}
			mDelay = 0;
			if (++mCurFrame >= mFrames.length) {
				mCurFrame = 0;
				// A loop counts when the index wraps to 0: with 4 frames and mLoopTime 2, play
				// stops after 8 advances, showing frame 0.
				if (mLoopTime > 0 && ++mLoops >= mLoopTime) {
					mPlaying = false;
				}
			}
		}
	}

	public FramePlayer GetPlayer() {
		return mPlayer;
	}

	public void setCurFrameID(int id) {
		// Paint clamps an id past the end to the last frame.
		mPlayer.mCurFrame = id;
	}

	public int GetImageType() {
		return mImageType;
	}

	public Bitmap GetImageBitmap() {
		// Always the first frame, not the one the player is showing.
		return mFrames == null ? null : mFrames[0];
	}

	public Drawable GetImageDrawable() {
		return mDrawable;
	}

	// position: mX, mY is the top left corner
	public void SetPos(float x, float y) {
		mX = x;
		mY = y;
	}

	public void SetPosX(float x) {
		mX = x;
	}

	public void SetPosY(float y) {
		mY = y;
	}

	public float GetPosX() {
		return mX;
	}

	public float GetPosY() {
		return mY;
	}

	public void SetCenterPos(float x, float y) {
		SetCenterPosX(x);
		SetCenterPosY(y);
	}

	public void SetCenterPosX(float x) {
		// Uses the unscaled size, so scale does not change where the centre is set.
		mX = x - mW / 2;
	}

	public void SetCenterPosY(float y) {
		mY = y - mH / 2;
	}

	public float GetCenterX() {
		return mX + mW / 2;
	}

	public float GetCenterY() {
		return mY + mH / 2;
	}

	public float GetSizeW() {
		return mW;
	}

	public float GetSizeH() {
		return mH;
	}

	/**
	 * The unscaled box, for touches on buttons.
	 */
	public Rect GetBlockRect() {
		return new Rect((int) mX, (int) mY, (int) (mX + mW), (int) (mY + mH));
	}

	/**
	 * The box as drawn, with the scale applied.
	 */
	public Rect getDesRect() {
		// Applies the same pivot as Paint's canvas.scale: with mX 0, mW 100, scale 2 and no
		// offset, cx is 50, so left is -50 and right is 150; rotation is not included.
		float cx = GetCenterX() + mScaleCX, cy = GetCenterY() + mScaleCY;
		return new Rect((int) (cx + (mX - cx) * mScaleX), (int) (cy + (mY - cy) * mScaleY),
				(int) (cx + (mX + mW - cx) * mScaleX), (int) (cy + (mY + mH - cy) * mScaleY));
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public boolean isVisible() {
		return mVisible;
	}

	// alpha
	public void setAlpha(float alpha) {
		mAlpha = alpha;
	}

	public void SetAutoAlpha(float target, float step) {
		mAutoAlpha = true;
		mAlphaTarget = target;
		mAlphaStep = Math.abs(step);
	}

	public void EndAutoAlpha() {
		mAutoAlpha = false;
	}

	public boolean GetIsAutoAlpha() {
		return mAutoAlpha;
	}

	// scale
	public void SetScale(float sx, float sy) {
		mScaleX = sx;
		mScaleY = sy;
	}

	public void SetScale(float sx, float sy, float cx, float cy) {
		SetScale(sx, sy);
		mScaleCX = cx;
		mScaleCY = cy;
	}

	public void setScale_Center_X(float cx) {
		mScaleCX = cx;
	}

	public void setScale_Center_Y(float cy) {
		mScaleCY = cy;
	}

	/**
	 * Scales towards tx, ty, the speed growing by ax, ay each frame.
	 */
	public void SetAutoScaleWithAccSpeed(float tx, float ty, float ax, float ay) {
		mAutoScale = true;
		mScaleTX = tx;
		mScaleTY = ty;
		// The speed starts at 0, so the first Step moves the scale by ax, then 2ax, and so on.
		mScaleAX = Math.abs(ax);
		mScaleAY = Math.abs(ay);
		mScaleSX = 0;
		mScaleSY = 0;
	}

	public void EndAutoScale() {
		mAutoScale = false;
	}

	public void SetScaleAnimation_X(AM_Scale am) {
		// Copies the value once; the caller must Update the AM_Scale and call this every frame to
		// animate.
		mScaleX = am.GetValue();
	}

	public void SetScaleAnimation_Y(AM_Scale am) {
		mScaleY = am.GetValue();
	}

	// rotation
	public void setDegrees(float degrees) {
		mDegrees = degrees;
	}

	public float getDegrees() {
		return mDegrees;
	}

	public void setRotate_Center_X(float cx) {
		mRotateCX = cx;
	}

	public void setRotate_Center_Y(float cy) {
		mRotateCY = cy;
	}

	public void SetAutoRotateWithFixSpeed(float speed) {
		mAutoRotate = true;
		mRollSpeed = speed;
		// Zeroing the acceleration keeps the speed constant.
		mRollAcc = 0;
	}

	/**
	 * Turns with a speed that changes by acc each frame, from rest when fromRest is true, else
	 * from the current speed.
	 */
	public void SetAutoRotateWithFixAcc(float acc, boolean fromRest) {
		mAutoRotate = true;
		mRollAcc = acc;
		if (fromRest) {
			mRollSpeed = 0;
		}
	}

	/**
	 * Stops turning; the last speed is kept for GetRollSpeed and a later SetAutoRotateWithFixAcc.
	 */
	public void EndAutoRotate() {
		mAutoRotate = false;
	}

	public float GetRollSpeed() {
		return mRollSpeed;
	}

	public boolean GetIsAutoRotate() {
		return mAutoRotate;
	}

	// motion
	public void SetSpeed(float sx, float sy) {
		mSpeedX = sx;
		mSpeedY = sy;
	}

	public void SetSpeedX(float sx) {
		mSpeedX = sx;
	}

	public void SetSpeedY(float sy) {
		mSpeedY = sy;
	}

	public void SetSpeedY_Max(float max) {
		mSpeedYMax = max;
	}

	public void SetAcceleration(float ax, float ay) {
		mAccX = ax;
		mAccY = ay;
	}

	public void SetAccelerationX(float ax) {
		mAccX = ax;
	}

	public void SetAccelerationY(float ay) {
		mAccY = ay;
	}

	public float GetAccelerationX() {
		return mAccX;
	}

	public float GetAccelerationY() {
		return mAccY;
	}

	/**
	 * Moves the top left corner to x, y at speed, the speed growing by acc each frame.
	 */
	public void SetAutoMove(float x, float y, float speed, float acc) {
		mAutoMove = true;
		mMoveTX = x;
		mMoveTY = y;
		mMoveSpeed = speed;
		mMoveAcc = acc;
	}

	public boolean GetAutoMove() {
		return mAutoMove;
	}

	// flashing
	public void SetFlashFix(int interval, int length, boolean endVisible) {
		// Equal min and max make each shown or hidden phase last exactly interval frames.
		mFlash.Start(interval, interval, length, endVisible);
	}

	public void EndFlash() {
		// End reports true only if a flash was running, so visibility is left alone otherwise.
		if (mFlash.End()) {
			mVisible = mFlash.EndVisible();
		}
	}

	public void Paint(Canvas canvas, boolean isPause) {
		if (!isPause) {
			// Stepping before drawing means the frame shows this step's position and effects.
			Step();
		}
		// A hidden or flashed-off sprite still moves and animates while not paused.
		if (!mVisible || !mFlash.IsShow() || mAlpha <= 0) {
			return;
		}
		// save and restore keep the rotation and scale from affecting later draws on the same
		// canvas.
		canvas.save();
		float cx = GetCenterX(), cy = GetCenterY();
		if (mDegrees != 0) {
			// Both pivots are offsets from the unscaled centre.
			canvas.rotate(mDegrees, cx + mRotateCX, cy + mRotateCY);
		}
		if (mScaleX != 1 || mScaleY != 1) {
			canvas.scale(mScaleX, mScaleY, cx + mScaleCX, cy + mScaleCY);
		}
		int alpha = (int) Math.min(255, mAlpha);
		if (mImageType == 0) {
			mPaint.setAlpha(alpha);
			canvas.drawBitmap(mFrames[Math.min(mPlayer.mCurFrame, mFrames.length - 1)], mX, mY, mPaint);
		} else {
			// Bounds are set on every draw because a Drawable takes its position from its bounds.
			mDrawable.setBounds((int) mX, (int) mY, (int) (mX + mW), (int) (mY + mH));
			mDrawable.setAlpha(alpha);
			mDrawable.draw(canvas);
		}
		canvas.restore();
	}

	void Step() {
		if (mAutoAlpha) {
			mAlpha = Approach(mAlpha, mAlphaTarget, mAlphaStep);
			// Approach returns the target exactly when within a step, so the equality ends the
			// effect.
			mAutoAlpha = mAlpha != mAlphaTarget;
		}
		if (mAutoScale) {
			mScaleSX += mScaleAX;
			mScaleSY += mScaleAY;
			// From 1 to 2 with ax 0.1, the speeds are 0.1, 0.2, 0.3 and 0.4, giving 1.1, 1.3, 1.6
			// and then 2, so the effect ends after four frames.
			mScaleX = Approach(mScaleX, mScaleTX, mScaleSX);
			mScaleY = Approach(mScaleY, mScaleTY, mScaleSY);
			mAutoScale = mScaleX != mScaleTX || mScaleY != mScaleTY;
		}
		if (mAutoRotate) {
			mRollSpeed += mRollAcc;
			mDegrees += mRollSpeed;
		}
		// Velocity and acceleration always apply, even during auto-move, so the two motions add
		// together.
		mSpeedX += mAccX;
		mSpeedY = Math.min(mSpeedY + mAccY, mSpeedYMax);
		mX += mSpeedX;
		mY += mSpeedY;
		if (mAutoMove) {
			mMoveSpeed += mMoveAcc;
			float dx = mMoveTX - mX, dy = mMoveTY - mY;
			float dis = (float) Math.sqrt(dx * dx + dy * dy);
			// Snaps to the target once within one step: with dx 3, dy 4 and speed 2, dis is 5 and
			// the sprite moves by 1.2, 1.6.
			if (dis <= mMoveSpeed) {
				mX = mMoveTX;
				mY = mMoveTY;
				mAutoMove = false;
			} else {
				mX += dx / dis * mMoveSpeed;
				mY += dy / dis * mMoveSpeed;
			}
		}
		// Flash.Step returns false only on the frame its length runs out, so the end visibility is
		// applied once.
		if (!mFlash.Step()) {
			mVisible = mFlash.EndVisible();
		}
		mPlayer.Step();
	}

	/**
	 * Moves value towards target by step without passing it.
	 */
	public static float Approach(float value, float target, float step) {
		// Approach(0.9, 1, 0.2) returns 1, and Approach(0.5, 1, 0.2) returns 0.7.
		if (Math.abs(target - value) <= step) {
			return target;
		}
		return value + Math.signum(target - value) * step;
	}
}
