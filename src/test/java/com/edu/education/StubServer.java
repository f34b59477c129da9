package com.edu.education;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.EducationServer;

/**
 * Test support: a fresh replacement server (stubs/server) that the app is pointed at, and a wait
 * that runs the main looper while requests finish on their background threads.
 */
public final class StubServer {
    private static EducationServer server;

    private StubServer() {
    }

    /** Starts a server from stubs/server/data.json on a free port; the app's next client uses it. */
    public static EducationServer start() {
        stop();
        server = EducationServer.start(0, Paths.get("stubs/server/data.json"));
        ApiPaths.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text after prefix in the server's last log line that has it, e.g. an SMS code. */
    public static String logged(String prefix) {
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            int at = log.get(i).indexOf(prefix);
            if (at >= 0) {
                return log.get(i).substring(at + prefix.length()).trim();
            }
        }
        throw new AssertionError("not logged: " + prefix);
    }
}
