package com.brivomex.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the goods server stand-in on the app's port, and waiting for background requests.
 */
public class Waits {
    public static HttpServer startServer() throws Exception {
        return startServer(Paths.get("stubs/server"));
    }

    public static HttpServer startServer(Path dataDir) throws Exception {
        return server.GoodsServer.start(8080, dataDir);
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
