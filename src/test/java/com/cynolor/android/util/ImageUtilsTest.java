/*
 * Checks ImageUtils.loadScaledBitmap on solid red JPEG files written to a temporary folder, one
 * picture size per test. Every call asks for a 400 by 400 target and passes the same 200 and 50
 * after it, so only the picture's size and shape change between tests.
 */
package com.cynolor.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a picture is shrunk before it is uploaded (SendMessageActivity's task runs this). */
@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    /**
     * Gives each test a fresh folder that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Names the file after its size, writes it at JPEG quality 100, and returns the path that
     * loadScaledBitmap reads.
     */
    private String picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = folder.newFile(width + "x" + height + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void aWidePictureIsScaledToTheTargetWidthKeepingItsShape() throws Exception {
        // 1600×800 has a ratio of 2; the result must be no wider than 400 and keep that ratio
        // within 0.1.
        Bitmap shrunk = ImageUtils.loadScaledBitmap(picture(1600, 800), 400, 400, 200, 50);
        assertTrue(shrunk.getWidth() <= 400);
        assertEquals(2.0, (double) shrunk.getWidth() / shrunk.getHeight(), 0.1);
    }

    @Test
    public void aPictureMoreThanFourTimesTheTargetIsScaledToTheTargetNotBelowIt() throws Exception {
        // 2000×1000 is five times the target width, and the result must be exactly 400×200 and not
        // smaller.
        Bitmap shrunk = ImageUtils.loadScaledBitmap(picture(2000, 1000), 400, 400, 200, 50);
        assertEquals(400, shrunk.getWidth());
        assertEquals(200, shrunk.getHeight());
    }

    @Test
    public void aSquarePictureIsScaledToTheTarget() throws Exception {
        Bitmap shrunk = ImageUtils.loadScaledBitmap(picture(800, 800), 400, 400, 200, 50);
        assertEquals(400, shrunk.getWidth());
        assertEquals(400, shrunk.getHeight());
    }

    @Test
    public void aTallPictureIsScaledToTheTargetHeight() throws Exception {
        // 300×1200 must end up no taller than 400 and still taller than it is wide.
        Bitmap shrunk = ImageUtils.loadScaledBitmap(picture(300, 1200), 400, 400, 200, 50);
        assertTrue(shrunk.getHeight() <= 400);
        assertTrue(shrunk.getHeight() > shrunk.getWidth());
    }

    @Test
    public void aSmallPictureKeepsItsSize() throws Exception {
        // 200×100 is already inside the 400×400 target, so it stays as it is.
        Bitmap shrunk = ImageUtils.loadScaledBitmap(picture(200, 100), 400, 400, 200, 50);
        assertEquals(200, shrunk.getWidth());
        assertEquals(100, shrunk.getHeight());
    }
}
