/*
 * Builds a device identifier from build properties and the Android ID. generatingDeviceId hashes
 * brand plus model with MD5, keeps 16 hex characters and appends the Android ID after a colon. The
 * brand, model and Android ID lookups each catch their own exception and fall back to a fixed
 * value.
 */
package com.zenvidex.diction.apadlogin.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * GetDeviceId
 */
public class DeviceIdUtil {

    /**
     * 生成设备id：
     * 品牌与机型拼接后取md5的中间16位，再拼接Android Id
     */
    public static String generatingDeviceId(Context context) {
        StringBuilder deviceId = new StringBuilder();
        //设备唯一标识id
        String androidIdStr = getAndroidId(context);
        //机型  厂家
        String strPadinfo = getStringPadInfo();
        String brand = getPadBrand();
        strPadinfo = brand + strPadinfo;
        // The hash input is brand then model, so brand "X" and model "Y1" hash "XY1". A null
        // Android ID would be appended as the text "null".
        String md516 = parToMd516(strPadinfo) + ":" + androidIdStr;
        // Hex digits and the colon contain no spaces, so this only strips spaces from the Android
        // ID part.
        md516 = md516.replace(" ", "");
        Log.e("generatingDeviceId", "generatingDeviceId:  " + md516);
        return md516;

    }

    public static String parToMd516(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        String md5Str = parseStrToMd5L32(source);
        if (md5Str != null) {
            // Keeps characters 8 through 23 of the 32-character hex digest, the middle 16. It
            // stays null if MD5 was unavailable.
            md5Str = md5Str.substring(8, 24);
        }
        return md5Str;
    }

    /**
     * md5加密
     */
    public static String parseStrToMd5L32(String str) {
        String reStr = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. A null str throws NullPointerException,
            // which this catch doesn't cover.
            byte[] bytes = md5.digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : bytes) {
                // Masking with 0xff maps a signed byte to 0–255, and values below 16 get a leading
                // 0. Every byte therefore adds exactly two lowercase hex digits, so byte 0x0a
                // becomes "0a".
                int bt = b & 0xff;
                if (bt < 16) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(Integer.toHexString(bt));
            }
            reStr = stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return reStr;
    }

    /**
     * 获取手机機型信息
     */
    public static String getStringPadInfo() {
        String boardInfo;
        try {
            // Concatenation turns a null MODEL into the text "null", so the empty check below only
            // catches an empty model.
            boardInfo = Build.MODEL + "";
        } catch (Exception e) {
            boardInfo = "";
        }
        if (TextUtils.isEmpty(boardInfo)) {
            boardInfo = "3883756";
        }
        return boardInfo;
    }

    /**
     * 获取手机品牌
     */
    public static String getPadBrand() {
        String brand = "";

        try {
            brand = Build.BRAND;
        } catch (Exception e) {
        }
        // A missing brand is replaced by a fixed brand name, so this part of the hash input is
        // never empty.
        if (TextUtils.isEmpty(brand)) {
            brand = "huawei";
        }
        return brand;
    }

    /**
     * 获取Android Id
     */
    private static String getAndroidId(Context context) {
        String androidId;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure a fixed value takes the Android ID's place in the generated identifier.
            androidId = "0305";
        }
        return androidId;
    }
}
