/*
 * Home screen of the app: it shows the user's avatar, name and background, a grid of module tiles
 * gated by permission ids, a scrolling strip of unread messages, and a title bar with a scan
 * button and, for permission 301, an inspection button. permissionIds is filled in initTitle and
 * then read by the tile clicks and by the icon graying, so those see an empty set until initTitle
 * has run. initView starts two requests: the unread message list, which rebuilds the marquee, and
 * the profile detail, which the background-change flow needs later. To change the background, the
 * user taps it, picks or shoots an image, and onActivityResult uploads each file. Each completed
 * upload builds a JSON body from the fetched profile, sends it, and on success updates both the
 * image and the cached user info.
 */
package com.cyvovik.zhlng.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.ApiServiceBean;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.bean.NewUserInfo;
import com.c503.module.common.utils.ClickUtils;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.ScreenUtil;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.utils.okhttpUtil.CustomObserver;
import com.c503.module.common.utils.okhttpUtil.UploadInfo;
import com.c503.module.common.utils.okhttpUtil.UploadManager;
import com.c503.module.common.widget.CameraBottomPopupWindow;
import com.c503.module.common.widget.TitleModel;
import com.garnenix.uploadimg.ImagePickerHelper;
import com.garnenix.uploadimg.PickerActivity;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.bean.EMessage;
import com.cyvovik.zhlng.bean.EMessageStatus;
import com.cyvovik.zhlng.bean.Message;
import com.cyvovik.zhlng.bean.UserExtends;
import com.cyvovik.zhlng.bean.UserInfoDetail;
import com.cyvovik.zhlng.bean.UserInfoJson;
import com.cyvovik.zhlng.widget.CircleImageView;
import com.cyvovik.zhlng.widget.InspectPop;
import com.cyvovik.zhlng.widget.OrderSendPop;
import com.cyvovik.zhlng.widget.RxTextViewVerticalMore;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registers the fragment with ARouter under this path so other modules can open it by its route
 * string.
 */
@Route(path = "/lng_main/fragment/MainFragment")
public class MainFragment extends RootFragment implements RxTextViewVerticalMore.OnItemClickListener, CameraBottomPopupWindow.IOnPopClickListener {

    /**
     * Selectors for toH5Fragment; each one chooses a hash route for the URL and a browser route to
     * open it in.
     */
    private static final int ANALYSIS_H5_TYPE = 1;
    private static final int TAXIMETERS_H5_TYPE = 2;

    public static final int MAIN_REQUEST_CODE = 1;

    /**
     * Views bound by ButterKnife from ids in main_fragment_main; initImgResByPermission swaps the
     * icon views to gray drawables.
     */
    @BindView(R.id.main_station_manager_img)
    ImageView mImgStation;
    @BindView(R.id.main_lng_box_img)
    ImageView mImgLngBox;
    @BindView(R.id.main_distribution_manager_img)
    ImageView mImgDistribution;
    @BindView(R.id.main_statistical_analysis_img)
    ImageView mImgStatistical;
    @BindView(R.id.main_car_manager_img)
    ImageView mImgCar;
    @BindView(R.id.main_monitor_warning_img)
    ImageView mImgMntWarning;
    @BindView(R.id.main_map_img)
    ImageView mImgMap;
    @BindView(R.id.main_taximeter_img)
    ImageView mImgTaximeter;
    /**
     * Vertically scrolling message strip; getMessageList replaces its child views after each
     * successful load, and its item clicks come back to onItemClick.
     */
    @BindView(R.id.tv_vertical_more)
    RxTextViewVerticalMore mTvVerticalMore;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.circleImgView)
    CircleImageView mCircleImageView;
    /**
     * Tapping this image opens the camera/album popup that starts the background upload flow.
     */
    @BindView(R.id.main_background_img)
    ImageView mImgBackground;

    private ImageView mImgInspect;
    /**
     * Created in initView; the background tap in onClick calls it directly.
     */
    private CameraBottomPopupWindow mCameraBottomPopupWindow;
    /**
     * Created in initView and placed under the inspection title button by mInspectClick.
     */
    private InspectPop mInspectPop;
    /**
     * Listens for the message notification action; initBroadReceiver registers it and onDestroy
     * unregisters it.
     */
    private BroadcastReceiver mLocalReceiver;
    /**
     * JSON body built by initUpdateData and sent by updateUserInfo; it is rebuilt before each
     * send.
     */
    private RequestBody mUserInfoBody;
    /**
     * Server-side profile fetched by getUserInfoDetail; upLoadFile will not update the background
     * while this is null, because initUpdateData copies its fields.
     */
    private UserInfoDetail mUserInfoDetail;
    /**
     * Messages shown in the marquee, in the same order as the views built by setUPMarqueeView, so
     * onItemClick can map a clicked position back to a message.
     */
    List<Message> messageList = new ArrayList<>();
    /**
     * Argument bundle for MessageDetailFragment, reused and cleared before each click.
     */
    private Bundle data;

    /**
     * Paging and filter for getMessageList; no method here changes them, so it always asks for
     * page 1 of 20 unread messages.
     */
    protected int mPageNum = 1;
    protected int mPageSize = 20;
    private String mStatus = "UN_READ";

    //用户权限集合
    private Set<Integer> permissionIds = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_main;
    }

    /**
     * 初始化标题对象
     *
     * @param model 标题对象
     */
    @Override
    protected void initTitle(TitleModel model) {

        super.initTitle(model);
        // Replaces the empty initial set with the logged-in user's permission ids; havePermission,
        // onClick and initImgResByPermission all read this field.
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        // Hides the base title's default center and left views so the custom views created below
        // take their place.
        model.getCenterView(0).setVisibility(View.GONE);
        model.getLeftView(0).setVisibility(View.GONE);

        //标题名
        TextView tv = model.creatCenterView(TextView.class);
        tv.setText(R.string.app_name);
        tv.setTextSize(18);

        //扫码
        ImageView img_qr = model.creatRightView(ImageView.class);
        img_qr.setImageResource(R.drawable.main_qrcode_icon);
        // 40dp square scan button with a 10dp right margin; 7dp padding on each side leaves a 26dp
        // area for the icon.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.Dp2Px(mActivity, 40), ScreenUtil.Dp2Px(mActivity, 40));
        layoutParams.setMargins(0, 0, ScreenUtil.Dp2Px(mActivity, 10), 0);
        img_qr.setLayoutParams(layoutParams);
        img_qr.setPadding(ScreenUtil.Dp2Px(mActivity, 7), ScreenUtil.Dp2Px(mActivity, 7),
                ScreenUtil.Dp2Px(mActivity, 7), ScreenUtil.Dp2Px(mActivity, 7));
        img_qr.setOnClickListener(mQrClick);

        //巡检权限
        if (permissionIds.contains(301)) {
            //左侧巡检标题
            mLeftLinearLayout = model.creatLeftView(LinearLayout.class);
            mLeftLinearLayout.setOrientation(LinearLayout.VERTICAL);
            mLeftLinearLayout.setGravity(Gravity.CENTER);
            ImageView imgInspect = new ImageView(mActivity);
            imgInspect.setImageResource(R.drawable.main_inspect_pop);
            TextView textView = new TextView(mActivity);
            textView.setText("巡检");
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            mLeftLinearLayout.addView(imgInspect);
            mLeftLinearLayout.addView(textView);
            mLeftLinearLayout.setPadding(ScreenUtil.Dp2Px(mActivity, 5), ScreenUtil.Dp2Px(mActivity, 5),
                    ScreenUtil.Dp2Px(mActivity, 8), ScreenUtil.Dp2Px(mActivity, 5));
            mLeftLinearLayout.setOnClickListener(mInspectClick);
        }

        model.submit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLocalReceiver);
    }

    /**
     * One handler for all tiles, the avatar and the background; most tiles call havePermission,
     * which shows a toast and blocks navigation when the id is missing, while the map tile and the
     * avatar open without a check.
     */
    @OnClick({R.id.main_station_manager_relative, R.id.main_lng_box_relative, R.id.main_map_show_linear, R.id.main_monitor_warning_linear,
            R.id.main_taximeter_linear, R.id.main_statistical_analysis_linear, R.id.main_car_manager_linear, R.id.main_distribution_manager,
            R.id.circleImgView, R.id.main_background_img})
    public void onClick(View V) {
        switch (V.getId()) {
            case (R.id.main_background_img):
                mCameraBottomPopupWindow.showPopupWindow();
                break;
            case R.id.main_station_manager_relative:
                //进入站点管理页面
                if (havePermission(380)) SimpleBackActivity.SimpleBackView
                        ("/lng_manager/fragment/ManagerStationFragment", 0, true, null);
                break;
            case R.id.main_lng_box_relative:
                //进入罐车管理页面
                if (havePermission(157)) SimpleBackActivity.SimpleBackView
                        ("/lng_manager/fragment/ManagerMainFragment", 0, true, null);
                break;
            case R.id.main_map_show_linear:
                //进入地图页面
                SimpleBackActivity.SimpleBackView
                        ("/lng_map/fragment/MainMapFragment", 0, true, null);
                break;
            case R.id.main_monitor_warning_linear:
                //进入监控预警页面
                if (havePermission(130)) {
                    Bundle bundle = new Bundle();
                    // Opens the monitor tab fragment with selectItem 1, the tab index it should
                    // start on.
                    bundle.putInt("selectItem", 1);
                    SimpleBackActivity.SimpleBackView
                            ("/lng_monitor/fragment/MonitorTabWarningFragment", 0, true, bundle);
                }
                break;
            case R.id.circleImgView:
                SimpleBackActivity.SimpleBackView
                        ("/lng_main/fragment/PersonalDetailFragment", 0, true, null);
                break;
            case R.id.main_taximeter_linear:
                //计价器
                if (ClickUtils.isFastClick()) return;
                if (havePermission(461)) toH5Fragment(TAXIMETERS_H5_TYPE);
                break;
            case R.id.main_statistical_analysis_linear:
                //统计分析
                if (ClickUtils.isFastClick()) return;
                if (havePermission(126)) toH5Fragment(ANALYSIS_H5_TYPE);
                break;
            case R.id.main_car_manager_linear:
                //车辆管理
                if (havePermission(263)) SimpleBackActivity.SimpleBackView
                        ("/lng_car/fragment/CarManageFragment", 0, true, null);
                break;
            case R.id.main_distribution_manager:
                // The distribution tile depends on two permissions: with neither it shows a toast;
                // with both, OrderSendPop lets the user choose; with only BUSY_ORDER_ROOT it opens
                // the seller send manager; with only SEND_ORDER_ROOT it opens the driver send
                // manager.
                if (!permissionIds.contains(PermissionGlobelConstant.BUSY_ORDER_ROOT) && !permissionIds.contains(PermissionGlobelConstant.SEND_ORDER_ROOT)) {
                    ToastUtils.showShortToast(R.string.common_no_permission);
                } else {
                    if (permissionIds.contains(PermissionGlobelConstant.BUSY_ORDER_ROOT) && permissionIds.contains(PermissionGlobelConstant.SEND_ORDER_ROOT)) {
                        OrderSendPop orderSendPop = new OrderSendPop(getContext());
                        orderSendPop.setPopupWindowFullScreen(true);
                        orderSendPop.showPopupWindow();
                    } else if (permissionIds.contains(PermissionGlobelConstant.BUSY_ORDER_ROOT)) {
                        SimpleBackActivity.SimpleBackView
                                ("/lng_distribute/fragment/SellerSendManagerFragment", 0, true, null);
                    } else if (permissionIds.contains(PermissionGlobelConstant.SEND_ORDER_ROOT)) {
                        SimpleBackActivity.SimpleBackView
                        ("/lng_distribute/fragment/DriverSendManagerFragment", 0, true, null);
                    } else if (!permissionIds.contains(PermissionGlobelConstant.SEND_ORDER_ROOT)) {
                        ToastUtils.showShortToast(R.string.common_no_permission);
                    }
                }
                break;
        }
    }


    /**
     * 跳转H5对应界面
     *
     * @param fragType
     */
    private void toH5Fragment(int fragType) {
        String str_url;
        String str_wx_url;
        // Picks the hash route for the type; an unknown type is logged and returns before any URL
        // is built.
        switch (fragType) {
            case ANALYSIS_H5_TYPE:
                str_url = "#/sameLink?token=";
                str_wx_url = "wx/#/sameLink?token=";
                break;
            case TAXIMETERS_H5_TYPE:
                str_url = "#/bottomBar?token=";
                str_wx_url = "wx/#/bottomBar?token=";
                break;
            default:
                TLog.d(TAG, "toH5Fragment===未匹配到h5地址 fragType=" + fragType);
                return;
        }
        Bundle bundle = new Bundle();
        URL mUrl = null;
        try {
            // The environment decides the path prefix: dev and test use the plain route, sub-line
            // and production add "wx/", and any other value falls back to plain. For example,
            // analysis in production gives the H5 base + "wx/#/sameLink?token=" + the user's
            // token.
            switch (BaseApplication.CurrentEnv) {
                case ApiServiceBean.DEV_ENV:
                case ApiServiceBean.TEST_ENV:
                    mUrl = new URL(ApiServiceBean.GetCurrentH5Manager() + (str_url + BaseApplication
                            .getIns().getUserInfoV2().getToken()));
                    break;
                case ApiServiceBean.SUB_LINE_ENV:
                case ApiServiceBean.PRODUCTION_ENV:
                    mUrl = new URL(ApiServiceBean.GetCurrentH5Manager() + (str_wx_url + BaseApplication
                            .getIns().getUserInfoV2().getToken()));
                    break;
                default:
                    mUrl = new URL(ApiServiceBean.GetCurrentH5Manager() + (str_url + BaseApplication
                            .getIns().getUserInfoV2().getToken()));
                    break;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            TLog.d(TAG, e.toString());
            ToastUtils.showShortToast(R.string.main_no_h5_url);
            return;
        }

        // The URL is passed as a Gson JSON string under "mUrl", so the browser fragment must parse
        // it back; the two types open different browser routes, each with its own title.
        switch (fragType) {
            case ANALYSIS_H5_TYPE:
                bundle.putSerializable("mUrl", BaseApplication.getAppComponent().getGson().toJson(mUrl));
                bundle.putString("title", "统计分析");
                SimpleBackActivity.SimpleBackView("/module_common/TbsBrowserFragment", 2, true, bundle);
                break;
            case TAXIMETERS_H5_TYPE:
                bundle.putSerializable("mUrl", BaseApplication.getAppComponent().getGson().toJson(mUrl));
                bundle.putString("title", "计价器");
                SimpleBackActivity.SimpleBackView("/module_common/browser_fragment", 2, true, bundle);
                break;
            default:
                TLog.d(TAG, "toH5Fragment===未匹配到h5地址 fragType=" + fragType);
                break;
        }
    }

    /**
     * 扫码
     */
    private View.OnClickListener mQrClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startOrCode();
        }
    };

    /**
     * 巡检按钮
     */
    private LinearLayout mLeftLinearLayout;//巡检按钮标题
    private View.OnClickListener mInspectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mLeftLinearLayout != null) {
                // offsetX is the horizontal center of the button, and offsetY is the gap from the
                // button's bottom to the title bar's bottom. Example: x=0, width=60, title
                // height=56, y=4, height=48 gives offsetX=30 and offsetY=4.
                int offsetX = (int) ((mLeftLinearLayout.getX() + mLeftLinearLayout.getWidth() / 2));
                int offsetY = (int) (titleModel.getTitleView().getHeight() - mLeftLinearLayout.getY() - mLeftLinearLayout.getHeight());
                mInspectPop.setOffsetY(offsetY);
                mInspectPop.showPopupWindow(mLeftLinearLayout, offsetX);
            }
        }
    };

    /**
     * 检查是否有对应模块权限
     *
     * @param permissionCode
     * @return
     */
    private boolean havePermission(int permissionCode) {
        if (permissionIds.contains(permissionCode)) {
            return true;
        }
        // A missing permission also shows the generic no-permission toast, so callers only have to
        // check the boolean.
        ToastUtils.showShortToast(R.string.main_no_permission);
        return false;
    }


    @Override
    protected void initView() {
        super.initView();

        //根据用户权限初始化资源
        initImgResByPermission();
        //获取消息列表
        getMessageList();

        // Fetches the profile early so a later background upload has mUserInfoDetail to copy from;
        // the wait dialog stays up until the request finishes.
        getUserInfoDetail();

        data = new Bundle();
        NewUserInfo userInfo = BaseApplication.getIns().getUserInfoV2();
        if (userInfo != null) {
            // Glide loads only non-empty avatar and background URLs; otherwise the layout's
            // default images stay.
            if (userInfo.getAvatar() != null && !userInfo.getAvatar().isEmpty()) {
                Glide.with(getContext()).load(userInfo.getAvatar()).into(mCircleImageView);
            }
            if (userInfo.getAppBackground() != null && !userInfo.getAppBackground().isEmpty()) {
                Glide.with(getContext()).load(userInfo.getAppBackground()).into(mImgBackground);
            }
            mUserName.setText(userInfo.getUsername());
        }

        mTvVerticalMore.setOnItemClickListener(this);

        //注册消息广播
        initBroadReceiver();

        mCameraBottomPopupWindow = new CameraBottomPopupWindow(getContext());
        mCameraBottomPopupWindow.setIOnPopClickListener(this);

        TLog.d("MainFragment permissionIds--->", BaseApplication.getIns().getUserInfoV2().getPermissionIds().toString());

        // Built once here and shown full screen each time the inspection button is tapped.
        mInspectPop = new InspectPop(getContext());
        mInspectPop.setPopupWindowFullScreen(true);
    }

    /**
     * 刷新头像、用户名和消息列表
     */
    @Override
    public void dynamicsRefresh() {
        // Called to refresh the screen; it reloads the avatar only when one is set, then resets
        // the name and fetches the message list again.
        NewUserInfo userInfo = BaseApplication.getIns().getUserInfoV2();
        if (haveAvatar(userInfo)) {
            Glide.with(getContext()).load(userInfo.getAvatar()).into(mCircleImageView);
        }
        mUserName.setText(BaseApplication.getIns().getUserInfoV2().getUsername());
        getMessageList();
    }

    private boolean haveAvatar(NewUserInfo userInfo) {
        // Null-safe check that the user info exists and has a non-empty avatar URL.
        return userInfo != null && userInfo.getAvatar() != null && !userInfo.getAvatar().isEmpty();
    }

    /**
     * 初始化广播注册器
     */
    private void initBroadReceiver() {
        //实例化本地广播
        mLocalReceiver = new BroadcastReceiver() {
            //收到消息通知广播时刷新消息列表
            @Override
            public void onReceive(Context context, Intent intent) {
                TLog.d(TAG, "收到消息广播，刷新列表");
                // Every broadcast with this action reloads the whole first page of unread
                // messages.
                getMessageList();
            }
        };
        IntentFilter filter = new IntentFilter();
        //消息通知action
        filter.addAction("message_notification_action");
        //注册本地广播
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mLocalReceiver, filter);
    }

    /**
     * 根据用户权限将无权限的功能图标置灰
     */
    private void initImgResByPermission() {

        //站点管理
        if (!permissionIds.contains(PermissionGlobelConstant.LNGBOX_STATION_MANAGER_ROOT))
            mImgStation.setImageResource(R.drawable.main_station_manager_gray);

        //统计分析
        if (!permissionIds.contains(PermissionGlobelConstant.MONITOR_ANALYSIS_ROOT))
            mImgStatistical.setImageResource(R.drawable.main_statistic_gray);

        //监控预警
        if (!permissionIds.contains(PermissionGlobelConstant.MONITOR_WARNING_ROOT))
            mImgMntWarning.setImageResource(R.drawable.main_monitor_warning_gray);

        //计价器
        if (!permissionIds.contains(PermissionGlobelConstant.TAXIMETER_ROOT)) {
            // The taximeter tile's icon is the mImgTaximeter view.
            mImgTaximeter.setImageResource(R.drawable.main_taximeter_gray);
        }

        //车辆管理
        if (!permissionIds.contains(PermissionGlobelConstant.VEHICLE_ROOT))
            mImgCar.setImageResource(R.drawable.main_car_manager_gray);

        //配送管理
        if (!permissionIds.contains(PermissionGlobelConstant.DISP_ROOT) && !permissionIds.contains(PermissionGlobelConstant.BUSY_ORDER_ROOT) && !permissionIds.contains(PermissionGlobelConstant.SEND_ORDER_ROOT))
            mImgDistribution.setImageResource(R.drawable.main_distribution_manager_gray);

        //实时监控
        if (!permissionIds.contains(PermissionGlobelConstant.LNGBOX_ROOT))
            mImgLngBox.setImageResource(R.drawable.main_real_time_monitor_gray);
    }

    /**
     * 设置公告消息滚动
     */
    private void setUPMarqueeView(List<View> views, int size) {
        // An empty list still gets one placeholder view so the strip is not blank; onItemClick
        // then returns early because messageList is empty.
        if (size == 0) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).
                    inflate(R.layout.main_rxtvmore_empty, null);
            views.add(linearLayout);
            return;
        }
        // One row is inflated per message, so view i always matches messageList.get(i).
        for (int i = 0; i < size; i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).
                    inflate(R.layout.main_rxtvmore_item, null);
            TextView noticeType = (TextView) linearLayout.findViewById(R.id.notice_type);
            TextView noticeTime = (TextView) linearLayout.findViewById(R.id.notice_time);
            TextView noticeContent = (TextView) linearLayout.findViewById(R.id.notice_content);
            ImageView msgRed = (ImageView) linearLayout.findViewById(R.id.main_message_red);

            Message message = messageList.get(i);
            // The state is a string compared as text with the UNREAD index; the red dot shows only
            // on an exact match.
            if (message.getState().equals(String.valueOf(EMessageStatus.UNREAD.getIndex()))) {
                msgRed.setVisibility(View.VISIBLE);
            } else {
                msgRed.setVisibility(View.GONE);
            }
            // The type string is parsed to an int with -1 as the fallback, and getPageByValue maps
            // it to the enum whose action text labels the row.
            noticeType.setText(EMessage.getPageByValue(StringUtils.toInt(message.getType(), -1)).getAction());
            noticeTime.setText(DateUtils.transForDateYMDSHS(messageList.get(i).getCreateTime()));
            noticeContent.setText(messageList.get(i).getMessage());
            views.add(linearLayout);
        }
    }

    private void startOrCode() {
        // Opens the scan activity through ARouter, using the host activity as the navigation
        // context.
        ARouter.getInstance().build("/lng_main/activity/ScodeScanActivity")
                .navigation(getActivity());
    }

    /********************************************************************
     * 消息接口
     ********************************************************************
     */

    /**
     * 获取消息列表
     */
    private void getMessageList() {
        Map<String, String> map = new HashMap<>();
        // Sends the status filter as a query map; page and size come from the fields.
        map.put("status", mStatus);
        BaseApplication.getAppComponent().getStationManagerService()
                .getMessageList(mPageNum, mPageSize, map)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<Message>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(
                        new CustomDataCallback<HttpResult<ArrayList<Message>>>() {
                            @Override
                            public void onNext(HttpResult<ArrayList<Message>> result) {
                                // Code 1 means success. The list is replaced, not appended, and
                                // the marquee gets a new set of views. Any other code shows the
                                // server's message and leaves the old list on screen.
                                if (result.getCode() == 1) {
                                    messageList.clear();
                                    messageList.addAll(result.getData());
                                    ArrayList<View> views = new ArrayList<>();
                                    setUPMarqueeView(views, messageList.size());
                                    mTvVerticalMore.setViews(views);
                                } else {
                                    ToastUtils.showShortToast(result.getMessage());
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                ToastUtils.showShortToast(errorMessage);
                            }

                            @Override
                            public void onComplete() {
                                TLog.d(TAG, "getMessageList onComplete");
                            }
                        }, this.getClass()));

    }

    /**
     * 更新消息状态
     */
    private void updateMessageStatus(String messageUserId) {
        // Marks one message read on the server. Success is silent and only failures show a toast.
        // messageList is not changed here, so the red dot remains until the next getMessageList.
        BaseApplication.getAppComponent().getStationManagerService()
                .updateMessageStatus(messageUserId)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(
                        new CustomDataCallback<HttpResult<String>>() {
                            @Override
                            public void onNext(HttpResult<String> result) {
                                if (result.getCode() != 1) {
                                    ToastUtils.showShortToast(result.getMessage());
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                ToastUtils.showShortToast(errorMessage);
                            }

                            @Override
                            public void onComplete() {

                            }
                        }, this.getClass()));
    }

    @Override
    public void onItemClick(int position, View v) {

        // Guards the placeholder case where the strip shows the empty view but there is no message
        // to open.
        if (messageList == null || messageList.isEmpty())
            return;

        // position indexes messageList, matching the view order from setUPMarqueeView.
        Message message = messageList.get(position);
        data.clear();

        // The message is passed to the detail page as a Gson JSON string under the key "message".
        data.putSerializable("message", BaseApplication.getAppComponent().getGson().toJson(message));

        // Only unread messages are reported as read; the status request and the navigation run
        // independently, so the detail page opens without waiting for the server.
        if (StringUtils.toInt(message.getState(), -1) == EMessageStatus.UNREAD.getIndex()) {
            updateMessageStatus(message.getMessageUserId());
        }

        SimpleBackActivity.SimpleBackView("/lng_main/fragment/MessageDetailFragment", 0,
                true, data);
    }

    /**
     * 添加图片 底部弹窗
     */

    @Override
    public void onPopClick(int key) {
        // Album opens the picker with compression and multi-select up to the default limit,
        // answering on code 4098; camera answers on 4099. The popup is dismissed for every key,
        // including unknown ones.
        if (key == CameraBottomPopupWindow.ALBUM) {
            Intent intent = new Intent(getActivity(), PickerActivity.class);
            //压缩图片
            intent.putExtra("compress", true);
            //多选模式
            intent.putExtra("multiMode", true);
            //可选照片数量上限
            intent.putExtra("limit", ImagePickerHelper.DEFAULT_LIMIT_SIZE);
            //单选与多选标识符
            intent.putExtra("type", ImagePickerHelper.SELECT_ALBUM);
            startActivityForResult(intent, 4098);
        } else if (key == CameraBottomPopupWindow.PHOTOGRAPHY) {
            ImagePickerHelper.pickFromCamera(this, 4099);
        }
        mCameraBottomPopupWindow.dismiss();
    }

    /**
     * Server file id of the most recent uploaded image; initUpdateData writes it into the request
     * body and updateUserInfo loads it on success.
     */
    private String picturePath = "";

    public void upLoadFile(File file) {
        // The wait dialog shown here is hidden on upload error, on a missing profile, or by
        // updateUserInfo's callbacks.
        showWaitDialog();
        final UploadInfo uploadInfo = new UploadInfo();
        uploadInfo.setMediaType(MediaType.parse("multipart/form-data"));
        uploadInfo.setFile(file);
        uploadInfo.setUpUrl(ApiServiceBean.GetUpFileUrl());

        UploadManager.getInstance().upload(uploadInfo, new CustomObserver<UploadInfo>() {
            @Override
            public void onNext(UploadInfo uploadInfo) {
                // onNext only logs progress; the file id is read once the upload completes.
                TLog.d(String.valueOf(uploadInfo.getProgress()));
            }

            @Override
            public void onComplete() {
                TLog.i("upLoadFile FileId==>" + (uploadInfo.getUpUrl()
                        + uploadInfo.getFileId().get(0)));
                // Only the first returned file id is used as the new background.
                picturePath = uploadInfo.getFileId().get(0);
                if (mUserInfoDetail == null) {
                    hideWaitDialog();
                    ToastUtils.showShortToast(R.string.main_upload_img_failed);
                    return;
                }
                // The order matters: initUpdateData builds mUserInfoBody, and updateUserInfo sends
                // that field.
                initUpdateData();
                updateUserInfo(mUserInfoBody);
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showShortToast(R.string.main_upload_img_failed);
                hideWaitDialog();
                TLog.i("Upload ERROR" + throwable);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, for example when the user backs out of the picker, ends here.
        if (data == null) {
            return;
        }
        if (requestCode == 4098) {//相册
            // Each returned path is uploaded on its own, and each upload triggers its own profile
            // update, so with several images the last update to finish decides the background.
            ArrayList<String> pathList = data.getStringArrayListExtra("result_image");
            for (int i = 0; i < pathList.size(); i++) {
                String pathStr = pathList.get(i);
                Log.d("image", "onActivityResult: " + pathStr);
                File file = new File(pathStr);
                upLoadFile(file);
            }

        } else if (requestCode == 4099) {//拍照
            // Camera results use the same result key and the same per-file upload as the album
            // branch.
            ArrayList<String> pathList = data.getStringArrayListExtra("result_image");
            for (int i = 0; i < pathList.size(); i++) {
                String pathStr = pathList.get(i);
                Log.d("image", "onActivityResult: " + pathStr);
                File file = new File(pathStr);
                upLoadFile(file);
            }
        }
    }

    private void getUserInfoDetail() {
        showWaitDialog();
        BaseApplication.getAppComponent().getSystemService().getUserInfoDetail()
                .map(new ApiDataMapFunction<HttpResult<UserInfoDetail>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(
                        new CustomDataCallback<HttpResult<UserInfoDetail>>() {
                            @Override
                            public void onNext(HttpResult<UserInfoDetail> result) {
                                if (result.getCode() == 1) {
                                    // Stores the profile needed by initUpdateData; a non-1 code
                                    // leaves the field as it was and shows the server message.
                                    mUserInfoDetail = result.getData();
                                } else {
                                    ToastUtils.showShortToast(result.getMessage());
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                hideWaitDialog();
                                ToastUtils.showShortToast(errorMessage);
                            }

                            @Override
                            public void onComplete() {
                                hideWaitDialog();
                            }
                        }, this.getClass()));
    }

    /**
     * Sends the body built by initUpdateData. On success it loads picturePath into the background
     * and saves it into the cached user info, so later reads of getUserInfoV2 see the new
     * background.
     */
    private void updateUserInfo(RequestBody mUserInfoBody) {
        BaseApplication.getAppComponent().getSystemService().updateUserInfo(mUserInfoBody)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(
                        new CustomDataCallback<HttpResult<String>>() {
                            @Override
                            public void onNext(HttpResult<String> result) {
                                if (result.getCode() == 1) {
                                    Glide.with(MainFragment.this.getActivity()).load(picturePath).into(mImgBackground);
                                    NewUserInfo userInfo = BaseApplication.getIns().getUserInfoV2();
                                    userInfo.setAppBackground(picturePath);
                                    BaseApplication.getIns().setUserInfoV2(userInfo);
                                } else {
                                    ToastUtils.showShortToast(result.getMessage());
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                hideWaitDialog();
                                ToastUtils.showShortToast(errorMessage);
                            }

                            @Override
                            public void onComplete() {
                                hideWaitDialog();
                            }
                        }, this.getClass()));
    }

    private void initUpdateData() {
        // Copies the user fields from mUserInfoDetail into a new UserInfoJson. It reuses the
        // server's extends object, or a new one if there is none, with only appBackground
        // replaced, then serializes everything to JSON. It requires mUserInfoDetail to be
        // non-null, which upLoadFile checks first.
        UserInfoJson updateUserInfo = new UserInfoJson();
        UserExtends updateUserExtend = new UserExtends();
        if (mUserInfoDetail.getUpmsUser() != null) {
            updateUserInfo.setAvatar(mUserInfoDetail.getUpmsUser().getAvatar());
            updateUserInfo.setEmail(mUserInfoDetail.getUpmsUser().getEmail());
            updateUserInfo.setPhone(mUserInfoDetail.getUpmsUser().getPhone());
            updateUserInfo.setUserId(mUserInfoDetail.getUpmsUser().getUserId());
            updateUserInfo.setRealname(mUserInfoDetail.getUpmsUser().getRealname());
            updateUserInfo.setSex(mUserInfoDetail.getUpmsUser().getSex());
            updateUserInfo.setUsername(mUserInfoDetail.getUpmsUser().getUsername());
        }

        if (mUserInfoDetail.getUpmsUserExtends() != null)
            updateUserExtend = mUserInfoDetail.getUpmsUserExtends();
        updateUserExtend.setAppBackground(picturePath);
        updateUserInfo.setUpmsUserExtend(updateUserExtend);

        String info = BaseApplication.getAppComponent().getGson().toJson(updateUserInfo);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        // The body is sent as UTF-8 JSON, the media type the update request is built with.
        mUserInfoBody = RequestBody.create(MEDIA_TYPE_JSON, info);
    }


}
