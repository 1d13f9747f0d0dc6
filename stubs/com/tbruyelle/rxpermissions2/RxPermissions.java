// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from this app's callers: only the members the app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** Asks the platform for the permissions (the system dialog for those not held) and answers once the user has. */
public class RxPermissions {

    private static int sRequests;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** One {@link Permission} per name, in order; the platform answers at once for what is held already. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
            // The activity must be a ComponentActivity or subscribing throws ClassCastException;
            // RxPermissions works through a fragment it adds.
            launcher.add(((ComponentActivity) mActivity).getActivityResultRegistry().register("rxpermissions#" + sRequests++,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher.get(0).unregister();
                        for (String permission : permissions) {
                            boolean granted = Boolean.TRUE.equals(result.get(permission));
                            emitter.onNext(new Permission(permission, granted,
                                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)));
                        }
                        emitter.onComplete();
                    }));
            launcher.get(0).launch(permissions);
        });
    }
}
