package GameCode;

import GameEngine.Frame.GameMain;
import GameEngine.Frame.GameState;
import GameEngine.GameUI.GameUI;

/**
 * A gaming machine of the table; the state reacts to its events through Do_OutEvent.
 */
public abstract class Machine extends GameUI {
	public Machine(GameMain gameMain, GameState gameState) {
		super(gameMain, gameState);
	}

	public void Do_OutEvent(int event) {
	}
}
