/*
 * Binds a list of ResultEntity rows to item views: createHolder makes an empty HolderPopList,
 * initHolder fills it with the title TextView and arrow ImageView found in the row layout, and
 * bunldHolderValue then writes each entity's name and picks the arrow icon from its select flag.
 */
package com.jalrinex.android.povertyrelief.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrinex.android.povertyrelief.R;
import com.jalrinex.android.povertyrelief.adapter.holder.HolderPopList;
import com.jalrinex.android.povertyrelief.response.ResponsePopList;
import com.lf.tempcore.tempAdapter.TempListAdapter;

import java.util.List;

public class AdapterPopList  extends TempListAdapter<ResponsePopList.ResultEntity,HolderPopList> {

    public AdapterPopList(List<ResponsePopList.ResultEntity> list, Context context, int resource) {
        super(list, context, resource);
    }

    @Override
    protected HolderPopList createHolder() {
        return new HolderPopList();
    }

    @Override
    protected void initHolder(int position, View convertView, HolderPopList holder) {
        holder.setTitle((TextView) convertView.findViewById(R.id.item_pop_lv_title));
        holder.setImageView((ImageView) convertView.findViewById(R.id.item_pop_lv_iv));
    }

    @Override
    public void bunldHolderValue(int position, HolderPopList holder, ResponsePopList.ResultEntity entity) {
        holder.getTitle().setText(entity.getName());
        // Both branches set an icon, so a recycled row never keeps the arrow it showed for an
        // earlier entity.
        if (entity.isSelect()){
            holder.getImageView().setImageResource(R.mipmap.icon_blue_arrow);
        }else {
            holder.getImageView().setImageResource(R.mipmap.icon_act_personal_center_jt);
        }
    }
}
