package GameEngine.Graphics.G2D;

/**
 * The logical frame every state draws in; GameMain scales it to the view.
 */
public class ScreenInfo {
	public static final int SCREEN_W = 320;
	public static final int SCREEN_H = 480;
	public static final int SCREEN_CENTER_W = SCREEN_W / 2;
	public static final int SCREEN_CENTER_H = SCREEN_H / 2;
}
