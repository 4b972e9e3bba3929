/*
 * Shows the ports for one sensor type in a sliding popup list, fetched from the station manager
 * service, with a name search box. It reports the tapped port to a listener. The sensor-type
 * constructor binds the views and starts the request. The response fills both mData, which the
 * adapter draws, and tmpDatas, the full copy that search filters from. Search replaces mData's
 * contents with the matches and redraws. Only the back icon closes the popup; item taps do not.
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

import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.common.widget.IconCenterEditText;
import com.c503.module.common.widget.SoftInputUtil;
import com.c503.module.manager.R;
import com.c503.module.manager.adapter.PortListAdapter;
import com.c503.module.manager.bean.ParaPort;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import razerdp.basepopup.BasePopupWindow;

public class PortListPop extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    //数据
    private List<ParaPort> mData ;
    /**
     * Full result of the last request. search filters from here, so queries don't compound.
     */
    private ArrayList<ParaPort> tmpDatas;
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
    //传感器类型
    private String mSensorType = "";
    //搜索框
    private IconCenterEditText mSearchView;
    //点击事件接口
    private IOnItenClickListener iOnItenClickListener;

    /**
     * Does not call initView, so no views are bound and no request is made.
     */
    public PortListPop(Context context, int width, int height) {
        super(context, width, height);
        mData = new ArrayList();
        tmpDatas = new ArrayList();

    }

    /**
     * mSensorType must be set before initView, because initView ends in initData, which sends it
     * as the request parameter.
     */
    public PortListPop(Context context, String sensorType) {
        super(context);
        mData = new ArrayList();
        tmpDatas = new ArrayList();
        this.mSensorType = sensorType;
        initView();
    }

    /**
     * Binds the views and wires the search box listeners. The adapter gets mData itself, so later
     * changes to that list show after notifyDataSetChanged. Ends by starting the request.
     */
    public void initView() {
        mDialog = new ProgressDialog(getContext());
        mRcleView = (RecyclerView) findViewById(R.id.rv);
        mImgBack = (ImageView) findViewById(R.id.mng_companny_pop_back_img);
        mTvTitle = (TextView) findViewById(R.id.mng_pop_title_tv);
        mTvTitle.setText(R.string.mng_lngbox_port);
        mImgBack.setOnClickListener(this);
        mSearchView = (IconCenterEditText) findViewById(R.id.mng_icon_search_edt);
        mSearchView.setOnSearchClickListener(mSearchClickListener);
        mSearchView.setOnTouchListener(mOnDeleteTouchListener);
        mSearchView.addTextChangedListener(mTextWatcher);
        mManager = new LinearLayoutManager(getContext());
        mRcleView.setLayoutManager(mManager);
        mRcleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        mAdapter = new PortListAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRcleView.setAdapter(mAdapter);

        initData();
    }

    public void initData() {
        getParaPortList(mSensorType);
    }

    /**
     * Slides in over 300 ms, from one width to the right to its own place.
     */
    @Override
    protected Animation initShowAnimation() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300L);
        return animation;
    }

    /**
     * Slides out to the right by one width over 300 ms.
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

    @Override
    public View initAnimaView() {
        return findViewById(R.id.linear_pop);
    }

    /**
     * Passes on the port at the tapped row of the filtered list. The popup stays open and the
     * filter is kept, so the caller decides whether to dismiss.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(this.iOnItenClickListener != null) {
            iOnItenClickListener.paraPortItemClick(mData.get(position));
        }
    }

    /**
     * Hides the keyboard before closing, so it does not stay up over the screen below.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.mng_companny_pop_back_img) {
            SoftInputUtil.closeKeybord(mSearchView, getContext());
            dismiss();
        }
    }

    public void setIOnItenClickListener(IOnItenClickListener iOnItenClickListener) {
        this.iOnItenClickListener = iOnItenClickListener;
    }


    private IconCenterEditText.OnSearchClickListener mSearchClickListener = new IconCenterEditText.OnSearchClickListener() {
        @Override
        public void onSearchClick(View view) {
            String content = mSearchView.getText().toString();
            search(content);
        }
    };

    /**
     * Clears the box when a touch is within 100 px left of a point: the box's right coordinate
     * minus the left drawable's width. For example, right 600 and a 40 px drawable mean any x from
     * 460 up clears the box. Returning false leaves the touch to the EditText. The clear reruns
     * search with an empty string, which brings back every port.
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
     * Every edit reruns search, so filtering is live.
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

    public interface IOnItenClickListener {
        void paraPortItemClick(ParaPort paraPort);
    }

    /**
     * Keeps ports whose name contains content literally and case-sensitively, via Pattern.quote.
     * An empty content matches all. Before the response arrives tmpDatas is empty, so any search
     * at that point empties the list.
     */
    private void search(String content) {
        ArrayList arrayList = new ArrayList();
        Matcher matcher = null;
        Pattern pattern = Pattern.compile(Pattern.quote(content));
        for(int i=0;i<tmpDatas.size();i++)
        {
            matcher = pattern.matcher(tmpDatas.get(i).getName());
            if(matcher.find())
            {
                arrayList.add(tmpDatas.get(i));
            }
        }
        mData.clear();
        mData.addAll(arrayList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the progress dialog, requests the ports for type and maps the raw response with
     * ApiDataMapFunction. Results are delivered on the main thread, so the adapter can be updated
     * there. The dialog is dismissed in both onNext and onError.
     */
    public void getParaPortList(String type) {
        mDialog.show();
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .getPortList(type)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<ParaPort>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<ArrayList<ParaPort>>>(new CustomDataCallback<HttpResult<ArrayList<ParaPort>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<ParaPort>> results) {
                        mDialog.dismiss();
                        // Both lists are emptied before the code is checked. A response with any
                        // code other than 1 therefore leaves the list empty and shows the server's
                        // message.
                        mData.clear();
                        tmpDatas.clear();;
                        // Code 1 counts as success. The same data goes into both lists, so the
                        // visible list and the full list start equal.
                        if (results.getCode() == 1) {
                            mData.addAll(results.getData());
                            tmpDatas.addAll(results.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(results.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mDialog.dismiss();
                        ToastUtils.showShortToast(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));
    }
}
