package com.cynolor.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cynolor.android.prefs.UserSession;
import com.cynolor.server.ApiServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Starts the stand-in API server (stubs/) once, on loopback, and points the app's settings at it. */
public final class StandInServer {

    /**
     * Shared by all test classes in the JVM; started once and never stopped here.
     */
    private static ApiServer server;

    private StandInServer() {
    }

    /** Call from @BeforeClass: the Application reads the settings when each test creates it. */
    public static synchronized ApiServer start() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port; url() reports the one actually used.
            server = ApiServer.start(0);
        }
        // Properties are rewritten on every call, not only the first, so each caller finds them
        // pointing at the running server.
        System.setProperty("cynolor.api", server.url());
        // the OSS stand-in writes uploads into this folder; the server serves them under oss/<bucket>/
        System.setProperty("cynolor.oss.dir", new File("target/oss").getAbsolutePath());
        System.setProperty("cynolor.oss", server.url() + "oss/yziky/");
        System.setProperty("cynolor.uploads", server.url() + "oss/yziky/");
        System.setProperty("cynolor.translate", server.url() + "translate");
        return server;
    }

    /** Posts to the server as the app does: a JSON body for sms/*, else the form field {@code json}. */
    public static JsonObject post(String path, String json) throws IOException {
        // Example: json {"a":1} on a path outside sms/ is sent as json=%7B%22a%22%3A1%7D.
        boolean body = path.startsWith("sms/");
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", body ? "application/json" : "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write((body ? json : "json=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // An HTTP error status makes getInputStream throw IOException, so a failed call never
        // returns a body.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Logs a user in by SMS code on the server and keeps the session as the login screen does; returns the user id. */
    public static String logIn(String phone, String nickName) throws IOException {
        // The verification code is read back through server.lastCode; the data field of the reply
        // is the user id.
        post("sms/sendVerificationCode", "{\"mobile\":" + phone + ",\"businessType\":1,\"mobileDistrict\":86}");
        String userId = post("sms/veriCode", "{\"mobile\":\"" + phone + "\",\"verificationCode\":\""
                + server.lastCode(phone) + "\",\"mobileDistrict\":\"86\",\"businessType\":1}").get("data").getAsString();
        post("login/app_fill_user_info", "{\"userId\":\"" + userId + "\",\"userNickName\":\"" + nickName + "\"}");
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(userId, phone, nickName, nickName, "", true);
        return userId;
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 s; with 20 ms sleeps that is about 500 polls.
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
        // One more idle runs callbacks posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
