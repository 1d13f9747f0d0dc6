/*
 * Drives a full first launch of the app and saves a picture of the resulting screen. server starts
 * StandInServer once before the test. start builds MainActivity, confirms the latest dialog, and
 * grants the last requested permissions through MainActivityTest.allowPermissions. It then waits
 * until the notice title has text, draws the window's decor view into a bitmap and writes it out
 * as a PNG.
 */
package com.cynolor.android;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.cynolor.android.mvp.ui.activity.MainActivity;
import com.cynolor.android.mvp.ui.activity.MainActivityTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): runs the stand-in server, launches the launcher activity under Robolectric, accepts the
 * policy, allows storage, waits for the home page and writes the screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        // Confirming the dialog is what leads to the storage permission request, so this click has
        // to come before allowPermissions, which reads the last request.
        policy.findViewById(R.id.confirm_tv).performClick();
        MainActivityTest.allowPermissions(activity);
        // Waiting for notice_title to hold text means the drawn screen shows loaded home content
        // rather than an empty layout.
        StandInServer.waitFor(() -> {
            TextView meeting = activity.findViewById(R.id.notice_title);
            return meeting != null && meeting.getText().length() > 0;
        });

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the activity must already be set up
        // and measured.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A non-zero length shows that the compress call actually wrote bytes to the file.
        assertTrue(png.length() > 0);
        System.out.println("Screen written to " + png.getAbsolutePath());
    }
}
