// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from this app's callers: only the members the app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** Answers from the permissions the app holds now; it shows no request dialog. */
public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** One {@link Permission} per name, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Permission> results = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
            boolean showRationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
            results.add(new Permission(permission, granted, showRationale));
        }
        return Observable.fromIterable(results);
    }
}
