/*
 * Connects the fifteen TextView fields of ActProjectInfo to the views with the matching ids inside
 * a given source. The bind method looks up each id through the supplied ButterKnife finder, casts
 * it to the field's type and stores it on the target activity. The unbind method nulls the same
 * fields, so bind must run before the activity touches any of them. The field list here has to
 * match the @Bind fields in ActProjectInfo one for one.
 */
package com.jalrinex.android.povertyrelief.activity.comProjectManager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrinex.android.povertyrelief.R;

/**
 * ButterKnife finds this class by the activity's name plus the $$ViewBinder suffix, so the class
 * name and package must follow the activity's.
 */
public class ActProjectInfo$$ViewBinder<T extends ActProjectInfo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local view is reused for every lookup, because each view is stored on the target
        // right after its cast.
        View view;
        // The required lookup fails with an exception if the layout lacks this id, and the quoted
        // text names the field in that error.
        view = finder.findRequiredView(source, R.id.act_project_info_name, "field 'mActProjectInfoName'");
        // The cast is checked against the field's declared type, so a view in the layout under
        // this id that is not a TextView also fails here.
        target.mActProjectInfoName = finder.castView(view, R.id.act_project_info_name, "field 'mActProjectInfoName'");

        view = finder.findRequiredView(source, R.id.act_project_info_xingzhi, "field 'mActProjectInfoXingzhi'");
        target.mActProjectInfoXingzhi = finder.castView(view, R.id.act_project_info_xingzhi, "field 'mActProjectInfoXingzhi'");

        view = finder.findRequiredView(source, R.id.act_project_info_address, "field 'mActProjectInfoAddress'");
        target.mActProjectInfoAddress = finder.castView(view, R.id.act_project_info_address, "field 'mActProjectInfoAddress'");

        view = finder.findRequiredView(source, R.id.act_project_info_year, "field 'mActProjectInfoYear'");
        target.mActProjectInfoYear = finder.castView(view, R.id.act_project_info_year, "field 'mActProjectInfoYear'");

        view = finder.findRequiredView(source, R.id.act_project_info_jinzhan, "field 'mActProjectInfoJinzhan'");
        target.mActProjectInfoJinzhan = finder.castView(view, R.id.act_project_info_jinzhan, "field 'mActProjectInfoJinzhan'");

        view = finder.findRequiredView(source, R.id.act_project_info_department, "field 'mActProjectInfoDepartment'");
        target.mActProjectInfoDepartment = finder.castView(view, R.id.act_project_info_department, "field 'mActProjectInfoDepartment'");

        view = finder.findRequiredView(source, R.id.act_project_info_content_guihua, "field 'mActProjectInfoContentGuihua'");
        target.mActProjectInfoContentGuihua = finder.castView(view, R.id.act_project_info_content_guihua, "field 'mActProjectInfoContentGuihua'");

        view = finder.findRequiredView(source, R.id.act_project_info_content_wancheng, "field 'mActProjectInfoContentWancheng'");
        target.mActProjectInfoContentWancheng = finder.castView(view, R.id.act_project_info_content_wancheng, "field 'mActProjectInfoContentWancheng'");

        view = finder.findRequiredView(source, R.id.act_project_info_guimo, "field 'mActProjectInfoGuimo'");
        target.mActProjectInfoGuimo = finder.castView(view, R.id.act_project_info_guimo, "field 'mActProjectInfoGuimo'");

        view = finder.findRequiredView(source, R.id.act_project_info_sum_money, "field 'mActProjectInfoSumMoney'");
        target.mActProjectInfoSumMoney = finder.castView(view, R.id.act_project_info_sum_money, "field 'mActProjectInfoSumMoney'");

        view = finder.findRequiredView(source, R.id.act_project_info_money_department, "field 'mActProjectInfoMoneyDepartment'");
        target.mActProjectInfoMoneyDepartment = finder.castView(view, R.id.act_project_info_money_department, "field 'mActProjectInfoMoneyDepartment'");

        view = finder.findRequiredView(source, R.id.act_project_info_money_wancheng, "field 'mActProjectInfoMoneyWancheng'");
        target.mActProjectInfoMoneyWancheng = finder.castView(view, R.id.act_project_info_money_wancheng, "field 'mActProjectInfoMoneyWancheng'");

        view = finder.findRequiredView(source, R.id.act_project_info_money_orgin_from, "field 'mActProjectInfoMoneyOrginFrom'");
        target.mActProjectInfoMoneyOrginFrom = finder.castView(view, R.id.act_project_info_money_orgin_from, "field 'mActProjectInfoMoneyOrginFrom'");

        view = finder.findRequiredView(source, R.id.act_project_info_money_arrived_info, "field 'mActProjectInfoMoneyArrivedInfo'");
        target.mActProjectInfoMoneyArrivedInfo = finder.castView(view, R.id.act_project_info_money_arrived_info, "field 'mActProjectInfoMoneyArrivedInfo'");

        // The remark view is the last of the fifteen, so a new @Bind field in the activity needs a
        // matching pair of lines added here and a matching null in unbind.
        view = finder.findRequiredView(source, R.id.act_project_info_mark, "field 'mActProjectInfoMark'");
        target.mActProjectInfoMark = finder.castView(view, R.id.act_project_info_mark, "field 'mActProjectInfoMark'");
    }

    /**
     * Nulls each bound field so the activity stops holding references to the views. Code that
     * reads these fields after this call would hit a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.mActProjectInfoName = null;
        target.mActProjectInfoXingzhi = null;
        target.mActProjectInfoAddress = null;
        target.mActProjectInfoYear = null;
        target.mActProjectInfoJinzhan = null;
        target.mActProjectInfoDepartment = null;
        target.mActProjectInfoContentGuihua = null;
        target.mActProjectInfoContentWancheng = null;
        target.mActProjectInfoGuimo = null;
        target.mActProjectInfoSumMoney = null;
        target.mActProjectInfoMoneyDepartment = null;
        target.mActProjectInfoMoneyWancheng = null;
        target.mActProjectInfoMoneyOrginFrom = null;
        target.mActProjectInfoMoneyArrivedInfo = null;
        target.mActProjectInfoMark = null;
    }
}
