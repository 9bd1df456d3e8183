/*
 * Drives the roulette table through GameDriver taps. Each test checks the player's bet list, the
 * table total, the local money, the start button and the girl's dialog text and state.
 */
package GameCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BettingTest {
	@Test
	public void chipsOnOneSpotMergeAndTheRemoveToolTakesThemBack() throws Exception {
		GameDriver game = new GameDriver();
		Machine_Roulette table = game.ToTable().mMachine;
		assertFalse(table.mBT_Start.isVisible());
		game.Bet(1, 0);
		game.Bet(1, 0);
		// Chip 1 is worth 5, so two taps on spot 0 merge into one 10 entry; chip 0 on spot 5 adds
		// 1, for a total of 11, and placing bets leaves the money at 100.
		game.Bet(0, 5);
		assertEquals(2, table.mPlayerBetList.size());
		assertEquals(10, table.mPlayerBetList.get(0).mBetGold);
		assertEquals(11, table.mBetGold);
		assertEquals(100, SaveDate.mMoney_Local);
		assertTrue(table.mBT_Start.isVisible());
		// The remove tool on spot 0 takes back the 10, so only spot 5's 1 is left.
		game.Bet(4, 0);
		assertEquals(1, table.mPlayerBetList.size());
		assertEquals(5, table.mPlayerBetList.get(0).mBetPosId);
		assertEquals(1, table.mBetGold);
		game.Tap(196, 403);
		assertEquals("a tap between chips keeps the chip", 4, table.mBet_GoldType);
	}

	@Test
	public void aBetPastTheBalanceIsRefused() throws Exception {
		GameDriver game = new GameDriver();
		GS_Match match = game.ToTable();
		game.Bet(1, 0);
		// A 100 chip on top of 5 would need 105 of a 100 balance, so it is refused and the girl
		// speaks.
		game.Bet(3, 1);
		assertEquals(5, match.mMachine.mBetGold);
		assertEquals("Sorry, you do not have enough money", match.mUI_Girl.mDig.mCurContent);
		assertEquals(1, match.mUI_Girl.GetUIState());
	}

	@Test
	public void theTotalStopsAt300() throws Exception {
		GameDriver game = new GameDriver();
		GS_Match match = game.ToTable();
		SaveDate.mMoney_Local = 1000;
		for (int i = 0; i < 11; i++) {
			// 11 chips of 25 make 275.
			game.Bet(2, 12);
		}
		assertEquals(275, match.mMachine.mBetGold);
		// The 100 chip is cut to 25 so the total reaches exactly 300, and it is stored as a second
		// entry.
		game.Bet(3, 13);
		assertEquals(300, match.mMachine.mBetGold);
		assertEquals(25, match.mMachine.mPlayerBetList.get(1).mBetGold);
		game.Bet(0, 14);
		assertEquals(300, match.mMachine.mBetGold);
		assertEquals("The maximum bet at this table is $300", match.mUI_Girl.mDig.mCurContent);
	}
}
