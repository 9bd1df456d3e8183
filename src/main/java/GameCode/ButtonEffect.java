/*
 * Shows a pulse effect over a button. The constructor builds an invisible copy of the button's
 * image. ShowEffect_ScaleWithAlpha places that copy on the button, makes it opaque at normal size,
 * and starts it growing and fading. Paint then has to be called every frame to advance and draw
 * the copy.
 */
package GameCode;

import GameEngine.Graphics.G2D.Sprite;

import android.graphics.Canvas;

//按钮的特效
public class ButtonEffect {
	Sprite mButton;
	Sprite mSP_Effect;

	public ButtonEffect(Sprite button) {
		mButton = button;
		// 制作一张和按钮一模一样的按钮，按钮可能是bitmap也可能是xml的。
		if (button.GetImageType() == 0) {
			// Image type 0 is copied from the bitmap, and any other type from the drawable, so the
			// effect looks the same as the button whichever form it takes.
			mSP_Effect = new Sprite(button.GetImageBitmap());
		} else {
			mSP_Effect = new Sprite(button.GetImageDrawable());
		}
		// 设置透明度为0，因为刚开始显示的时候是透明的，后面才变实顿然后再消失
		mSP_Effect.setAlpha(0);
	}

	// 显示特效 先变实 扩大 再透明 缩小
	public void ShowEffect_ScaleWithAlpha(float scalevalue, float scalesp,
			float alphasp) {
		// 设置位置为按钮的位置
		mSP_Effect.SetPos(mButton.GetPosX(), mButton.GetPosY());
		// 先停止自动渐变和自动缩放功能，防止和原来的重叠，发生冲突，引起bug
		mSP_Effect.EndAutoAlpha();
		mSP_Effect.EndAutoScale();

		// 设置原始缩放度为1*1倍 默认百分百显示
		mSP_Effect.SetScale(1, 1);
		// 完全显示不透明
		mSP_Effect.setAlpha(255);

		// 自动缩放
		mSP_Effect.SetAutoScaleWithAccSpeed(scalevalue, scalevalue, scalesp,
				scalesp);

		// 自动透明渐变
		mSP_Effect.SetAutoAlpha(0, alphasp);
	}

	// 绘制
	public void Paint(Canvas canvas, boolean isPause) {
		// isPause goes straight to the sprite, which handles both drawing and stepping its
		// automatic scale and alpha.
		mSP_Effect.Paint(canvas, isPause);
	}
}
