/*
 * Blurs a bitmap with the stack-blur method, which weights each pixel in a window of 2*radius+1
 * with a triangle peaking at the centre. A horizontal pass reads pixels and stores each blurred
 * channel in the red, green and blue arrays. A vertical pass then reads those arrays and writes
 * the result back into pixels, keeping each pixel's original alpha. Both passes slide the window
 * with running sums and a circular stack, so the work per pixel does not grow with the radius.
 */
package com.dralalio.app.android.utils;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class StackBlurUtils
{
  /**
   * Blurs in place when canReuseInBitmap is true, which then needs a mutable source for setPixels;
   * otherwise it works on a mutable copy. A radius below 1 returns null.
   */
  public static Bitmap stackBlur(Bitmap source, int radius, boolean canReuseInBitmap)
  {
    Bitmap bitmap;
    if (canReuseInBitmap) {
      bitmap = source;
    } else {
      bitmap = source.copy(source.getConfig(), true);
    }
    if (radius < 1)
    {
      bitmap = null;
    }
    else
    {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int[] pixels = new int[width * height];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      int widthMax = width - 1;
      int heightMax = height - 1;
      int pixelCount = width * height;
      // div is the window width. divSum equals radius+1, and the triangular weights add up to
      // divSum squared (radius 2: weights 1,2,3,2,1 sum to 9).
      int div = radius + radius + 1;
      int[] red = new int[pixelCount];
      int[] green = new int[pixelCount];
      int[] blue = new int[pixelCount];
      int[] edge = new int[Math.max(width, height)];
      int divSum = div + 1 >> 1;
      int divSumSquared = divSum * divSum;
      // Lookup table turning a weighted sum into an average: with radius 2 it has 9*256 = 2304
      // entries, and an all-255 window sums to 2295, which maps to 255.
      int[] divTable = new int[divSumSquared * 256];
      for (int index = 0; index < divSumSquared * 256; index++) {
        divTable[index] = index / divSumSquared;
      }
      int[] stackDimensions = { div, 3 };
      // Circular buffer of div RGB triples holding the pixels currently inside the window.
      int[][] stack = (int[][])Array.newInstance(int.class, stackDimensions);
      int radiusPlusOne = radius + 1;
      int rowOffset = 0;
      int pixelIndex = 0;
      // horizontal pass
      for (int y = 0; y < height; y++)
      {
        int blueInSum = 0;
        int redInSum = 0;
        int blueOutSum = 0;
        int greenOutSum = 0;
        int redOutSum = 0;
        int blueSum = 0;
        int greenSum = 0;
        int redSum = 0;
        int greenInSum = 0;
        for (int offset = -radius; offset <= radius; offset++)
        {
          // Builds the first window of the row, clamping column indices so positions left of 0
          // repeat the first column and those past the end repeat the last.
          int pixel = pixels[Math.min(widthMax, Math.max(offset, 0)) + pixelIndex];
          int[] entry = stack[offset + radius];
          entry[0] = (0xff0000 & pixel) >> 16;
          entry[1] = (0xff00 & pixel) >> 8;
          entry[2] = pixel & 0xff;
          int weight = radiusPlusOne - Math.abs(offset);
          redSum += entry[0] * weight;
          greenSum += entry[1] * weight;
          blueSum += weight * entry[2];
          // The in-sums hold the right half of the window, which gains weight as the window moves;
          // the out-sums hold the centre and left half, which lose weight.
          if (offset > 0)
          {
            redInSum += entry[0];
            greenInSum += entry[1];
            blueInSum += entry[2];
          }
          else
          {
            redOutSum += entry[0];
            greenOutSum += entry[1];
            blueOutSum += entry[2];
          }
        }
        int stackPointer = radius;
        for (int x = 0; x < width; x++)
        {
          red[pixelIndex] = divTable[redSum];
          green[pixelIndex] = divTable[greenSum];
          blue[pixelIndex] = divTable[blueSum];
          // Subtracting the out-sum takes one weight unit from every centre and left-side pixel,
          // the first half of a one-step shift of the triangle.
          int nextRedSum = redSum - redOutSum;
          int nextGreenSum = greenSum - greenOutSum;
          int nextBlueSum = blueSum - blueOutSum;
          // This slot holds the leftmost pixel; it leaves the out-sum and is overwritten with the
          // pixel entering on the right.
          int[] entry = stack[(stackPointer - radius + div) % div];
          int nextRedOutSum = redOutSum - entry[0];
          int nextGreenOutSum = greenOutSum - entry[1];
          int nextBlueOutSum = blueOutSum - entry[2];
          // The clamped incoming column indices are computed on the first row and reused for every
          // later row.
          if (y == 0) {
            edge[x] = Math.min(x + radius + 1, widthMax);
          }
          int pixel = pixels[edge[x] + rowOffset];
          entry[0] = (0xff0000 & pixel) >> 16;
          entry[1] = (0xff00 & pixel) >> 8;
          entry[2] = pixel & 0xff;
          int nextRedInSum = redInSum + entry[0];
          int nextGreenInSum = greenInSum + entry[1];
          int nextBlueInSum = blueInSum + entry[2];
          // Adding the new in-sum gives every right-side pixel one more weight unit, which
          // completes the shift.
          redSum = nextRedSum + nextRedInSum;
          greenSum = nextGreenSum + nextGreenInSum;
          blueSum = nextBlueSum + nextBlueInSum;
          stackPointer++;
          stackPointer %= div;
          // The new centre pixel moves from the in side to the out side.
          int[] nextEntry = stack[stackPointer % div];
          redOutSum = nextRedOutSum + nextEntry[0];
          greenOutSum = nextGreenOutSum + nextEntry[1];
          blueOutSum = nextBlueOutSum + nextEntry[2];
          redInSum = nextRedInSum - nextEntry[0];
          greenInSum = nextGreenInSum - nextEntry[1];
          blueInSum = nextBlueInSum - nextEntry[2];
          pixelIndex++;
        }
        rowOffset += width;
      }
      // vertical pass
      for (int x = 0; x < width; x++)
      {
        int blueInSum = 0;
        // rowStart begins radius rows above the top and is clamped to row 0 when read, repeating
        // the top edge.
        int rowStart = -radius * width;
        int redInSum = 0;
        int blueOutSum = 0;
        int greenOutSum = 0;
        int redOutSum = 0;
        int blueSum = 0;
        int greenSum = 0;
        int redSum = 0;
        int greenInSum = 0;
        for (int offset = -radius; offset <= radius; offset++)
        {
          int sourceIndex = Math.max(0, rowStart) + x;
          int[] entry = stack[offset + radius];
          entry[0] = red[sourceIndex];
          entry[1] = green[sourceIndex];
          entry[2] = blue[sourceIndex];
          int weight = radiusPlusOne - Math.abs(offset);
          redSum = red[sourceIndex] * weight + redSum;
          greenSum = green[sourceIndex] * weight + greenSum;
          blueSum = blue[sourceIndex] * weight + blueSum;
          if (offset > 0)
          {
            redInSum += entry[0];
            greenInSum += entry[1];
            blueInSum += entry[2];
          }
          else
          {
            redOutSum += entry[0];
            greenOutSum += entry[1];
            blueOutSum += entry[2];
          }
          // rowStart stops advancing at the last row, so windows taller than the image repeat the
          // bottom edge.
          if (offset < heightMax) {
            rowStart += width;
          }
        }
        int targetIndex = x;
        int stackPointer = radius;
        for (int y = 0; y < height; y++)
        {
          // Keeps the original alpha byte and replaces only the RGB channels with the averages.
          pixels[targetIndex] = ~0xffffff & pixels[targetIndex] | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
          int nextRedSum = redSum - redOutSum;
          int nextGreenSum = greenSum - greenOutSum;
          int nextBlueSum = blueSum - blueOutSum;
          int[] entry = stack[(stackPointer - radius + div) % div];
          int nextRedOutSum = redOutSum - entry[0];
          int nextGreenOutSum = greenOutSum - entry[1];
          int nextBlueOutSum = blueOutSum - entry[2];
          if (x == 0) {
            // edge stores the clamped incoming row already multiplied by width; it is computed in
            // the first column and reused.
            edge[y] = Math.min(y + radiusPlusOne, heightMax) * width;
          }
          int sourceIndex = edge[y] + x;
          entry[0] = red[sourceIndex];
          entry[1] = green[sourceIndex];
          entry[2] = blue[sourceIndex];
          int nextRedInSum = redInSum + entry[0];
          int nextGreenInSum = greenInSum + entry[1];
          int nextBlueInSum = blueInSum + entry[2];
          redSum = nextRedSum + nextRedInSum;
          greenSum = nextGreenSum + nextGreenInSum;
          blueSum = nextBlueSum + nextBlueInSum;
          stackPointer++;
          stackPointer %= div;
          int[] nextEntry = stack[stackPointer];
          redOutSum = nextRedOutSum + nextEntry[0];
          greenOutSum = nextGreenOutSum + nextEntry[1];
          blueOutSum = nextBlueOutSum + nextEntry[2];
          redInSum = nextRedInSum - nextEntry[0];
          greenInSum = nextGreenInSum - nextEntry[1];
          blueInSum = nextBlueInSum - nextEntry[2];
          targetIndex += width;
        }
      }
      // Copies the result back into the bitmap, which must be mutable.
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
    return bitmap;
  }
}
