/*
 * Fetches the sensors of one box and area from the station manager service. Shows them in a
 * sliding popup list with letter section headers and a side index bar, and reports the tapped
 * sensor to a listener. Headers are extra Sensor objects with multiType 1; real sensors get
 * multiType 2. initDatas rewrites mData as all headers followed by all sensors, and the index bar
 * receives that same list. Taps on header rows are ignored.
 */
package com.c503.module.manager.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.c503.module.manager.R;
import com.c503.module.manager.adapter.SensorListAdapter;
import com.c503.module.manager.bean.Sensor;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SensorListPop extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    //箱体ID
    private String mBoxId;
    //大区代码
    private String mAreaCode;
    //数据
    private List<Sensor> mData ;
    //适配器
    private BaseMultiItemQuickAdapter mAdapter;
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
    //索引器
    private IndexBar mIndexBar;
    //TextView
    private TextView mTvSideBarHint;
    //点击事件接口
    private IOnItenClickListener iOnItenClickListener;

    /**
     * Binds no views and sends no request.
     */
    public SensorListPop(Context context, int width, int height) {
        super(context, width, height);
        mData = new ArrayList();
    }

    /**
     * boxId and areaCode are stored before initView, which ends by sending them as the request's
     * two arguments.
     */
    public SensorListPop(Context context, String boxId, String areaCode) {
        super(context);
        mData = new ArrayList();
        this.mBoxId = boxId;
        this.mAreaCode = areaCode;
        initView();
    }

    /**
     * The index bar shares mManager with the RecyclerView so it can scroll the list, and shows the
     * pressed letter enlarged in mTvSideBarHint. The adapter gets mData itself, so initDatas'
     * rewrite of that list is what it shows after notifyDataSetChanged.
     */
    public void initView() {
        mDialog = new ProgressDialog(getContext());
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//指定右侧索引条
        mRcleView = (RecyclerView) findViewById(R.id.rv);
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//显示indebBar放大字体样式
        mTvTitle = (TextView) findViewById(R.id.mng_pop_title);
        mImgBack = (ImageView) findViewById(R.id.mng_companny_pop_back_img);
        mTvTitle.setText(R.string.mng_lngbox_sensor_pop_title);
        mImgBack.setOnClickListener(this);
        mManager = new LinearLayoutManager(getContext());
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置放大展示字体样式的TextView
                .setNeedRealIndex(false)
                .setmLayoutManager(mManager);
        mRcleView.setLayoutManager(mManager);
        mRcleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        mAdapter = new SensorListAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRcleView.setAdapter(mAdapter);
        initData();
    }

    public void initData() {
        getSensorList(mBoxId, mAreaCode);
    }

    @Override
    protected Animation initShowAnimation() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(300L);
        return animation;
    }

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
        return createPopupById(R.layout.mng_fragment_company_wrap_recycler);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.linear_pop);
    }

    /**
     *
     * 通过汉字字符数组的形式来获取每个分组的标题字符串数据
     */
    private void initDatas()
    {
        // Copies each sensor into contents, tagged as a row (type 2), before mData is cleared
        // below.
        ArrayList<Sensor> contents = new ArrayList<>();
        //得到所有要显示的内容集合
        for (int i = 0; i < mData.size(); i++) {
            Sensor sensor = mData.get(i);
            sensor.setMultiType(2);
            contents.add(sensor);
        }

        //获取每个分组的第一个字母,然后创建父标题数据添加到数据源中
        ArrayList<Sensor> parentGroup = new ArrayList<>();
        // Builds one header per sensor, then drops repeats with getSingle. For example, targets
        // whose pinyin begins with "z", "z" and "3" give headers Z, Z and #. These reduce to Z and
        // # only if Sensor's equals treats same-name headers as equal.
        int size = mData.size();

        for (int i=0; i<size; i++) {
            Sensor sensor = mData.get(i);
            StringBuilder pingyin = new StringBuilder();
            // The grouping letter comes from target, not name. Each character is converted with
            // Pinyin.toPinyin, and the first letter of the joined result is upper-cased. An empty
            // target is filed under "#".
            String name = sensor.getTarget();
            for (int j = 0; j < name.length(); j++) {
                pingyin.append(Pinyin.toPinyin(name.charAt(j)));
            }
            String section= pingyin.length() > 0 ? pingyin.toString().substring(0,1).toUpperCase() : "#";

            // Only a single upper-case Latin letter gets its own header. Any other first character
            // goes under "#", and a "#" header is added for each such sensor.
            if (section.matches("[A-Z]")) {
                // check scans mData, which at this point holds only sensors. So a letter header is
                // skipped when some sensor's name is exactly that letter.
                if (check(section)) {
                    Sensor letterHeader = new Sensor();
                    letterHeader.setName(section);
                    letterHeader.setMultiType(1);
                    parentGroup.add(letterHeader);
                }
            } else {
                Sensor letterHeader = new Sensor();
                letterHeader.setName("#");
                letterHeader.setMultiType(1);
                parentGroup.add(letterHeader);
            }
        }
        //分组数据去重
        parentGroup = getSingle(parentGroup);
        //将父子标题进行分组合并
        mData.clear();
        mData.addAll(parentGroup);
        mData.addAll(contents);
    }


    /**
     * Returns a new list that keeps the first occurrence of each element, in order, judged by
     * equals via contains; the input list is not changed. The cost grows with the square of the
     * size.
     */
    public static ArrayList getSingle(ArrayList list) {
        ArrayList tempList = new ArrayList();   //用于存放无重复的数据

        Iterator it = list.iterator();
        while(it.hasNext()) {
            Object obj = it.next();
            if(!tempList.contains(obj)) {     // contains()：如果此列表中包含指定元素，则返回 true。
                tempList.add(obj);
            }
        }
        return tempList;
    }

    /**
     * Returns true when no item of mData has a name equal to section.
     */
    public boolean check(String section){
        boolean flag = true;
        for (int i = 0; i < mData.size(); i++) {
            Sensor str = mData.get(i);
            if (str.getName().equals(section)) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Only rows of type 2, the real sensors, reach the listener; header rows are ignored. The
     * popup stays open.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(this.iOnItenClickListener != null && mData.get(position).getMultiType() == 2) {
            iOnItenClickListener.sensorItemClick(mData.get(position));
        }
    }

    /**
     * The back icon just closes the popup.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.mng_companny_pop_back_img) {
            dismiss();
        }
    }

    public void setIOnItenClickListener(IOnItenClickListener iOnItenClickListener) {
        this.iOnItenClickListener = iOnItenClickListener;
    }

    public interface IOnItenClickListener {
        void sensorItemClick(Sensor sensor);
    }


    /**
     * Shows the progress dialog and requests sensors with installCode and type, which the
     * constructor fills with the box id and area code. The raw response is mapped and handled on
     * the main thread.
     */
    public void getSensorList(String installCode, String type) {
        mDialog.show();
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .getSensorList(installCode, type)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<Sensor>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<ArrayList<Sensor>>>(new CustomDataCallback<HttpResult<ArrayList<Sensor>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<Sensor>> results) {
                        mDialog.dismiss();
                        if (results.getCode() == 1) {
                            // New sensors are appended to whatever mData already holds, then
                            // initDatas rebuilds it with headers.
                            mData.addAll(results.getData());
                            initDatas();
                            // The index bar gets data and becomes visible only when at least one
                            // row exists; otherwise it keeps the visibility the layout gives it.
                            if(mData.size()> 0) {
                                mIndexBar.setmSourceDatas(mData); //设置数据
                                mIndexBar.setVisibility(View.VISIBLE);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(results.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On failure the dialog closes and the error text is shown; the list is
                        // left as it was.
                        mDialog.dismiss();
                        ToastUtils.showShortToast(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, getClass()));
    }
}
