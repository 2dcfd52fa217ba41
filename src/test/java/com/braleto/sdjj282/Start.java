/*
 * Runs the app inside Robolectric from a JUnit test: it starts the StandInServer and points the
 * app at it, launches one screen, lets the main looper catch up, prints the visible view tree and
 * any dialogs, and launches whatever screen the current one started. Clicks are matched in shown
 * dialogs first, then in the activity's window. The field current holds the controller of the
 * latest launched screen, which settle uses to tear down a finished one.
 */
package com.braleto.sdjj282;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInServer;

/**
 * The program's start. Robolectric is the host: this launches the manifest's launcher (or the
 * Activity named by -Dstart.activity) with the manifest's application and the stand-in server
 * running, prints what each screen shows and each screen it moves to, and clicks the views that
 * -Dstart.click names (comma-separated id names or texts), in order.
 * <p>
 * Run: {@code mvn -B test -Dtest=Start [-Dstart.activity=CLASS] [-Dstart.click=a,b]}
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Caps how many screens one follow call launches, so two screens that keep starting each other
     * cannot loop forever.
     */
    private static final int MAX_MOVES = 8;
    private ActivityController<? extends Activity> current;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        // The app is pointed at the server before any screen exists, so the first requests reach
        // it; the finally block stops it even when a screen throws.
        server.pointAppHere();
        try {
            Context context = RuntimeEnvironment.getApplication();
            String name = System.getProperty("start.activity", "");
            Intent intent = name.isEmpty()
                    ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    : new Intent().setClassName(context, name);
            Activity activity = launch(intent);
            // Splitting an empty property yields one empty string, which the isEmpty check skips,
            // so no clicks run.
            for (String click : System.getProperty("start.click", "").split(",")) {
                if (click.isEmpty()) continue;
                View view = find(activity, click.trim());
                System.out.println("\n== click " + click + (view == null ? ": not on the screen" : ""));
                if (view != null) {
                    view.performClick();
                    settle();
                    show(activity);
                    activity = follow(activity);
                }
            }
            // Picks up screens started after the last click, or after the launch when there were
            // no clicks.
            follow(activity);
        } finally {
            server.stop();
        }
    }

    /** Starts the next screens the current one asked for, one after the other. */
    private Activity follow(Activity activity) throws Exception {
        for (int moves = 0; moves < MAX_MOVES; moves++) {
            // getNextStartedActivity removes the intent it returns; when none is queued yet, one
            // settle gives delayed work the chance to start a screen.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                settle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            ComponentName component = next == null ? null : next.getComponent();
            // An intent without a component, such as an implicit settings intent, cannot be built
            // by class name, so it is only printed and following stops on the current screen.
            if (component == null) {
                if (next != null) System.out.println("\n== moves to " + next);
                return activity;
            }
            activity = launch(next);
        }
        return activity;
    }

    private Activity launch(Intent intent) throws Exception {
        System.out.println("\n== screen " + intent.getComponent().getClassName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the new activity through create, start, resume and becoming visible.
        current = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = current.get();
        settle();
        show(activity);
        return activity;
    }

    /** Lets background requests answer and the main looper run what they posted (up to 8 s of clock). */
    private void settle() throws InterruptedException {
        // Sixteen rounds of 100 ms real sleep and 500 ms of looper clock give request threads 1.6
        // s of wall time.
        for (int i = 0; i < 16; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // like a real host, a screen that finished goes away (and so does its pending work)
            if (current != null && current.get().isFinishing() && !current.get().isDestroyed()) {
                current.pause().stop().destroy();
            }
        }
    }

    private void show(Activity activity) {
        print(activity.getWindow().getDecorView(), "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                System.out.println("  [dialog " + dialog.getClass().getName() + "]");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    private void print(View view, String indent) {
        if (!view.isShown()) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A ViewGroup with neither id nor text is skipped, but its children still print one level
        // deeper; an empty TextView text does not count as text.
        if (!id.isEmpty() || !text.equals(" \"\"") && !text.isEmpty() || !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private View find(Activity activity, String key) {
        // Dialogs are searched before the activity because they sit on top of it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View found = find(dialog.getWindow().getDecorView(), key);
                if (found != null) return found;
            }
        }
        return find(activity.getWindow().getDecorView(), key);
    }

    private View find(View view, String key) {
        if (!view.isShown()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from the last, topmost one back, and before the view itself,
            // so the deepest topmost match wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) return view;
        try {
            // getResourceEntryName throws for ids that are not resources; such views just do not
            // match by id.
            if (view.getId() != View.NO_ID && key.equals(view.getResources().getResourceEntryName(view.getId()))) return view;
        } catch (Exception ignored) {
        }
        return null;
    }
}
