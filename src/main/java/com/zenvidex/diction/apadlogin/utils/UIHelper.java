/*
 * Static helpers that show short toasts on the application context, convert images between Bitmap,
 * Drawable and Base64 PNG text, and turn dp into pixels.
 */
package com.zenvidex.diction.apadlogin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.Toast;

import com.zenvidex.diction.apadlogin.AppManager;

import java.io.ByteArrayOutputStream;

/**
 * 界面辅助类：提示、图片转换、尺寸换算
 */
public class UIHelper {

    /**
     * 显示Toast
     */
    public static void showMessage(String message) {
        Toast.makeText(AppManager.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 图片转成Base64字符串(PNG)
     */
    public static String convertIconToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; the DEFAULT encoding below wraps
        // long output into lines, which convertStringToIcon decodes again.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Base64字符串转成图片
     */
    public static Bitmap convertStringToIcon(String str) {
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        // Returns null when the bytes are not an image BitmapFactory can read.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Drawable转成Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables without an intrinsic size report -1, so each side is clamped to at least 1
        // pixel, because createBitmap rejects zero or negative sizes.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 资源id转成Drawable
     */
    public static Drawable idToDrawable(int resId) {
        return AppManager.getInstance().getResources().getDrawable(resId);
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds a positive result to the nearest pixel: 11 dp at
        // density 1.5 gives 16.5 + 0.5 = 17.0, so 17.
        return (int) (dpValue * scale + 0.5f);
    }
}
