/*
 * Draws a fixed-layout dialog only while the open flag is set and maps a click to the Yes or No
 * rectangle. All rectangles are in the 320 x 480 logical frame, so the caller must pass touch
 * coordinates in that frame.
 */
package GameEngine.Windows;

import GameEngine.Frame.ControlManager;
import GameEngine.Frame.GameState;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A Yes/No window with a title, drawn with plain shapes so that it can show before any art is
 * loaded. Yes calls ProcYes and No ProcNo; both close it unless overridden.
 */
public class Win_Exit {
	GameState mGameState;
	String mTitle;
	boolean mIsOpen;
	public boolean mIsModal;
	/**
	 * The button rects lie inside the box's bottom half, under the title.
	 */
	RectF mBox = new RectF(30, 170, 290, 310);
	RectF mYes = new RectF(50, 250, 150, 290);
	RectF mNo = new RectF(170, 250, 270, 290);
	Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Win_Exit(GameState gameState, String title) {
		mGameState = gameState;
		mTitle = title;
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(20);
	}

	public void SetOpen() {
		mIsOpen = true;
	}

	public void SetClose() {
		mIsOpen = false;
	}

	public boolean IsOpen() {
		return mIsOpen;
	}

	public void Paint(Canvas canvas, boolean isPause) {
		if (!mIsOpen) {
			return;
		}
		mPaint.setColor(0xff303848);
		canvas.drawRoundRect(mBox, 10, 10, mPaint);
		mPaint.setColor(Color.WHITE);
		canvas.drawText(mTitle, mBox.centerX(), mBox.top + 45, mPaint);
		DrawButton(canvas, mYes, "Yes", 0xff1b8f3a);
		DrawButton(canvas, mNo, "No", 0xffb02020);
	}

	void DrawButton(Canvas canvas, RectF rect, String word, int color) {
		mPaint.setColor(color);
		canvas.drawRoundRect(rect, 6, 6, mPaint);
		mPaint.setColor(Color.WHITE);
		// Moves the baseline 7 below the button's middle so the size-20 word sits about centred.
		canvas.drawText(word, rect.centerX(), rect.centerY() + 7, mPaint);
	}

	public void ProcControl(ControlManager ctrl, float x, float y) {
		// Only a click counts, and only while open; mIsModal is not read here.
		if (!mIsOpen || !ctrl.IsClick()) {
			return;
		}
		// A click outside both buttons leaves the window open.
		if (mYes.contains(x, y)) {
			ProcYes();
		} else if (mNo.contains(x, y)) {
			ProcNo();
		}
	}

	public void ProcYes() {
		SetClose();
	}

	public void ProcNo() {
		SetClose();
	}
}
