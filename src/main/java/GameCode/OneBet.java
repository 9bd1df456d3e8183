package GameCode;

import GameEngine.Frame.GameMain;
import GameEngine.Graphics.G2D.Sprite;

import android.graphics.Canvas;

/**
 * The chips on one spot of the desk.
 */
public class OneBet {
	public int mBetPosId;
	public int mBetGold;
	/** the chip on the desk */
	public Sprite mGoldSP;
	/** the same chip in the magnifier, hidden until shown */
	public Sprite mGoldBig;

	public OneBet(int betPosId, int gold) {
		mBetPosId = betPosId;
		mBetGold = gold;
		mGoldSP = new Sprite(GameMain.res.mMachine_BetSign);
		mGoldBig = new Sprite(GameMain.res.mMachine_BetSign);
		mGoldBig.setVisible(false);
	}

	public void AddBetGold(int gold) {
		mBetGold += gold;
	}

	/**
	 * The stake times the spot's odds when number is one of its numbers, else 0.
	 */
	public int GetWinGold(int number) {
		int[] numbers = BetRule.BetPosNumber[mBetPosId];
		for (int n : numbers) {
			if (n == number) {
				return mBetGold * BetRule.GetPeiLv(numbers.length);
			}
		}
		return 0;
	}

	public void PaintBig(Canvas canvas, boolean isPause) {
		mGoldBig.Paint(canvas, isPause);
	}
}
