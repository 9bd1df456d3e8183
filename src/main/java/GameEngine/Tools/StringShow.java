package GameEngine.Tools;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain text wrapped at spaces to a width, each row centred.
 */
public class StringShow {

	/**
	 * Draws at most maxRows rows centred on cx, the block's middle at y; type is not used.
	 */
	public static void ShowString(String text, int type, float cx, float y, int width, int maxRows, Canvas canvas,
			Paint paint) {
		List<String> rows = Wrap(text, width, paint);
		int count = Math.min(rows.size(), maxRows);
		float rowH = paint.getFontSpacing();
		float top = y - rowH * count / 2 - paint.ascent();
		Paint.Align align = paint.getTextAlign();
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < count; i++) {
			canvas.drawText(rows.get(i), cx, top + i * rowH, paint);
		}
		paint.setTextAlign(align);
	}

	public static int GetRowNumber(String text, int width, Paint paint) {
		return Wrap(text, width, paint).size();
	}

	static List<String> Wrap(String text, int width, Paint paint) {
		List<String> rows = new ArrayList<String>();
		String row = "";
		for (String word : text.trim().split(" +")) {
			String next = row.isEmpty() ? word : row + " " + word;
			if (!row.isEmpty() && paint.measureText(next) > width) {
				rows.add(row);
				next = word;
			}
			// a word wider than a row is cut
			while (next.length() > 1 && paint.measureText(next) > width) {
				int n = paint.breakText(next, true, width, null);
				rows.add(next.substring(0, Math.max(1, n)));
				next = next.substring(Math.max(1, n));
			}
			row = next;
		}
		if (!row.isEmpty()) {
			rows.add(row);
		}
		return rows;
	}
}
