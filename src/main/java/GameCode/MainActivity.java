/*
 * Builds a frame layout with the game view filling it and a banner label pinned to the top and
 * bottom edges, then forwards keys and pause/resume to the game view.
 */
package GameCode;

import GameEngine.Frame.GameMain;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The game's one activity: GameMain fills it, with the two ad stand-ins above and below.
 */
public class MainActivity extends Activity {
	GameMain mGameMain;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGameMain = new GameMain(this);
		FrameLayout root = new FrameLayout(this);
		root.addView(mGameMain);
		// Converts 32 density-independent pixels to real pixels, which gives 64 on a screen of
		// density 2.
		int h = (int) (32 * getResources().getDisplayMetrics().density);
		root.addView(mGameMain.mAD_Google, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h, Gravity.TOP));
		root.addView(mGameMain.mAD_Clix, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h, Gravity.BOTTOM));
		setContentView(root);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The activity's default key handling runs only when the game declines the key.
		return mGameMain.OnKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
		mGameMain.Pause();
	}

	protected void onResume() {
		super.onResume();
		mGameMain.Resume();
	}
}
