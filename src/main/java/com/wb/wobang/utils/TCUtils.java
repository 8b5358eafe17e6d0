package com.wb.wobang.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Locale;

public class TCUtils {

    /**
     * Seconds as "HH:mm:ss".
     */
    public static String formattedTime(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * True when camera and microphone are granted; otherwise asks for them with request code 100
     * and returns false.
     */
    public static boolean checkRecordPermission(Activity activity) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, 100);
                return false;
            }
        }
        return true;
    }
}
