/*
 * Plays roulette turns through the table's Machine_Roulette and checks pockets, payouts, banners
 * and saved balances. Bets go through game.Bet. The first test runs a real spin and computes the
 * expected balance from the pocket it lands on. Two tests call TurnEnd with a chosen number
 * instead. Another places the wheel and ball by hand to check which pocket is read.
 */
package GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpinTest {
	@Test
	public void aSpinEndsOnAPocketAndPaysByTheOdds() throws Exception {
		GameDriver game = new GameDriver();
		Machine_Roulette table = game.ToTable().mMachine;
		game.Bet(1, 0);
		game.Bet(0, 5);
		game.Tap(285, 400);
		// Polls in 500 ms steps for up to 60 s until the table flags the end of the spin.
		for (int t = 0; t < 60000 && !table.mIsShowEnd; t += 500) {
			game.Wait(500);
		}
		assertTrue("the spin ended", table.mIsShowEnd);
		// The newest number is at index 0 of the history.
		int number = table.mHistory.get(0);
		boolean found = false;
		for (int n : UI_Machine_Roll.NUMBER) {
			found |= n == number;
		}
		assertTrue(found);
		// Starts at 100 minus 6 for the two bets. A number from 1 to 12 adds 15, and a number in
		// BetPosNumber[5] adds 2. For example, 7, if not in that set, gives 94 + 15 = 109.
		int balance = 100 - 6;
		balance += number >= 1 && number <= 12 ? 15 : 0;
		balance += Contains(BetRule.BetPosNumber[5], number) ? 2 : 0;
		assertEquals(balance, SaveDate.mMoney_Local);
		// Reloading the save data must give the same balance, so the payout is stored.
		SaveDate.LoadMatchDate(game.mActivity);
		assertEquals(balance, SaveDate.mMoney_Local);
	}

	@Test
	public void theNumberIsThePocketTheBallSitsIn() throws Exception {
		UI_Machine_Roll roll = new GameDriver().ToTable().mMachine.mUI_Machine_Roll;
		// the ball 3 degrees into pocket 5, short of its middle
		roll.mRoll.setDegrees(360 - 5 * 9.47f - 3);
		roll.mBall.setDegrees(0);
		roll.InitDegree_Ball = 0;
		// With the ball at 0 degrees and no starting offset, the ball must be able to fall in, and
		// the result must be NUMBER[5].
		assertTrue(roll.CheckIsCanFallIn());
		assertEquals(UI_Machine_Roll.NUMBER[5], roll.GetResult());
	}

	/**
	 * Linear search; an empty array gives false.
	 */
	static boolean Contains(int[] numbers, int n) {
		for (int i : numbers) {
			if (i == n) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void equalBetsOnRedAndBlackPushOnRedAndLoseOnZero() throws Exception {
		GameDriver game = new GameDriver();
		GS_Match match = game.ToTable();
		Machine_Roulette table = match.mMachine;
		game.Bet(1, 5);
		game.Bet(1, 6);
		// The two equal bets on positions 5 and 6 with number 1 leave the balance at 100 and show
		// the push banner.
		table.TurnEnd(1);
		assertEquals(100, SaveDate.mMoney_Local);
		assertTrue(table.mPush.isVisible());
		game.Tap(160, 200);
		game.Bet(1, 5);
		game.Bet(1, 6);
		// The same bets with 0 lose both, so the balance drops from 100 to 90. Then a single bet
		// on position 5 with number 3 costs 5 and returns 10, giving 95 and the win banner.
		table.TurnEnd(0);
		assertEquals(90, SaveDate.mMoney_Local);
		assertTrue(table.mLose.isVisible());
		game.Tap(160, 200);
		game.Bet(1, 5);
		table.TurnEnd(3);
		assertEquals(95, SaveDate.mMoney_Local);
		assertTrue(table.mWin.isVisible());
	}

	@Test
	public void losingEveryChipLeadsToTheMenu() throws Exception {
		GameDriver game = new GameDriver();
		GS_Match match = game.ToTable();
		// A balance of 5 is staked in full by one Bet(1, 5), so losing on 2 leaves 0. After the
		// message, a tap must reach the main menu within 3000 ms.
		SaveDate.mMoney_Local = 5;
		game.Bet(1, 5);
		match.mMachine.TurnEnd(2);
		assertEquals(0, SaveDate.mMoney_Local);
		game.Wait(1000);
		assertEquals("I'm sorry dear, you lost all your chips all.", match.mUI_Girl.mDig.mCurContent);
		game.Tap(160, 200);
		game.WaitFor(GS_Menu_Main.class, 3000);
	}
}
