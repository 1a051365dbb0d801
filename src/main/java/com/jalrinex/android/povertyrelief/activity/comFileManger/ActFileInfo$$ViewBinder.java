/*
 * Connects the fields and click handlers of ActFileInfo to the views of its inflated layout. bind
 * looks up each required id in the source, casts the view to the field's declared type and stores
 * it on the target. It also gives the two phone views and the report button debounced click
 * listeners that forward to the activity's handlers. unbind later clears every field that bind
 * set, so it only makes sense after bind has run on that target.
 */
package com.jalrinex.android.povertyrelief.activity.comFileManger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrinex.android.povertyrelief.R;
import com.rey.material.widget.Button;

/**
 * The binder writes the target's fields directly, so those fields must stay visible to this class
 * and keep the types they are cast to here. The type parameter lets it accept subclasses of
 * ActFileInfo too.
 */
public class ActFileInfo$$ViewBinder<T extends com.jalrinex.android.povertyrelief.activity.comFileManger.ActFileInfo> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the root the finder searches, so every id below must exist in that layout.
   * findRequiredView fails with the quoted description when one is missing, and binding stops at
   * that id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup; the listeners capture target, not view, so
    // reassigning it does not change what a listener calls.
    View view;
    view = finder.findRequiredView(source, R.id.item_file_image, "field 'item_file_image'");
    // castView converts the found view to the field's declared type, here ImageView, and reports
    // the same description if the view is of another type.
    target.item_file_image = finder.castView(view, R.id.item_file_image, "field 'item_file_image'");
    view = finder.findRequiredView(source, R.id.item_file_name, "field 'item_file_name'");
    target.item_file_name = finder.castView(view, R.id.item_file_name, "field 'item_file_name'");
    view = finder.findRequiredView(source, R.id.item_file_sex, "field 'item_file_sex'");
    target.item_file_sex = finder.castView(view, R.id.item_file_sex, "field 'item_file_sex'");
    view = finder.findRequiredView(source, R.id.item_file_sex_1, "field 'item_file_sex_1'");
    target.item_file_sex_1 = finder.castView(view, R.id.item_file_sex_1, "field 'item_file_sex_1'");
    view = finder.findRequiredView(source, R.id.item_file_nation, "field 'item_file_nation'");
    target.item_file_nation = finder.castView(view, R.id.item_file_nation, "field 'item_file_nation'");
    view = finder.findRequiredView(source, R.id.item_file_nation_1, "field 'item_file_nation_1'");
    target.item_file_nation_1 = finder.castView(view, R.id.item_file_nation_1, "field 'item_file_nation_1'");
    view = finder.findRequiredView(source, R.id.item_file_address, "field 'item_file_address'");
    target.item_file_address = finder.castView(view, R.id.item_file_address, "field 'item_file_address'");
    view = finder.findRequiredView(source, R.id.act_file_info_address, "field 'act_file_info_address'");
    target.act_file_info_address = finder.castView(view, R.id.act_file_info_address, "field 'act_file_info_address'");
    view = finder.findRequiredView(source, R.id.act_file_info_renation, "field 'act_file_info_renation'");
    target.act_file_info_renation = finder.castView(view, R.id.act_file_info_renation, "field 'act_file_info_renation'");
    view = finder.findRequiredView(source, R.id.act_file_info_num, "field 'act_file_info_num'");
    target.act_file_info_num = finder.castView(view, R.id.act_file_info_num, "field 'act_file_info_num'");
    view = finder.findRequiredView(source, R.id.act_file_info_shuxing, "field 'act_file_info_shuxing'");
    target.act_file_info_shuxing = finder.castView(view, R.id.act_file_info_shuxing, "field 'act_file_info_shuxing'");
    view = finder.findRequiredView(source, R.id.act_file_info_main_reason, "field 'act_file_info_main_reason'");
    target.act_file_info_main_reason = finder.castView(view, R.id.act_file_info_main_reason, "field 'act_file_info_main_reason'");
    view = finder.findRequiredView(source, R.id.act_file_info_second_reason, "field 'act_file_info_second_reason'");
    target.act_file_info_second_reason = finder.castView(view, R.id.act_file_info_second_reason, "field 'act_file_info_second_reason'");
    view = finder.findRequiredView(source, R.id.act_file_info_yearin, "field 'act_file_info_yearin'");
    target.act_file_info_yearin = finder.castView(view, R.id.act_file_info_yearin, "field 'act_file_info_yearin'");
    view = finder.findRequiredView(source, R.id.act_file_info_person_in, "field 'act_file_info_person_in'");
    target.act_file_info_person_in = finder.castView(view, R.id.act_file_info_person_in, "field 'act_file_info_person_in'");
    // The description names both the field and the onClick method because this view is used for
    // both; the wording only shows up in the error message.
    view = finder.findRequiredView(source, R.id.act_file_info_phone, "field 'act_file_info_phone' and method 'onClick'");
    target.act_file_info_phone = finder.castView(view, R.id.act_file_info_phone, "field 'act_file_info_phone'");
    // The debouncing listener filters rapid repeat clicks and then calls doClick, which passes the
    // clicked view on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The button is tied to a field and two handlers, so its description lists all three.
    view = finder.findRequiredView(source, R.id.act_file_info_btn, "field 'act_file_info_btn', method 'OnViewClicked', and method 'onClick'");
    target.act_file_info_btn = finder.castView(view, R.id.act_file_info_btn, "field 'act_file_info_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // OnViewClicked runs first and either starts the location upload or restarts location;
        // onClick then runs for the same view. Swapping these two lines would change the order in
        // which they act.
        target.OnViewClicked(p0);
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_file_info_person_type, "field 'act_file_info_person_type'");
    target.act_file_info_person_type = finder.castView(view, R.id.act_file_info_person_type, "field 'act_file_info_person_type'");
    view = finder.findRequiredView(source, R.id.act_file_info_person_time, "field 'act_file_info_person_time'");
    target.act_file_info_person_time = finder.castView(view, R.id.act_file_info_person_time, "field 'act_file_info_person_time'");
    view = finder.findRequiredView(source, R.id.act_file_info_person_ly, "field 'act_file_info_person_ly'");
    target.act_file_info_person_ly = finder.castView(view, R.id.act_file_info_person_ly, "field 'act_file_info_person_ly'");
    view = finder.findRequiredView(source, R.id.act_file_info_unit, "field 'act_file_info_unit'");
    target.act_file_info_unit = finder.castView(view, R.id.act_file_info_unit, "field 'act_file_info_unit'");
    view = finder.findRequiredView(source, R.id.act_file_info_fuzephone, "field 'act_file_info_fuzephone'");
    target.act_file_info_fuzephone = finder.castView(view, R.id.act_file_info_fuzephone, "field 'act_file_info_fuzephone'");
    view = finder.findRequiredView(source, R.id.act_file_info_name, "field 'act_file_info_name'");
    target.act_file_info_name = finder.castView(view, R.id.act_file_info_name, "field 'act_file_info_name'");
    // The phone row layout gets a field and a click listener. Its handler dials the responsible
    // person's number, not the number shown in act_file_info_phone.
    view = finder.findRequiredView(source, R.id.act_file_info_phone_ly, "field 'act_file_info_phone_ly' and method 'onClick'");
    target.act_file_info_phone_ly = finder.castView(view, R.id.act_file_info_phone_ly, "field 'act_file_info_phone_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to the views. The click listeners set in
   * bind stay on the views and still capture the target.
   */
  @Override
  public void unbind(T target) {
    target.item_file_image = null;
    target.item_file_name = null;
    target.item_file_sex = null;
    target.item_file_sex_1 = null;
    target.item_file_nation = null;
    target.item_file_nation_1 = null;
    target.item_file_address = null;
    target.act_file_info_address = null;
    target.act_file_info_renation = null;
    target.act_file_info_num = null;
    target.act_file_info_shuxing = null;
    target.act_file_info_main_reason = null;
    target.act_file_info_second_reason = null;
    target.act_file_info_yearin = null;
    target.act_file_info_person_in = null;
    target.act_file_info_phone = null;
    target.act_file_info_btn = null;
    target.act_file_info_person_type = null;
    target.act_file_info_person_time = null;
    target.act_file_info_person_ly = null;
    target.act_file_info_unit = null;
    target.act_file_info_fuzephone = null;
    target.act_file_info_name = null;
    target.act_file_info_phone_ly = null;
  }
}
