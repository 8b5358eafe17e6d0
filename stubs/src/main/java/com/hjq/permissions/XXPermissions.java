// Stand-in for XXPermissions (com.hjq.permissions): checks runtime permissions and requests the missing ones.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final FragmentActivity mActivity;
    private String[] mPermissions = {};

    private XXPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        for (String p : permissions)
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    /** The activity must be a FragmentActivity (the request runs in a headless fragment). */
    public static XXPermissions with(Activity activity) {
        // An Activity that is not a FragmentActivity throws ClassCastException here, whereas
        // XXPermissions itself accepts a plain Activity.
        return new XXPermissions((FragmentActivity) activity);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /** Reports at once when all are granted; otherwise asks the user and reports the answer. */
    public void request(OnPermission callback) {
        if (isHasPermission(mActivity, mPermissions)) {
            callback.hasPermission(new ArrayList<>(Arrays.asList(mPermissions)), true);
            return;
        }
        // Every missing permission goes through requestPermissions here, including special ones
        // such as SYSTEM_ALERT_WINDOW or REQUEST_INSTALL_PACKAGES, which XXPermissions sends to
        // their settings pages instead.
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = mPermissions;
        fragment.mCallback = callback;
        mActivity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    /** Asks for the permissions when added and reports the result through OnPermission, then removes itself. */
    public static class RequestFragment extends Fragment {
        String[] mPermissions;
        OnPermission mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mCallback == null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            else requestPermissions(mPermissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < mPermissions.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(mPermissions[i]);
                } else {
                    denied.add(mPermissions[i]);
                    never |= !shouldShowRequestPermissionRationale(mPermissions[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) mCallback.hasPermission(granted, denied.isEmpty());
            if (!denied.isEmpty()) mCallback.noPermission(denied, never);
        }
    }
}
