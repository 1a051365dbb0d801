/*
 * Full-screen splash that shows an image and, after a fixed delay, opens the login screen and
 * closes itself. setContentView schedules the delayed post on a Handler kept in a field. onDestroy
 * clears that handler's queue so the post cannot fire after the splash is gone.
 */
package com.jalrinex.android.povertyrelief.activity.comEntrance;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalrinex.android.povertyrelief.R;
import com.lf.tempcore.tempActivity.TempActivity;

public class ActWelcomePage extends TempActivity {

    ImageView act_welcome_iv;
    /**
     * Delay in milliseconds before the login screen opens, so 3000 gives three seconds.
     */
    private final int SPLASH_DISPLAY_LENGHT = 3000;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Handler mHandler;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        // The full-screen flag is set before the layout is inflated, so the status bar is hidden
        // during the splash.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_welcome_page_layout);
        act_welcome_iv = (ImageView) findViewById(R.id.act_welcome_iv);
        // The runnable finishes this activity after starting login, so back from login does not
        // return to the splash. Leaving the splash earlier removes it in onDestroy.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(ActWelcomePage.this,ActLogin.class));
                finish();
            }
        }, SPLASH_DISPLAY_LENGHT);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void bindValues() {

    }

    @Override
    protected void OnViewClicked(View v) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, including the
        // delayed login runnable.
        mHandler.removeCallbacksAndMessages(null);
    }

}
