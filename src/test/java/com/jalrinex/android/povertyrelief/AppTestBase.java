/*
 * Each test gets a fresh server replacement loaded from stubs/server/data.json and stopped
 * afterwards. The static helpers start activities, follow the Intents they start, and wait for
 * asynchronous results by pumping the main looper in waitFor, which waitForToast and waitForRows
 * build on. The list helpers lay a RecyclerView out at a fixed 480x4000 so rows get view holders
 * before being read or clicked. click, clickRow and press idle the main looper after clicking so
 * that work the click posted has run.
 */
package com.jalrinex.android.povertyrelief;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrinex.android.povertyrelief.activity.comEntrance.ActLogin;
import com.jalrinex.server.PovertyReliefServer;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server replacement on a free port for each test, with the app's server setting
 * pointed at it, and drives screens the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The server for the current test; tests read and change its data through getData.
     */
    protected PovertyReliefServer server;

    @Before
    public void startServer() throws Exception {
        server = new PovertyReliefServer(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        // getPort afterwards reports the port actually bound, which serverReachable writes into
        // the app's server setting.
        server.start(0);
        serverReachable(true);
    }

    /** Points the app at the server replacement, or at a closed port so that requests fail. */
    protected void serverReachable(boolean reachable) {
        // The setting is a system property, so a test can switch it mid-run, as CollectionTest
        // does to make one request fail.
        System.setProperty(TempRemoteApiFactory.SERVER_SETTING, "127.0.0.1:" + (reachable ? server.getPort() : 1));
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so that a location value a test sets does not carry into the next test.
        System.clearProperty("amap.location");
    }

    /** Logs in through the login screen, as a user does. */
    protected static void login(String name, String password) {
        ActLogin login = start(ActLogin.class);
        ((EditText) login.findViewById(R.id.act_login_user)).setText(name);
        ((EditText) login.findViewById(R.id.act_login_pw)).setText(password);
        click(login, R.id.act_login_btn);
        // The toast confirms that the login reply has arrived before the caller goes on.
        waitForToast("登录成功");
        // The screen the login opens is not built; its Intent is only taken off the queue.
        nextIntent(login);
    }

    /** Runs the main looper until the condition holds (requests finish on io threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Ten-second deadline; each round idles the main looper before checking, so replies posted
        // from background threads are handled, then sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition fails the test at once instead of being retried.
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    protected static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts, so an earlier toast with the same text also
                // satisfies the wait, and a newer different one masks it.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Opens the screen that from asked for last, with its Intent, as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Taking the Intent removes it from the queue, so each started screen can be followed only
        // once; the result is null when none was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    protected static Intent nextIntent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // Any other view is taken to be a ViewGroup whose last child is the list; the cast fails
        // otherwise.
        return (RecyclerView) ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
    }

    /** Waits until the list holds at least count rows (headers included), then lays it out. */
    protected static RecyclerView waitForRows(View list, final int count) {
        final RecyclerView rv = recycler(list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count;
            }
        });
        layout(rv);
        return rv;
    }

    protected static void layout(View view) {
        // The 4000-pixel height lays out far more rows than a phone screen would; rows below it
        // get no view holder.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    protected static View row(RecyclerView rv, int position) {
        layout(rv);
        // Returns null for rows that are not laid out, hence the layout call before it.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static void clickRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Texts of the given view in each row of the list. */
    protected static List<String> column(RecyclerView rv, int id) {
        layout(rv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // Rows without the view, such as headers, and rows not laid out are skipped, so the
            // result can be shorter than the item count.
            if (holder != null && holder.itemView.findViewById(id) != null) {
                texts.add(text(holder.itemView, id));
            }
        }
        return texts;
    }

    /** Presses a dialog button; the dialog hands the click on through the main looper. */
    protected static void press(android.app.Dialog dialog, int which) {
        // Both the support and the framework AlertDialog are handled; any other Dialog fails the
        // cast.
        Button button = dialog instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
