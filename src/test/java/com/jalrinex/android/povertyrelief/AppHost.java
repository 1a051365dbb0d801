/*
 * launch drives the run and passes each Intent to show. show builds the activity and lets the main
 * looper and network replies settle. It then hands the window's view tree to printTexts and draws
 * the tree into a PNG named after the activity class. launch shows the first launcher activity and
 * the screen that activity starts, plus, after a login click, whatever screen opens within the
 * wait.
 */
package com.jalrinex.android.povertyrelief;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test of the suite: the app's host here. It starts the launcher activity that the manifest
 * names, as Android would, follows the screens it opens, prints the texts on each and saves a
 * screenshot of each to target/screens/. With -Dapp.user and -Dapp.password it also logs in.
 * The server is the one -Dpovertyrelief.server names (127.0.0.1:8083 when unset). Run it with the
 * README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void launch() throws Exception {
        // The server setting is only defaulted, so a value given on the command line is kept.
        if (System.getProperty(TempRemoteApiFactory.SERVER_SETTING) == null) {
            System.setProperty(TempRemoteApiFactory.SERVER_SETTING, "127.0.0.1:8083");
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Of the launcher entries the package manager resolves, the first one is taken.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(main.getPackage(), launchers.get(0).activityInfo.name);
        Activity screen = show(main);
        // Advancing the looper clock by three seconds runs the first screen's delayed work, which
        // EntranceTest shows opening the login screen at three seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getNextStartedActivity takes the Intent off the first screen's queue, so it is handled
        // only once.
        screen = show(shadowOf(screen).getNextStartedActivity());
        String user = System.getProperty("app.user");
        if (user != null) {
            ((EditText) screen.findViewById(R.id.act_login_user)).setText(user);
            ((EditText) screen.findViewById(R.id.act_login_pw)).setText(System.getProperty("app.password", ""));
            screen.findViewById(R.id.act_login_btn).performClick();
            // peek leaves the Intent queued for getNextStartedActivity below; the loop gives the
            // login request up to 200 x 25 ms, about 5 seconds of real time, to finish on its
            // background thread.
            for (int i = 0; i < 200 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(25);
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // When no screen opened, as after a refused login, nothing more is shown.
            if (next != null) {
                show(next);
            }
        }
    }

    private static Activity show(Intent intent) throws Exception {
        Activity activity = (Activity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Forty rounds of idling with 25 ms sleeps give about one second for posted work and
        // background replies before the screen is captured.
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        printTexts(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Measuring and laying out the decor view at exactly 480x800 makes the drawing fill the
        // bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are named by simple class name, so showing the same activity twice overwrites its
        // screenshot.
        File png = new File(dir, name + ".png");
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: " + png.getAbsolutePath());
        return activity;
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button extend TextView, so field contents and button labels are printed
        // too.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null) {
                System.out.println("  [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
