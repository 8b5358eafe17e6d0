/*
 * Lists health tags, each with a switch, and keeps a list of the ids of switched-on tags that the
 * caller reads through getSelectList. Ids enter the list when a row is bound with selected == 1 or
 * when a switch is turned on, and leave when it is turned off. Each toggle also writes back to the
 * item, so later binds match.
 */
package com.wb.wobang.ui.adapter;

import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wb.wobang.R;
import com.wb.wobang.mode.bean.UserDetailBean;

import java.util.ArrayList;
import java.util.List;

public class UserNormalHealthAdapter extends BaseQuickAdapter<UserDetailBean.HealthTagListBean, BaseViewHolder> {

    /**
     * Ids of switched-on tags, each once.
     */
    private List<Integer> mList = new ArrayList<>();

    public UserNormalHealthAdapter(@Nullable List<UserDetailBean.HealthTagListBean> data) {
        super(R.layout.adapter_user_normal_health, data);
    }

    /**
     * Returns the adapter's own list, not a copy. Later toggles show up in it, and changes made by
     * the caller affect the adapter.
     */
    public List<Integer> getSelectList(){
        return mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetailBean.HealthTagListBean item) {
        helper.setText(R.id.tv_item_title,item.getName());
        SwitchCompat switchCompat=helper.getView(R.id.sw_item_switch);
        // The listener is cleared first. Otherwise setChecked below would fire the listener left
        // by a previous bind of this recycled view, which belongs to another item, and change the
        // list.
        switchCompat.setOnCheckedChangeListener(null);
        // Any value other than 1 counts as off.
        if (item.getSelected() == 1){
            switchCompat.setChecked(true);
            // The contains check stops repeated binds of the same row from adding the id again.
            if (!mList.contains(item.getId())) mList.add(item.getId());
        }else {
            switchCompat.setChecked(false);
        }
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Kept on the item, so a later bind of this row shows the user's choice.
                item.setSelected(isChecked ? 1 : 0);
                if (isChecked){
                    mList.add(item.getId());
                }else {
                    // Removes every entry equal to the id, not just the first.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i) == item.getId()){
                            mList.remove(i);
                            // stay on this index, the next entry has shifted into it
                            i--;
                        }
                    }
                }
            }
        });

        // Only the first row hides its divider; setGone with false makes the view GONE.
        if (helper.getAdapterPosition()== 0){
            helper.setGone(R.id.v_line,false);
        }else {
            helper.setGone(R.id.v_line,true);
        }


    }
}
