package GameEngine.Tools;

import GameEngine.Graphics.G2D.Flash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * A string drawn from glyph bitmaps: glyphs[i] draws charList[i]; a char not in the list is
 * skipped.
 */
public class StringSP {
	String mContent;
	Bitmap[] mGlyphs;
	char[] mCharList;
	PointF[] mPos = new PointF[0];
	boolean mVisible = true;
	Flash mFlash = new Flash();
	int mFadeFrames, mFadeFrame;
	Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public StringSP(String content, Bitmap[] glyphs, char[] charList) {
		mGlyphs = glyphs;
		mCharList = charList;
		ChangeStringContent(content);
	}

	public void ChangeStringContent(String content) {
		mContent = content;
	}

	Bitmap GetGlyph(char c) {
		for (int i = 0; i < mCharList.length; i++) {
			if (mCharList[i] == c) {
				return mGlyphs[i];
			}
		}
		return null;
	}

	/**
	 * The top left corner of each char: type 0 centres the string on x, y, any other type starts
	 * it at x; gap is the space between two glyphs. The string stays on one row: width and row are
	 * not used.
	 */
	public PointF[] GetStringPosFor(int type, float x, float y, int width, int gap, int row) {
		PointF[] pos = new PointF[mContent.length()];
		float total = 0;
		for (int i = 0; i < pos.length; i++) {
			Bitmap b = GetGlyph(mContent.charAt(i));
			total += (b == null ? 0 : b.getWidth()) + (i > 0 ? gap : 0);
		}
		float cx = type == 0 ? x - total / 2 : x;
		for (int i = 0; i < pos.length; i++) {
			Bitmap b = GetGlyph(mContent.charAt(i));
			pos[i] = new PointF(cx, b == null ? y : y - b.getHeight() / 2f);
			cx += (b == null ? 0 : b.getWidth()) + gap;
		}
		return pos;
	}

	public void SetEachCharPos(PointF[] pos) {
		mPos = pos;
	}

	public void SetVisible(boolean visible) {
		mVisible = visible;
	}

	public void SetFlashFix(int interval, int length, boolean endVisible) {
		mFlash.Start(interval, interval, length, endVisible);
	}

	/**
	 * Each phase lasts a random min..max frames.
	 */
	public void SetFlashRandom(int min, int max, int length, boolean endVisible) {
		mFlash.Start(min, max, length, endVisible);
	}

	public void EndFlash() {
		if (mFlash.End()) {
			mVisible = mFlash.EndVisible();
		}
	}

	public boolean IsFlash() {
		return mFlash.IsOn();
	}

	public void SetFadeOut_All(int frames) {
		mFadeFrames = Math.max(1, frames);
		mFadeFrame = 0;
	}

	public boolean IsFadeOutOver() {
		return mFadeFrames > 0 && mFadeFrame >= mFadeFrames;
	}

	public void ShowString(Canvas canvas, boolean isPause) {
		if (!isPause) {
			if (!mFlash.Step()) {
				mVisible = mFlash.EndVisible();
			}
			if (mFadeFrames > 0 && mFadeFrame < mFadeFrames) {
				mFadeFrame++;
			}
		}
		if (!mVisible || !mFlash.IsShow()) {
			return;
		}
		mPaint.setAlpha(mFadeFrames > 0 ? 255 * (mFadeFrames - mFadeFrame) / mFadeFrames : 255);
		for (int i = 0; i < mContent.length() && i < mPos.length; i++) {
			Bitmap b = GetGlyph(mContent.charAt(i));
			if (b != null) {
				canvas.drawBitmap(b, mPos[i].x, mPos[i].y, mPaint);
			}
		}
	}
}
