package com.braleto.sdjj282;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.baidu.location.LocationClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * What the tests share: the stand-in server, and waiting for work that runs on real threads
 * (requests) and posts its answer to the main looper.
 */
public final class TestHost {

    private TestHost() {
    }

    /**
     * Starts a fresh stand-in server and points the app at it, on a new default EventBus; stop it
     * after the test. Robolectric drops the main looper's messages between tests, so an answer
     * that an earlier test left on its way to the main thread would keep the old bus's
     * main-thread poster waiting for good, and no later answer would reach its screen.
     */
    public static StandInServer startServer() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StandInServer server = StandInServer.start();
        server.pointAppHere();
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The location SDK before its privacy consent: building a LocationClient throws. Use with
     * {@code @Config(shadows = TestHost.LocationSdkWithoutConsent.class, instrumentedPackages = "com.baidu.location")}.
     */
    @Implements(LocationClient.class)
    public static class LocationSdkWithoutConsent {
        @Implementation
        protected void __constructor__(Context context) {
            throw new IllegalStateException("the location SDK's privacy consent is not set");
        }
    }
}
