/*
 * Holds the context and its Resources and decodes images by resource id, either as a Bitmap or as
 * a Drawable with no theme applied.
 */
package GameEngine.Frame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

/**
 * Loads images from the app's resources.
 */
public class Resource {
	public Context mContext;
	public Resources res;

	public Resource(Context context) {
		mContext = context;
		res = context.getResources();
	}

	public Bitmap LoadImage_Bitmap(int id) {
		return BitmapFactory.decodeResource(res, id);
	}

	public Drawable LoadImage_Drawable(int id) {
		return res.getDrawable(id, null);
	}
}
