/*
 * Keeps the player's data in static fields shared by every screen and copies them to and from a
 * private preferences file. Until LoadMatchDate runs, the fields hold the defaults below, which
 * are also what it uses for missing keys.
 */
package GameCode;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's balance, settings and name, kept in the app's SharedPreferences.
 */
public class SaveDate {
	public static int mMoney_Local = 100;
	/** 0: the magnifier on the right, 1: on the left */
	public static int mHandL_R = 0;
	static boolean mIsSoundOn = true;
	static boolean mIsMusicOn = true;
	static String mPlayerName = "";

	public static boolean IsMusicOn() {
		return mIsMusicOn;
	}

	public static boolean IsSoundOn() {
		return mIsSoundOn;
	}

	public static String GetPlayerName() {
		return mPlayerName;
	}

	static SharedPreferences Prefs(Context context) {
		return context.getSharedPreferences("SaveDate", Context.MODE_PRIVATE);
	}

	public static void LoadMatchDate(Context context) {
		SharedPreferences p = Prefs(context);
		mMoney_Local = p.getInt("money", 100);
		mHandL_R = p.getInt("hand", 0);
		mIsSoundOn = p.getBoolean("sound", true);
		mIsMusicOn = p.getBoolean("music", true);
		mPlayerName = p.getString("name", "");
	}

	public static void SaveMatchDate(Context context) {
		// commit writes synchronously, so the values are on disk when this returns, at the cost of
		// blocking the calling thread.
		Prefs(context).edit().putInt("money", mMoney_Local).putInt("hand", mHandL_R)
				.putBoolean("sound", mIsSoundOn).putBoolean("music", mIsMusicOn)
				.putString("name", mPlayerName).commit();
	}
}
