/*
 * Shows one of five kinds of parameter records in a sliding popup list. A search box filters the
 * list by name, and a callback hands the tapped record back as its concrete type. paraType is
 * fixed at construction and picks three things: the title, the cast used when reading names in
 * search, and the listener method called on a tap. mTempData holds the full list, while mData is
 * the list the adapter draws. search rebuilds mData from mTempData, and each way out (item tap,
 * back icon, back key) copies mTempData back into mData before closing.
 */
package com.c503.module.manager.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.common.widget.IconCenterEditText;
import com.c503.module.common.widget.SoftInputUtil;
import com.c503.module.manager.R;
import com.c503.module.manager.adapter.ParameterAdapter;
import com.c503.module.manager.bean.ParaInstallArea;
import com.c503.module.manager.bean.ParaPort;
import com.c503.module.manager.bean.ParaTank;
import com.c503.module.manager.bean.Sensor;
import com.c503.module.manager.bean.Unit;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import razerdp.basepopup.BasePopupWindow;

public class ParameterListPop<T> extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    //数据
    private List<T> mData;
    /**
     * Snapshot of the full list, taken at construction. search always filters from here, so an
     * earlier query never narrows a later one.
     */
    private List<T> mTempData;
    //适配器
    private BaseQuickAdapter mAdapter;
    //布局管理器
    private LinearLayoutManager mManager;
    //RecycleView
    private RecyclerView mRcleView;
    //返回图标
    private ImageView mImgBack;
    //标题
    private TextView mTvTitle;
    //进度条
    private ProgressDialog mDialog;
    //参数类型，取值见 PARA_* 常量
    private int paraType;

    /**
     * Values for paraType. Each one selects the bean class that items are cast to, so the list
     * passed in must hold only that class.
     */
    public static final int PARA_AREA = 0;
    public static final int PARA_UNIT = 1;
    public static final int PARA_PORT = 2;
    public static final int PARA_SENSOR = 3;
    public static final int PARA_TANK = 4;
    //搜索框
    private IconCenterEditText mSearchView;
    /**
     * Receives the tapped item. While it is null, taps are ignored and the popup stays open.
     */
    private IOnItenClickListener iOnItenClickListener;

    /**
     * Leaves the views unbound and paraType at its default of PARA_AREA, because initView is not
     * called here.
     */
    public ParameterListPop(Context context, int width, int height) {
        super(context, width, height);
        mData = new ArrayList();
        mTempData = new ArrayList();
    }

    /**
     * mData ends up as the caller's own list, so filtering and restoring edit that list in place,
     * and the adapter shares it too. mTempData is a separate copy of its contents at this moment.
     * paraType is set before initView because initView reads it for the title.
     */
    public ParameterListPop(Context context, List<T> data, int paraType) {
        super(context);
        mData = new ArrayList();
        mTempData = new ArrayList();
        mData = data;
        mTempData.addAll(data);
        this.paraType = paraType;
        initView();
    }

    /**
     * Binds the views from the layout made by onCreatePopupView and wires the search box's three
     * listeners. The adapter gets mData itself, so later clear/addAll calls on mData change what
     * it shows. A paraType outside the five constants leaves the layout's own title text.
     */
    public void initView() {
        mDialog = new ProgressDialog(getContext());
        mRcleView = (RecyclerView) findViewById(R.id.rv);
        mImgBack = (ImageView) findViewById(R.id.mng_companny_pop_back_img);
        mTvTitle = (TextView) findViewById(R.id.mng_pop_title_tv);
        mSearchView = (IconCenterEditText) findViewById(R.id.mng_icon_search_edt);
        mSearchView.setOnSearchClickListener(mSearchClickListener);
        mSearchView.setOnTouchListener(mOnDeleteTouchListener);
        mSearchView.addTextChangedListener(mTextWatcher);
        if(paraType == PARA_AREA) {
            mTvTitle.setText(R.string.mng_lngbox_area);
        } else if(paraType == PARA_UNIT){
            mTvTitle.setText(R.string.mng_lngbox_unit_list_title);
        } else if(paraType == PARA_PORT) {
            mTvTitle.setText(R.string.mng_lngbox_port);
        } else if(paraType == PARA_SENSOR) {
            mTvTitle.setText(R.string.mng_lngbox_sensor_pop_title);
        } else if(paraType == PARA_TANK) {
            mTvTitle.setText(R.string.mng_lngbox_tank_pop_title);
        }
        mImgBack.setOnClickListener(this);
        mManager = new LinearLayoutManager(getContext());
        mRcleView.setLayoutManager(mManager);
        mRcleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        mAdapter = new ParameterAdapter<>(mData);
        mAdapter.setOnItemClickListener(this);
        mRcleView.setAdapter(mAdapter);
        initData();
    }

    public void initData() {
    }

    /**
     * Slides the content in from the right. X starts one full width of the animated view to the
     * right and ends at its own position over 300 ms, while Y stays put.
     */
    @Override
    protected Animation initShowAnimation() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300L);
        return animation;
    }

    /**
     * Mirror of the show animation: slides out to the right by one width in 300 ms.
     */
    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300L);
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.mng_unit_rcl);
    }

    /**
     * The view that both animations are applied to.
     */
    @Override
    public View initAnimaView() {
        return findViewById(R.id.linear_pop);
    }

    /**
     * Casts the item at the tapped position to the class paraType names and calls the matching
     * listener method. position indexes the filtered list, so after a search it refers to the
     * visible row. Then the full list is put back into mData, the keyboard is hidden and the popup
     * closes.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(this.iOnItenClickListener != null) {
            if(paraType == PARA_AREA) {
                iOnItenClickListener.itemParaInstallAreaClick((ParaInstallArea) mData.get(position));
            } else if(paraType == PARA_UNIT){
                iOnItenClickListener.itemUnitClick((Unit) mData.get(position));
            } else if(paraType == PARA_PORT) {
                iOnItenClickListener.itemParaPortClick((ParaPort) mData.get(position));
            } else if(paraType == PARA_SENSOR) {
                iOnItenClickListener.itemSensorClick((Sensor) mData.get(position));
            } else if(paraType == PARA_TANK) {
                iOnItenClickListener.itemParaTankClick((ParaTank) mData.get(position));
            }
            // Restores the full list, so the popup starts unfiltered the next time it is shown.
            mData.clear();
            mData.addAll(mTempData);
            SoftInputUtil.hideSoftInput(getContext(), mSearchView);
            dismiss();
        }
    }

    /**
     * The back icon closes without picking anything, after the same list restore and keyboard hide
     * as a tap.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.mng_companny_pop_back_img) {
            mData.clear();
            mData.addAll(mTempData);
            SoftInputUtil.hideSoftInput(getContext(), mSearchView);
            dismiss();
        }
    }

    /**
     * Restores the list and hides the keyboard before handing the back key to the base class,
     * whose result is returned unchanged.
     */
    @Override
    public boolean onBackPressed() {
        mData.clear();
        mData.addAll(mTempData);
        SoftInputUtil.hideSoftInput(getContext(), mSearchView);
        return super.onBackPressed();
    }

    /**
     * Keeps each item of mTempData whose name contains content as a literal, case-sensitive
     * substring. Pattern.quote stops characters such as '.' or '*' from acting as regex syntax. An
     * empty content matches every name, so clearing the box shows all items. For example, with
     * names "Tank A" and "tank b", content "Tank" keeps only the first. The result replaces
     * mData's contents and the adapter redraws.
     */
    public void search(String content) {
        List<T> searchList = new ArrayList<>();
        // Declared outside the loop. For a paraType outside the five constants it stays null, so
        // nothing is added.
        Matcher matcher = null;
        Pattern pattern = Pattern.compile(Pattern.quote(content));
        for(int i=0; i<mTempData.size(); i++) {
            if(paraType == PARA_AREA) {
                matcher = pattern.matcher(((ParaInstallArea) mTempData.get(i)).getName());
            } else if(paraType == PARA_UNIT){
                matcher = pattern.matcher(((Unit) mTempData.get(i)).getName());
            } else if(paraType == PARA_PORT) {
                matcher = pattern.matcher(((ParaPort) mTempData.get(i)).getName());
            } else if(paraType == PARA_SENSOR) {
                matcher = pattern.matcher(((Sensor) mTempData.get(i)).getName());
            } else if(paraType == PARA_TANK) {
                matcher = pattern.matcher(((ParaTank) mTempData.get(i)).getName());
            }
            if(matcher != null && matcher.find()) {
                searchList.add(mTempData.get(i));
            }
        }
        mData.clear();
        mData.addAll(searchList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Search button handler: runs search on the box's current text.
     */
    private IconCenterEditText.OnSearchClickListener mSearchClickListener = new IconCenterEditText.OnSearchClickListener() {
        @Override
        public void onSearchClick(View view) {
            String content = mSearchView.getText().toString();
            search(content);
        }
    };

    /**
     * Clears the box when a touch lands near its right edge. The threshold is the box's right
     * coordinate minus the width of its left compound drawable (index 0), with a 100 px allowance.
     * For example, right 600 and a 40 px drawable give 560, so any x from 460 up clears the box.
     * Returning false lets the EditText still handle the touch. Clearing fires the text watcher,
     * which reruns search with an empty string.
     */
    private View.OnTouchListener mOnDeleteTouchListener = new View.OnTouchListener() {
        final int DRAWABLE_LEFT = 0;
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            if(event.getX() + 100 >= (mSearchView.getRight() - mSearchView.getCompoundDrawables()[DRAWABLE_LEFT].getBounds().width())) {
                mSearchView.setText("");
            }
            return false;
        }
    };

    /**
     * Reruns search after every edit, so the list follows the box as the user types.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            search(content);
        }
    };

    public void setIOnItenClickListener(IOnItenClickListener iOnItenClickListener) {
        this.iOnItenClickListener = iOnItenClickListener;
    }

    /**
     * One method per paraType value; each tap calls exactly one of them.
     */
    public interface IOnItenClickListener {
        void itemUnitClick(Unit unit);
        void itemParaPortClick(ParaPort paraPort);
        void itemSensorClick(Sensor sensor);
        void itemParaInstallAreaClick(ParaInstallArea paraInstallArea);
        void itemParaTankClick(ParaTank paraTank);
    }
}
