/*
 * Feeds an ExpandableListView in which each group is a RealResultBean area and its children are
 * the area's sensors, each shown as a valve with an on/off toggle. Group rows show the area name,
 * an icon loaded with Glide from the first sensor's area icon code, and one of two dividers. Child
 * rows set the toggle from the sensor value and pass every tap to an IValveControl callback, along
 * with the positions and the button. The callback must be registered through setmIValveControl
 * before any toggle is tapped.
 */
package com.c503.module.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.c503.module.common.utils.TLog;
import com.c503.module.manager.R;
import com.c503.module.manager.bean.RealDataListBean;
import com.c503.module.manager.bean.RealResultBean;

import java.util.List;

public class ValveAdapter extends BaseExpandableListAdapter{
    /**
     * Held by reference, so changes made to this list by the caller show up on the next refresh of
     * the list view.
     */
    private List<RealResultBean> groupList;
    private Context mContext;
    private int groupLayout, childrenLayout;
    /**
     * Precondition: set before a toggle can be clicked, because the click handler calls it without
     * a null check.
     */
    private IValveControl mIValveControl;

    public ValveAdapter(List<RealResultBean> grouplist, Context context, int groupResId, int childrenResId){
        groupList = grouplist;
        mContext = context;
        groupLayout = groupResId;
        childrenLayout = childrenResId;
    }
    @Override
    public int getGroupCount() {
        // A null group list is reported as zero groups, which also makes isEmpty return true.
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A group whose sensor list is null counts as having no children.
        List<RealDataListBean> data = groupList.get(i).getRealTimeDataList();
        return data == null ? 0 :  data.size();
    }

    @Override
    public Object getGroup(int i) {
        return groupList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // The list view only asks for positions below getChildrenCount, so the sensor list here is
        // non-null.
        return groupList.get(i).getRealTimeDataList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // All ids are 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // A recycled view is reused as it is; otherwise the group layout is inflated without
        // attaching it to the parent.
        if(view == null){
            LayoutInflater inflater = LayoutInflater.from(mContext);
			view = inflater.inflate(groupLayout, viewGroup, false);
        }
        final RealResultBean realTimeData = (RealResultBean) this.getGroup(i);
        TextView group_title = (TextView) view.findViewById(R.id.mng_storage_location_tv);
        ImageView areaImg = (ImageView) view.findViewById(R.id.mng_area_img);
        // The icon is loaded only when the group has sensors, taken from the first sensor's area
        // icon code.
        if(realTimeData.getRealTimeDataList() != null && !realTimeData.getRealTimeDataList().isEmpty()) {
            Glide.with(mContext).load(realTimeData.getRealTimeDataList().get(0).getAreaIconCode()).into(areaImg);
        }

        View divider10dp = view.findViewById(R.id.group_divider_10dp);
        View divider1dp = view.findViewById(R.id.group_divider_1dp);


        group_title.setText(realTimeData.getName());
        // A group with no sensors shows the 10dp divider; a group with sensors shows the 1dp
        // divider.
        if((groupList.get(i)) == null || groupList.get(i).getRealTimeDataList() == null || groupList.get(i).getRealTimeDataList().isEmpty()) {
            divider10dp.setVisibility(View.VISIBLE);
            divider1dp.setVisibility(View.GONE);
        } else {
            divider1dp.setVisibility(View.VISIBLE);
            divider10dp.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        final RealDataListBean realDataListBean = (RealDataListBean) this.getChild(groupPosition, childPosition);

        if(view == null){
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(childrenLayout, viewGroup, false);
        }
        TextView nameTv = view.findViewById(R.id.mng_valve_name_tv);
        final ToggleButton mTgBtn = view.findViewById(R.id.mng_valve_status_tgbtn);
        try {
            // Example: "1" turns the toggle on and "0" turns it off. A non-integer such as "1.00"
            // throws, is logged and turns it off, and then the check below turns it on again for
            // exactly "1.00".
            mTgBtn.setChecked(Integer.parseInt(realDataListBean.getValue()) == 1);
        } catch (NumberFormatException e) {
            TLog.d(e.toString());
            mTgBtn.setChecked(false);
        }
        if("1.00".equals(realDataListBean.getValue())) {
            mTgBtn.setChecked(true);
        }

        // The listener is set again on every bind so that it captures this row's current
        // positions. ToggleButton flips its own state before onClick runs, so isChecked is the new
        // state the user asked for.
        mTgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = mTgBtn.isChecked();
                mIValveControl.control(groupPosition, childPosition, isChecked, mTgBtn);
            }
        });
        View divLine = view.findViewById(R.id.mDivilerLine);

        nameTv.setText(realDataListBean.getSensorName());

        // Only the last child of a group shows the divider line.
        if(childPosition == (groupList.get(groupPosition)).getRealTimeDataList().size() - 1) {
            divLine.setVisibility(View.VISIBLE);
        } else {
            divLine.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Empty means no groups, even if the list view would count children some other way.
     */
    public boolean isEmpty() {
        return getGroupCount() == 0;
    }

    public void setmIValveControl(IValveControl mIValveControl) {
		this.mIValveControl = mIValveControl;
	}

    /**
     * Receives each toggle tap with the group and child positions, the toggle's new checked state
     * and the toggle itself.
     */
    public interface IValveControl {
        void control(int groupPosition, int childPosition, boolean isChecked, ToggleButton mTgBtn);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false tells the list view that not every item is enabled.
        return false;
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        // Combined ids are all 0, consistent with the unstable ids above.
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }
}
