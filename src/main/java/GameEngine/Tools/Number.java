/*
 * Lays out a row of digit sprites to show an integer, one digit per sprite with the most
 * significant first, and sets each sprite's frame index to its digit. Leading zeros are hidden.
 * ShowNumber centres the visible digits within the width of the full row, while ShowNumberL starts
 * them at x, y. The spLength parameter is not read; the digit count comes from the array length.
 */
package GameEngine.Tools;

import GameEngine.Graphics.G2D.Sprite;

public class Number {

	static void ShowNumber(int number, Sprite[] spriteArray, int spLength, int x,
			int y, int offsetX, int offsetY,boolean showLastOne) {

		int length = spriteArray.length;
		int temp = number;
		int[] wei = new int[length];
		int startNumber = 1;
		int startShowID = 0;
		int showNumber = 0;

		if (length > 0) {
			// startNumber becomes 10 to the power length minus 1; with 3 sprites it is 100, so 507
			// splits into 5, 0, 7.
			for (int i = 0; i < length - 1; i++) {
				startNumber *= 10;
			}

			// split the number into one digit per sprite, most significant first
			for (int i = 0; i < length; i++) {
				if (i < length - 1) {
					// A number with more digits than sprites leaves the excess in the first place:
					// 1234 in three sprites gives 12, 3 and 4.
					wei[i] = temp / startNumber;
					temp = temp - wei[i] * startNumber;
					startNumber = startNumber / 10;
				} else {
					wei[i] = temp;
				}
			}

			boolean show = false;
			for (int i = 0; i < length; i++) {
				// Once a nonzero digit appears, every later digit is shown, zeros included. With
				// three sprites, 507 shows 5, 0 and 7, but 7 shows only the last sprite.
				if (wei[i] > 0) {
					if (!show) {
						startShowID = i;
					}
					show = true;
				}
				if (show) {
					spriteArray[i].setVisible(true);
					spriteArray[i].setCurFrameID(wei[i]);
					showNumber++;
				} else {
					spriteArray[i].setVisible(false);
				}
			}

					// A zero would hide every sprite; showLastOne shows a single 0 in the last
					// place instead.
					if (showNumber == 0) {
				if (showLastOne) {
					
					if (!spriteArray[length - 1].isVisible()) {
						startShowID = length - 1;
						spriteArray[length - 1].setVisible(true);
						spriteArray[length - 1].setCurFrameID(0);
						showNumber++;
					}
				}
			}

			// centre the visible digits within the full width of the sprite row
			int rangeX = length * offsetX;
			int rangeY = length * offsetY;

			int curRangeX = showNumber * offsetX;
			int curRangeY = showNumber * offsetY;

			// Example: 3 sprites, offsetX 20, x 100, number 7 gives rangeX 60, curRangeX 20 and a
			// start of 120. The digit at index 2 lands at (2-2)*20+120 = 120.
			int curStartX = (rangeX - curRangeX) / 2 + x;
			int curStartY = (rangeY - curRangeY) / 2 + y;

			for (int i = 0; i < length; i++) {
				if (spriteArray[i] != null && spriteArray[i].isVisible()) {
					spriteArray[i].SetPosX((i - startShowID) * offsetX
							+ curStartX);
					spriteArray[i].SetPosY((i - startShowID) * offsetY
							+ curStartY);
				}
			}
		}
		
	}
		/**
		 * Uses the same digit split and leading-zero hiding as ShowNumber; only the placement
		 * differs.
		 */
		void ShowNumberL(int number, Sprite[] spriteArray, int spLength, int x,
				int y, int offsetX, int offsetY, boolean showLastOne) {

			int length = spriteArray.length;
			int temp = number;
			int[] wei = new int[length];
			int startNumber = 1;
			int startShowID = 0;
			int showNumber = 0;

			if (length > 0) {
				for (int i = 0; i < length - 1; i++) {
					startNumber *= 10;
				}

				for (int i = 0; i < length; i++) {
					if (i < length - 1) {
						wei[i] = temp / startNumber;
						temp = temp - wei[i] * startNumber;
						startNumber = startNumber / 10;
					} else {
						wei[i] = temp;
					}
				}

				boolean show = false;
				for (int i = 0; i < length; i++) {
					if (wei[i] > 0) {
						if (!show) {
							startShowID = i;
						}
						show = true;
					}
					if (show) {
						spriteArray[i].setVisible(true);
						spriteArray[i].setCurFrameID(wei[i]);
						showNumber++;
					} else {
						spriteArray[i].setVisible(false);
					}
				}

				if (showNumber == 0 && showLastOne) {
					if (!spriteArray[length - 1].isVisible()) {
						startShowID = length - 1;
						spriteArray[length - 1].setVisible(true);
						spriteArray[length - 1].setCurFrameID(0);
						showNumber++;
					}
				}

				// left-aligned: the first visible digit starts at x, y
				for (int i = 0; i < length; i++) {
					if (spriteArray[i] != null && spriteArray[i].isVisible()) {
						// The sprite at startShowID lands exactly on x, and each later one is
						// offsetX further on.
						spriteArray[i].SetPosX((i - startShowID) * offsetX + x);
						spriteArray[i].SetPosY((i - startShowID) * offsetY + y);
					}
				}
			}

		}
	}
