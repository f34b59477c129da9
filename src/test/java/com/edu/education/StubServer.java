/*
 * Holds one stub EducationServer at a time in a static field and points the app at it by rewriting
 * ApiPaths.baseUrl, so start must run before the screens under test build their network client.
 * waitFor polls a condition while running the Robolectric main looper, so callbacks that
 * background network threads post back get delivered. The logIn, started and follow helpers all
 * rely on waitFor. post talks HTTP straight to the same base URL without the app. logged reads the
 * server's own log to recover values only the server knows, such as captcha and SMS codes.
 */
package com.edu.education;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.edu.education.ui.login.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.EducationServer;

/**
 * Test support: a fresh replacement server (stubs/server) that the app is pointed at, a wait
 * that runs the main looper while requests finish on their background threads, and the steps
 * several tests share: a raw request, a login through the login screen, following a started screen.
 */
public final class StubServer {
    /**
     * Shared by every test class in the JVM; start and stop replace or clear it, and logged reads
     * it, so logged needs a running server.
     */
    private static EducationServer server;

    private StubServer() {
    }

    /** Starts a server from stubs/server/data.json on a free port; the app's next client uses it. */
    public static EducationServer start() {
        // Stopping first means a second start, e.g. after a test that stopped the server on
        // purpose, never leaves an earlier server running.
        stop();
        // Port 0 leaves the choice of port to the server; the port actually bound is read back
        // through port() for the base URL.
        server = EducationServer.start(0, Paths.get("stubs/server/data.json"));
        // Only clients created after this see the new URL; the trailing slash lets callers append
        // paths such as api/... or page/n directly.
        ApiPaths.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            // Clearing the field makes stop idempotent: a later call, e.g. from @AfterClass after
            // a test already stopped the server, does nothing.
            server = null;
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses the wall clock, not the emulated looper clock, because the awaited
        // work runs on real background threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Runs every due main-looper task, so answers posted back from background threads
            // reach their callbacks before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short real sleep gives the background threads time to make progress between
                // idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle even when the condition held at once, so work queued by the satisfying
        // event, or by a click followed by waitFor(() -> true), still runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text after prefix in the server's last log line that has it, e.g. an SMS code. */
    public static String logged(String prefix) {
        List<String> log = server.log();
        // Walks the log backwards so the newest matching line wins: after two SMS sends to the
        // same phone, the later code is returned.
        for (int i = log.size() - 1; i >= 0; i--) {
            int at = log.get(i).indexOf(prefix);
            if (at >= 0) {
                // Returns everything after the prefix, trimmed: a line ending in the prefix plus "
                // 1234" yields "1234".
                return log.get(i).substring(at + prefix.length()).trim();
            }
        }
        throw new AssertionError("not logged: " + prefix);
    }

    /** Posts json to api/{api} with the token (if any) as Authorization; returns the whole answer. */
    public static JsonObject post(String api, String json, String token) {
        try {
            // Uses the same baseUrl the app uses, so the request reaches the server started most
            // recently.
            HttpURLConnection c = (HttpURLConnection) new URL(ApiPaths.baseUrl + "api/" + api).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("Authorization", token);
            }
            // The body must be written and its stream closed before getInputStream, which
            // completes the request and reads the answer.
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // For an error status getInputStream throws IOException, which ends as an
            // AssertionError below; the \A delimiter makes next() return the whole body as one
            // token.
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (IOException e) {
            // IO failures become assertion failures, so test methods need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Logs in on a fresh login screen with password 123456; returns the screen, closed. */
    public static LoginActivity logIn(String idCard) {
        // Builds and sets up a new LoginActivity, so the caller needs no login screen of its own.
        return logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), idCard, "123456");
    }

    /** Fills id card and password into the login screen, taps login and waits until it closes. */
    public static LoginActivity logIn(LoginActivity login, String idCard, String password) {
        ((TextView) login.findViewById(R.id.et_id_card)).setText(idCard);
        ((TextView) login.findViewById(R.id.et_pwd)).setText(password);
        // isFinishing turns true only once the login answer arrives on the main looper, which
        // waitFor keeps running; a refused login leaves the screen open, so this then fails after
        // ten seconds.
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        return login;
    }

    /** Waits until from has started a screen, asserts it is type and returns its Intent. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        // Peeking leaves the Intent queued while waiting; the get below then removes it, so each
        // started screen can be taken only once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Matches by the class name of the component the Intent names.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Builds (setup) the screen of type that from has started. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Builds the new screen with the captured Intent, so it sees exactly the extras the app
        // sent.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }
}
