/*
 * Applies a stack blur to a bitmap's RGB channels while keeping each pixel's alpha. A horizontal
 * pass writes blurred rows into separate red, green and blue arrays; a vertical pass reads those
 * arrays and writes back into the pixel array, which is then stored in the bitmap. Each pass
 * slides a circular stack of 2·radius+1 samples along the line, updating weighted running sums
 * instead of re-adding the window for each pixel. With canReuseBitmap the given bitmap itself is
 * changed and returned, so it must be mutable; otherwise a mutable copy is used. A radius below 1
 * returns null.
 */
package com.zalbefen.mobileguard.ui.fuzzy;

import android.graphics.Bitmap;

public class FastBlur {
	public static Bitmap blur(Bitmap sourceBitmap, int radius,
			boolean canReuseBitmap) {
		Bitmap bitmap;
		if (canReuseBitmap) {
			bitmap = sourceBitmap;
		} else {
			bitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
		}
		if (radius < 1) {
			bitmap = null;
		} else {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();

			int[] pixels = new int[width * height];
			bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
			int widthMax = width - 1;
			int heightMax = height - 1;
			int pixelCount = width * height;

			int div = radius + radius + 1;
			int[] red = new int[pixelCount];
			int[] green = new int[pixelCount];
			int[] blue = new int[pixelCount];
			int[] edgeIndex = new int[Math.max(width, height)];

			// Weights run from 1 up to radius+1 and back to 1, summing to (radius+1)²; for radius
			// 6 that is 49, so divTable turns any weighted sum up to 255·49 into its average, and
			// its 49·256 entries cover that maximum.
			int halfDiv = div + 1 >> 1;
			int divSum = halfDiv * halfDiv;
			int[] divTable = new int[divSum * 256];
			for (int i = 0; i < divSum * 256; i++) {
				divTable[i] = i / divSum;
			}

			// Circular buffer holding the RGB of each sample in the current window; the slot at
			// stackPointer is the centre.
			int[][] stack = new int[div][3];
			int radiusPlus1 = radius + 1;
			int rowOffset = 0;
			int index = 0;

			// horizontal pass
			for (int y = 0; y < height; y++) {
				int rInSum = 0;
				int gInSum = 0;
				int bInSum = 0;
				int rOutSum = 0;
				int gOutSum = 0;
				int bOutSum = 0;
				int rSum = 0;
				int gSum = 0;
				int bSum = 0;
				// Prefills the window for x = 0, repeating the row's first pixel left of the edge
				// and its last pixel past the right edge of narrow rows; samples right of centre
				// go to the in sums, the centre and those to its left to the out sums.
				for (int i = -radius; i <= radius; i++) {
					int pixel = pixels[Math.min(widthMax, Math.max(i, 0)) + index];
					int[] entry = stack[i + radius];
					entry[0] = (0xff0000 & pixel) >> 16;
					entry[1] = (0xff00 & pixel) >> 8;
					entry[2] = pixel & 0xff;
					int weight = radiusPlus1 - Math.abs(i);
					rSum += entry[0] * weight;
					gSum += entry[1] * weight;
					bSum += weight * entry[2];
					if (i > 0) {
						rInSum += entry[0];
						gInSum += entry[1];
						bInSum += entry[2];
					} else {
						rOutSum += entry[0];
						gOutSum += entry[1];
						bOutSum += entry[2];
					}
				}
				int stackPointer = radius;
				for (int x = 0; x < width; x++) {
					red[index] = divTable[rSum];
					green[index] = divTable[gSum];
					blue[index] = divTable[bSum];

					rSum -= rOutSum;
					gSum -= gOutSum;
					bSum -= bOutSum;

					// The oldest sample, radius slots behind the centre, leaves the window and its
					// slot is reused for the pixel entering at x + radius + 1, clamped to the last
					// column.
					int[] entry = stack[(stackPointer - radius + div) % div];
					rOutSum -= entry[0];
					gOutSum -= entry[1];
					bOutSum -= entry[2];

					if (y == 0) {
						// The clamped source columns are the same for every row, so they are
						// worked out on the first row and reused.
						edgeIndex[x] = Math.min(x + radius + 1, widthMax);
					}
					int pixel = pixels[edgeIndex[x] + rowOffset];
					entry[0] = (0xff0000 & pixel) >> 16;
					entry[1] = (0xff00 & pixel) >> 8;
					entry[2] = pixel & 0xff;

					rInSum += entry[0];
					gInSum += entry[1];
					bInSum += entry[2];

					rSum += rInSum;
					gSum += gInSum;
					bSum += bInSum;

					// Advancing the centre moves the new centre sample from the incoming half of
					// the window to the outgoing half.
					stackPointer = (stackPointer + 1) % div;
					int[] next = stack[stackPointer % div];
					rOutSum += next[0];
					gOutSum += next[1];
					bOutSum += next[2];
					rInSum -= next[0];
					gInSum -= next[1];
					bInSum -= next[2];
					index++;
				}
				rowOffset += width;
			}

			// vertical pass
			for (int x = 0; x < width; x++) {
				int rInSum = 0;
				int gInSum = 0;
				int bInSum = 0;
				int rOutSum = 0;
				int gOutSum = 0;
				int bOutSum = 0;
				int rSum = 0;
				int gSum = 0;
				int bSum = 0;
				// Starts radius rows above the top; max(0, yp) repeats row 0 for those, and yp
				// stops advancing at the last row, so images shorter than the window repeat their
				// bottom row.
				int yp = -radius * width;
				for (int i = -radius; i <= radius; i++) {
					int source = Math.max(0, yp) + x;
					int[] entry = stack[i + radius];
					entry[0] = red[source];
					entry[1] = green[source];
					entry[2] = blue[source];
					int weight = radiusPlus1 - Math.abs(i);
					rSum += red[source] * weight;
					gSum += green[source] * weight;
					bSum += blue[source] * weight;
					if (i > 0) {
						rInSum += entry[0];
						gInSum += entry[1];
						bInSum += entry[2];
					} else {
						rOutSum += entry[0];
						gOutSum += entry[1];
						bOutSum += entry[2];
					}
					if (i < heightMax) {
						yp += width;
					}
				}
				int target = x;
				int stackPointer = radius;
				for (int y = 0; y < height; y++) {
					// keep the alpha channel, replace the colour channels
					pixels[target] = 0xff000000 & pixels[target]
							| divTable[rSum] << 16 | divTable[gSum] << 8
							| divTable[bSum];

					rSum -= rOutSum;
					gSum -= gOutSum;
					bSum -= bOutSum;

					int[] entry = stack[(stackPointer - radius + div) % div];
					rOutSum -= entry[0];
					gOutSum -= entry[1];
					bOutSum -= entry[2];

					if (x == 0) {
						// Offset of the row entering below, clamped to the last row and cached on
						// the first column as in the horizontal pass.
						edgeIndex[y] = Math.min(y + radiusPlus1, heightMax) * width;
					}
					int source = edgeIndex[y] + x;
					entry[0] = red[source];
					entry[1] = green[source];
					entry[2] = blue[source];

					rInSum += entry[0];
					gInSum += entry[1];
					bInSum += entry[2];

					rSum += rInSum;
					gSum += gInSum;
					bSum += bInSum;

					stackPointer = (stackPointer + 1) % div;
					int[] next = stack[stackPointer];
					rOutSum += next[0];
					gOutSum += next[1];
					bOutSum += next[2];
					rInSum -= next[0];
					gInSum -= next[1];
					bInSum -= next[2];
					target += width;
				}
			}
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		}

		return bitmap;
	}
}
