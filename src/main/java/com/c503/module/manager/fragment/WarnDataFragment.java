/*
 * Shows a station's alarm records as two swipeable pages under a tab strip, with a collapsible
 * filter panel for a date range and an alarm type. initView creates both pages through router
 * paths, passes each the station id and name, and links the ViewPager to the tab strip; initShow
 * then fills the default range from the week start to today. The date and type pickers write their
 * choice into the panel's text views. The confirm button re-reads that text, rejects a start later
 * than the end, and posts an RxBusWarn carrying the filter on RxBus for any subscriber.
 */
package com.c503.module.manager.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.ExpandableLayout;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.adapter.ViewPageAdapter;
import com.c503.module.manager.bean.RxBusWarn;
import com.michaelflisar.rxbus2.RxBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Route(path = "/lng_manager/fragment/WarnDataFragment")
public class WarnDataFragment extends RootFragment {

    /**
     * Holds the last confirmed range as "start -- end"; it is written only when the confirm button
     * passes validation.
     */
    private String mSearchCondition;

    /**
     * Tab titles, whose order has to match mFragments: index 0 labels the first page added in
     * initView and index 1 the second.
     */
    private String[] mTabs = new String[]{"未处理", "已处理"};

    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R2.id.view_pager)
    ViewPager mViewPager;

    @BindView(R2.id.mng_station_name_tv)
    TextView mTvStationName;

    @BindView(R2.id.expand_layout)
    ExpandableLayout mExpandableLayout;

    List<Fragment> mFragments;
    ViewPageAdapter mPageAdapter;

    @BindView(R2.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R2.id.tv_end_date)
    TextView mTvEndDate;
    /**
     * Last date picked in the start picker, null until a pick is made; it becomes the start
     * picker's default and the end picker's lower bound.
     */
    private Date mStartSelectDate;
    private Date mEndSelectDate;
    /**
     * Shared by both date pickers and rebuilt on every tap, so it always carries the latest
     * default and range.
     */
    private TimePickerView pvTime;
    /**
     * Rebuilt each time the alarm type view is tapped.
     */
    private OptionsPickerView pvOptions;
    /**
     * Stays -1 (no type filter) until a type is picked. Picked types start at 1.
     */
    private int mAlarmtype = -1;

    @BindView(R2.id.tv_alarm_type)
    TextView mTvAlarmType;

    @BindView(R2.id.tv_search_condition)
    TextView mTvSearchCondition;

    /**
     * Refilled from the trigger_condition array on each open; a picked index i maps to alarm type
     * i + 1.
     */
    private List<String> alarmTypeItems = new ArrayList<>();

    /**
     * Both start as the moment the fragment is created; initShow replaces startDate with the week
     * start, and the pickers use these fields as defaults while nothing has been picked.
     */
    private Date endDate = new Date();
    private Date startDate = new Date();


    @Autowired(name = "stationId")
    String stationId;
    @Autowired(name = "stationName")
    String stationName;

    @Autowired(name = "isHaveTitle")
    boolean isHaveTitle;

    @Autowired(name = "titleRes")
    int titleRes;

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_warn_data;
    }

    @Override
    protected int getTitleId() {
        // A missing titleRes arrives as 0 from the Bundle and falls back to the app name.
        return titleRes == 0 ? R.string.app_name : titleRes;
    }

    @Override
    protected boolean isShowTitle() {
        // Returns isHaveTitle unchanged, which is false when the argument was not supplied.
        return isHaveTitle ? isHaveTitle : false;
    }

    @Override
    protected void initView() {
        super.initView();

        mFragments = new ArrayList<>();

        // Resolves the route path to a fragment instance; the cast assumes the path is registered
        // as a Fragment, and both pages receive the same station id and name.
        Fragment warningUnDealFragment = (Fragment) ARouter.getInstance()
                .build("/lng_manager/fragment/WarningUnDealFragment")
                .withString("stationId", stationId)
                .withString("stationName", stationName)
                .navigation();
        mFragments.add(warningUnDealFragment);

        Fragment warningDealFragment = (Fragment) ARouter.getInstance()
                .build("/lng_manager/fragment/WarningDealFragment")
                .withString("stationId", stationId)
                .withString("stationName", stationName)
                .navigation();
        mFragments.add(warningDealFragment);
        // Pages are attached through the host activity's support fragment manager, so
        // getActivity() must be non-null at this point.
        mPageAdapter = new ViewPageAdapter(getActivity()
                .getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mPageAdapter);
        // The navigator is set up before ViewPagerHelper.bind, so the indicator already has its
        // tabs when pager events start arriving.
        setIndicator();
        mPageAdapter.notifyDataSetChanged();

        // Forwards the pager's scroll and selection events to the indicator, keeping the
        // highlighted title and line in step with swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    @Override
    public void initShow() {
        // Uses the same yyyy-MM-dd pattern that onClick parses back and getTime writes, so the
        // panel text always round-trips to a Date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String endDateStr = format.format(endDate);
        mTvEndDate.setText(endDateStr);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);

        // startDate becomes the week start from DateUtils, so the default range runs from that day
        // up to endDate, which is today.
        calendar.setTime(DateUtils.getWeekStartDate());
        startDate = calendar.getTime();
        String startDateStr = format.format(startDate);
        mTvStartDate.setText(startDateStr);
        // The banner is written without spaces here, while the confirm button later writes it with
        // " -- ".
        mTvSearchCondition.setText(startDateStr + "--" + endDateStr);


        // stationName comes from the launch arguments, so the label shows nothing when it was not
        // passed.
        mTvStationName.setText(stationName);
    }

    @OnClick({R2.id.mnt_search_img, R2.id.mnt_sure_btn, R2.id.tv_start_date, R2.id.tv_end_date, R2.id.tv_alarm_type})
    public void onClick(View view) {
        // Dispatches on the clicked view's id across the five views listed in the annotation.
        int i = view.getId();
        // The search icon only toggles the filter panel; it does not run a search.
        if (i == R.id.mnt_search_img) {
            if (mExpandableLayout.isExpanded()) {
                mExpandableLayout.collapse();
            } else {
                mExpandableLayout.expand();
            }
        } else if (i == R.id.mnt_sure_btn) {
            // The panel closes even when the validation below fails.
            if (mExpandableLayout.isExpanded()) {
                mExpandableLayout.collapse();
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // The range is parsed from the text views, not from the Date fields, so whatever the
            // pickers last wrote there is what gets validated and sent.
            Date startDate = DateUtils.String2Date(mTvStartDate.getText().toString(), format);
            Date endDate = DateUtils.String2Date(mTvEndDate.getText().toString(), format);
            // Equal dates pass; only a start strictly after the end shows the toast and returns
            // before anything is posted, e.g. start day 12 with end day 11 is rejected, while day
            // 11 to day 11 is accepted.
            if (startDate.after(endDate)) {
                ToastUtils.showShortToast(R.string.mng_starttime_before_endtime);
                return;
            }
            // Unlike initShow, the banner here puts spaces around the dashes; trim only removes
            // outer whitespace.
            mSearchCondition = mTvStartDate.getText() + " -- " + mTvEndDate.getText();
            mTvSearchCondition.setText(mSearchCondition.trim());

            // Posts the filter on RxBus: the alarm type (-1 if none was picked) and both dates as
            // yyyy-MM-dd text.
            RxBusWarn rxBusWarn = new RxBusWarn();
            rxBusWarn.setAlarmType(mAlarmtype);
            rxBusWarn.setStartTime(mTvStartDate.getText().toString());
            rxBusWarn.setEndTime(mTvEndDate.getText().toString());
            RxBus.get().send(rxBusWarn);
        } else if (i == R.id.tv_start_date) {
            // The picker is rebuilt on each tap so its default and range follow the latest picks;
            // the view passed to show is the one the select callback receives as v and writes the
            // date into.
            initStartTimePicker();
            pvTime.show(mTvStartDate);
        } else if (i == R.id.tv_end_date) {
            initEndTimePicker();
            pvTime.show(mTvEndDate);
        } else if (i == R.id.tv_alarm_type) {
            // Builds the type picker and loads its items before showing it against the type view.
            showAlarmView();
            pvOptions.show(mTvAlarmType);
        }
    }

    private void setIndicator() {
        // One title per mTabs entry, plus a line indicator under the selected title.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count must not exceed the pager's page count, since a title click sets that
                // same index as the current item.
                return mTabs == null ? 0 : mTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.color_999999));
                colorTransitionPagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.color_2d8cf0));
                colorTransitionPagerTitleView.setText(mTabs[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches to the page at the same index.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                // Wrap-content mode sizes the line to the title text width rather than to the
                // whole tab.
                line.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                line.setColors(getActivity().getResources().getColor(R.color.color_2d8cf0));
                return line;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void showAlarmView() {
        // Clearing first keeps repeated opens from stacking duplicate entries.
        alarmTypeItems.clear();
        alarmTypeItems.addAll(Arrays.asList(getActivity().getResources().getStringArray(R.array.trigger_condition)));

        pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mAlarmtype = options1 + 1;//报警类型从1开始
                // Example: picking the third entry gives options1 = 2, so mAlarmtype becomes 3 and
                // the label shows the entry at index 2.
                String alarmTypeName = alarmTypeItems.get(options1);

                mTvAlarmType.setText(alarmTypeName);
            }
        })
                .setTitleText("报警类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(alarmTypeItems);//添加数据
        pvOptions.show();
    }

    /**
     * Start picker: the default is the last picked start, otherwise the week-start field; the
     * selectable range is fixed by the two local calendars.
     */
    private void initStartTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // This local startDate is the range bound and shadows the field, which is why the field is
        // reached below as this.startDate.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 23);
        if (mStartSelectDate == null) {
            selectedDate.setTime(this.startDate);
        } else {
            selectedDate.setTime(mStartSelectDate);
        }
        //时间选择器
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Saving the pick makes it the default next time and the lower bound of the end
                // picker.
                mStartSelectDate = date;
                ((TextView) v).setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//是否显示年月日时分秒
                .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //是否显示为对齐样式
                .setTitleText("选择时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    /**
     * End picker: the selectable range runs from the chosen start, or the default start, up to
     * now, and today is the default selection, so an end before a picked start cannot be chosen
     * here.
     */
    private void initEndTimePicker() {
        //控制时间范围
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(Calendar.getInstance().getTime());
        Calendar startDate = Calendar.getInstance();
        // Falls back to the week-start field while no start has been picked.
        if (mStartSelectDate == null) {
            startDate.setTime(this.startDate);
        } else {
            startDate.setTime(mStartSelectDate);
        }

        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mEndSelectDate = date;
                ((TextView) v).setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否显示为对齐样式
                .setTitleText("选择时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2d8cf0"))
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(endDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    /**
     * Formats a picked date with the pattern onClick parses, so text written here validates
     * correctly on confirm.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
