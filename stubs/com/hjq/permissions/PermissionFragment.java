// Stand-in for XXPermissions (com.hjq.permissions.PermissionFragment): a headless fragment that asks the system for
// permissions, gets onRequestPermissionsResult and answers the OnPermission, then removes itself.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x3b1;
    private static final int REQUEST_INSTALL_CODE = 0x3b2;

    private ArrayList<String> mPermissions;
    private boolean mConstant;
    private OnPermission mCallback;
    private boolean mInstallAsked;

    static void request(Activity activity, List<String> permissions, boolean constant, OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = new ArrayList<>(permissions);
        fragment.mConstant = constant;
        fragment.mCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) {
            // recreated by the system without a request to answer
            finish();
            return;
        }
        requestNow();
    }

    private void requestNow() {
        List<String> denied = XXPermissions.deniedOf(getActivity(), mPermissions);
        if (!mInstallAsked && denied.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mInstallAsked = true;
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + getActivity().getPackageName())), REQUEST_INSTALL_CODE);
            return;
        }
        denied.remove(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        if (denied.isEmpty()) {
            answer();
        } else {
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_INSTALL_CODE && mCallback != null) {
            requestNow();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE && mCallback != null) {
            answer();
        }
    }

    private void answer() {
        Activity activity = getActivity();
        List<String> denied = XXPermissions.deniedOf(activity, mPermissions);
        List<String> granted = new ArrayList<>(mPermissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            mCallback.hasPermission(granted, true);
            finish();
            return;
        }
        boolean permanent = false;
        for (String permission : denied) {
            if (!Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                    && !shouldShowRequestPermissionRationale(permission)) {
                permanent = true;
            }
        }
        boolean onlyInstall = denied.size() == 1 && denied.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        if (mConstant && !permanent && !onlyInstall) {
            // asked again until granted or refused for good
            requestNow();
            return;
        }
        if (!granted.isEmpty()) {
            mCallback.hasPermission(granted, false);
        }
        mCallback.noPermission(denied, permanent);
        finish();
    }

    private void finish() {
        mCallback = null;
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
