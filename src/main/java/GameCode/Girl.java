/*
 * Wraps a single sprite of the girl image and passes positioning, automatic movement and painting
 * straight to that sprite.
 */
package GameCode;

import GameEngine.Frame.GameMain;
import GameEngine.Graphics.G2D.Sprite;

import android.graphics.Canvas;

/**
 * The hostess who slides in to speak.
 */
public class Girl {
	Sprite mBody;

	public Girl() {
		mBody = new Sprite(GameMain.res.mGirl);
	}

	public void SetPos(float x, float y) {
		mBody.SetPos(x, y);
	}

	public void SetAutoMove(float x, float y, float speed, float acc) {
		mBody.SetAutoMove(x, y, speed, acc);
	}

	public void Paint(Canvas canvas, boolean isPause) {
		mBody.Paint(canvas, isPause);
	}
}
