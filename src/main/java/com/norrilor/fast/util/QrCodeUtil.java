/*
 * Renders text as a QR code Bitmap with ZXing. createQrBitmap supplies defaults: UTF-8, error
 * correction H, margin 2, black on white. createQrBitmapWithColors encodes the content into a
 * BitMatrix and copies it pixel by pixel into an ARGB_8888 bitmap. Empty content, a size of zero
 * or less, or a WriterException all give null.
 */
package com.norrilor.fast.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil {

    public static Bitmap createQrBitmap(String content, int width, int height) {
        return createQrBitmapWithColors(content, width, height, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码Bitmap
     *
     * @param content 内容
     * @param width   宽度
     * @param height  高度
     * @return 位图
     */
    public static Bitmap createQrBitmapWithColors(String content, int width, int height, String characterSet, String errorCorrectionLevel, String margin, int foreground, int background) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            // A hint is added only when its argument is non-empty, so null or "" keeps ZXing's
            // default. The values go in as strings, which ZXing parses itself.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            // QRCodeWriter scales the code to fit and returns a matrix at least width by height,
            // so reading only up to width and height stays in bounds.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            // Row-major layout: pixel (x, y) goes to index y * width + x. For example, x=3, y=2 in
            // a 100-wide image is index 203, which matches the stride of width passed to
            // setPixels.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = foreground;
                    } else {
                        pixels[y * width + x] = background;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
