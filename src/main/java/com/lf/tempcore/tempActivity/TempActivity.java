/*
 * Base screen that fixes the start-up order for its subclasses and offers shared helpers. The
 * content is set first because both the toolbar lookup and ButterKnife binding need the view tree.
 * The screen keeps one reusable progress dialog and shows short toasts. It can also hide the
 * keyboard when a touch lands outside the focused EditText. On destroy it dismisses the dialog and
 * unbinds ButterKnife.
 */
package com.lf.tempcore.tempActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate calls setContentView(Bundle), gives the screen's toolbar_top a
 * back arrow, binds the ButterKnife ViewBinder, then calls findViews, setListeners and bindValues
 * in that order.
 */
public abstract class TempActivity extends AppCompatActivity {
    private ProgressDialog mProgressDialog;
    private boolean mKeyboardAutoHide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById and ButterKnife.bind; if it ran later, both would find no
        // views.
        setContentView(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(com.lf.tempcore.R.id.toolbar_top);
        // Layouts without toolbar_top get no back arrow and no error.
        if (toolbar != null) {
            toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        ButterKnife.bind(this);
        findViews();
        setListeners();
        bindValues();
    }

    protected abstract void setContentView(Bundle savedInstanceState);

    protected abstract void findViews();

    protected abstract void setListeners();

    protected abstract void bindValues();

    protected abstract void OnViewClicked(View v);

    public TempActivity getTempContext() {
        return this;
    }

    public void showProgressDialog(boolean cancelable) {
        // The dialog is built once and reused, so later calls only change whether it can be
        // cancelled.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.setCancelable(cancelable);
        // Does not show while the screen is finishing, because a dialog on a closing window can
        // fail. Also skips showing while the dialog is already visible, so repeated calls do not
        // open more than one.
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showConnectedFaildToast() {
        showToast("网络连接失败，请稍后再试");
    }

    /**
     * When on, a touch outside the focused input field hides the keyboard.
     */
    public void setKeyboardAutoHide(boolean autoHide) {
        mKeyboardAutoHide = autoHide;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a drag that starts inside the field and moves out leaves
        // the keyboard open.
        if (mKeyboardAutoHide && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                int[] location = new int[2];
                focus.getLocationOnScreen(location);
                // Compares raw screen coordinates with the field's on-screen box. For a field at
                // (100, 400) sized 300x80, a tap at x 50 or at y 500 hides the keyboard, while a
                // tap at (250, 440) does not.
                if (ev.getRawX() < location[0] || ev.getRawX() > location[0] + focus.getWidth()
                        || ev.getRawY() < location[1] || ev.getRawY() > location[1] + focus.getHeight()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left on the window being torn
        // down.
        dismissProgressDialog();
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
