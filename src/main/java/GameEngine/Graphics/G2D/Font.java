package GameEngine.Graphics.G2D;

/**
 * Where each glyph lies on the glyph sheets. mFont_Rect tables hold x, y, width and height on
 * font_1 and font_2; mNumber_Rect tables hold left, top, right and bottom on the "n" sheet, one
 * row of 10 x 14 cells each.
 */
public class Font {
	public static final char[] mFont_CharList_I = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
			.toCharArray();
	public static final int[][] mFont_Rect_I = Cells(mFont_CharList_I.length, 16, 20, 16, 0, false);
	public static final int[][] mFont_Rect_II = Cells(mFont_CharList_I.length, 16, 20, 16, 0, false);

	public static final char[] mNumber_CharList_I = "0123456789+".toCharArray();
	public static final char[] mNumber_CharList_II = "0123456789".toCharArray();
	public static final int[][] mNumber_Rect_I = Cells(11, 10, 14, 11, 0, true);
	public static final int[][] mNumber_Rect_II = Cells(10, 10, 14, 10, 14, true);
	public static final int[][] mNumber_Rect_III = Cells(10, 10, 14, 10, 28, true);
	public static final int[][] mNumber_Rect_IV = Cells(10, 10, 14, 10, 42, true);

	static int[][] Cells(int count, int w, int h, int perRow, int top, boolean ltrb) {
		int[][] rect = new int[count][];
		for (int i = 0; i < count; i++) {
			int x = (i % perRow) * w;
			int y = top + (i / perRow) * h;
			rect[i] = ltrb ? new int[] { x, y, x + w, y + h } : new int[] { x, y, w, h };
		}
		return rect;
	}
}
