/*
 * Groups photos whose thumbnails look alike, using an average hash. Each photo's thumbnail is
 * shrunk to 8x8 and turned into gray levels. Each level is compared with the mean to give 64 bits,
 * which are packed into a long and stored on the item. groupSimilar then compares the hashes by
 * Hamming distance and puts close ones together.
 */
package com.android.newscene.similarphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.util.Log;

import photo.model.PhotoGroup;
import photo.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoSimilarity {
    private static final String TAG = "q";

    /**
     * 图片hash计算方法：平均值哈希
     **/
    private static void computeHashes(Context context, List<PhotoItem> list) {
        // A null thumbnail skips only that item, so it keeps its previous hash.
        for (PhotoItem item : list) {
            Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), item.getId(), 3, null);
            if (bitmap == null) {
                continue;
            }
            // The two scale factors map a thumbnail of any size to 8x8, so reduceBitmap can read
            // exactly 64 pixels from the scaled copy.
            float xScale = 8.0f / bitmap.getWidth();
            float yScale = 8.0f / bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(xScale, yScale);

            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            item.setHash(computeHash(result));

            // The thumbnail and its scaled copy are both recycled once the hash is stored, since
            // neither is used again.
            bitmap.recycle();
            result.recycle();
        }
    }

    /**
     * The bitmap must be at least 8 pixels wide and high, because reduceBitmap reads its top-left
     * 8x8 block with getPixel.
     */
    public static long computeHash(Bitmap bitmap) {
        double[][] arr = reduceBitmap(bitmap);
        double avg = average(arr);
        return buildFingerprint(arr, avg);
    }

    private static double[][] reduceBitmap(Bitmap bitmap) {
        double[][] arr = new double[8][8];
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                // 获取指定坐标的像素（颜色）
                int pixel = bitmap.getPixel(x, y);
                arr[x][y] = toGray(pixel);
            }
        }
        return arr;
    }

    private static double average(double[][] arr) {
        int wCount = arr[0].length;
        int hCount = arr.length;
        int sum = 0;
        for (int h = 0; h < wCount; h++) {
            for (int w = 0; w < hCount; w++) {
                sum += arr[h][w];
            }
        }
        return sum / (wCount * hCount);
    }

    /**
     * The weights add up to 1.0, so the result stays within 0 to 255; pure white 0xFFFFFF gives
     * about 255 and black gives 0.
     */
    private static double toGray(int pixel) {
        int r = (pixel >> 16) & 0xFF;
        int g = (pixel >> 8) & 0xFF;
        int b = pixel & 0xFF;
        return (r * 0.3 + g * 0.59 + b * 0.11);
    }

    private static long buildFingerprint(double[][] arr, double avg) {
        int wCount = arr[0].length;
        int hCount = arr.length;
        byte[] fingerPrint = new byte[hCount * wCount];
        StringBuilder s = new StringBuilder();
        for (int h = 0; h < wCount; h++) {
            for (int w = 0; w < hCount; w++) {
                // A pixel equal to the mean counts as a 1 bit.
                if (arr[h][w] >= avg) {
                    fingerPrint[h * hCount + w] = 1;
                    s.append("1");
                } else {
                    fingerPrint[h * hCount + w] = 0;
                    s.append("0");
                }
            }
        }
        Log.d(TAG, "getFingerPrint: " + s.toString());
        long result = 0;
        long temp1 = 0;
        long temp2 = 0;
        // Bits 0 to 31 come from fingerPrint[63] down to [32], and the upper bits from [31] down
        // to [0].
        for (int i = 0; i < 64; i++) {
            if (i < 32) {
                temp1 += (long) fingerPrint[63 - i] << i;
            } else {
                temp2 += (long) fingerPrint[63 - i] << (i - 32);
            }
        }

        // Taken together, fingerPrint[0] becomes the most significant bit of the result and
        // fingerPrint[63] becomes bit 0.
        result = (temp2 << 32) + temp1;
        return result;
    }

    /**
     * Counts the differing bits by clearing the lowest set bit of the XOR on each pass; for 0b1011
     * the loop runs three times and returns 3.
     */
    private static int hammingDistance(long hash1, long hash2) {
        int distance = 0;
        long val = hash1 ^ hash2;
        while (val != 0) {
            ++distance;
            val &= val - 1;
        }
        return distance;
    }

    /**
     * Hashes every item first. Each remaining item then heads a new group that pulls in every
     * later item within 4 bits of the head's hash. Matching is against the head only and is not
     * transitive, and an item with no match becomes a single-photo group.
     */
    public static List<PhotoGroup> groupSimilar(Context context, List<PhotoItem> list) {
        computeHashes(context, list);
        List<PhotoGroup> result = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            PhotoItem outp = list.get(i);
            List<PhotoItem> temp = new ArrayList<>();
            temp.add(outp);
            PhotoItem inp;
            for (int j = i + 1; j < list.size(); j++) {
                inp = list.get(j);
                int distance = hammingDistance(outp.getHash(), inp.getHash());
                // Matched items are removed from the caller's list, and j steps back so the
                // element shifted into slot j is not skipped; the removal also stops the outer
                // loop from starting a group at an item already placed.
                if (distance < 5) {
                    temp.add(inp);
                    list.remove(inp);
                    j--;
                }
            }
            PhotoGroup group = new PhotoGroup();
            group.setPhotoList(temp);
            result.add(group);
        }
        return result;
    }
}
