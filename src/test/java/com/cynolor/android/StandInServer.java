package com.cynolor.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cynolor.server.ApiServer;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the stand-in API server (stubs/) once, on loopback, and points the app's settings at it. */
public final class StandInServer {

    private static ApiServer server;

    private StandInServer() {
    }

    /** Call from @BeforeClass: the Application reads the settings when each test creates it. */
    public static synchronized ApiServer start() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("cynolor.api", server.url());
        // the OSS stand-in writes uploads into this folder; the server serves them under oss/<bucket>/
        System.setProperty("cynolor.oss.dir", new File("target/oss").getAbsolutePath());
        System.setProperty("cynolor.oss", server.url() + "oss/yziky/");
        System.setProperty("cynolor.uploads", server.url() + "oss/yziky/");
        System.setProperty("cynolor.translate", server.url() + "translate");
        return server;
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
