/*
 * Attaches the change-password layout to an ActChangePw. bind stores the three password inputs in
 * the activity's fields and routes clicks on the submit button to the activity's no-argument
 * onClick. unbind nulls those same three fields.
 */
package com.jalrinex.android.povertyrelief.activity.comUser.conPw;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;

public class ActChangePw$$ViewBinder<T extends ActChangePw>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind (final ButterKnife.Finder finder, final T target, Object source) {
        View view1;
        view1 = (View) finder.findRequiredView(source, R.id.act_change_pw_old, "field 'mActChangePwOld'");
        target.mActChangePwOld = (EditText) finder.castView(view1, R.id.act_change_pw_old, "field 'mActChangePwOld'");
        view1 = (View) finder.findRequiredView(source, R.id.act_change_pw_new, "field 'mActChangePwNew'");
        target.mActChangePwNew = (EditText) finder.castView(view1, R.id.act_change_pw_new, "field 'mActChangePwNew'");
        view1 = (View) finder.findRequiredView(source, R.id.act_change_pw_new_again, "field 'mActChangePwNewAgain'");
        target.mActChangePwNewAgain = (EditText) finder.castView(view1, R.id.act_change_pw_new_again, "field 'mActChangePwNewAgain'");
        // The button is looked up only to take its clicks, and no field holds it. The clicked view
        // p0 is dropped because the target's onClick takes no argument.
        view1 = (View) finder.findRequiredView(source, R.id.act_login_btn, "method 'onClick'");
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind (T target) {
        target.mActChangePwOld = null;
        target.mActChangePwNew = null;
        target.mActChangePwNewAgain = null;
    }
}
