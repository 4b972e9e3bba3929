/*
 * Full-area placeholder that switches between loading, error, no-data and not-logged-in looks.
 * init inflates the error layout, grabs the loading animation and makes the whole view, its image
 * and its text forward taps to one listener while clickEnable is true. setErrorType picks a state
 * and updates mErrorState, view visibility, text, image and the animation. setVisibility records
 * HIDE_LAYOUT whenever the view goes GONE, so getErrorState, isLoading and isLoadError reflect
 * what is shown.
 */
package com.c503.module.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c503.module.common.R;
import com.c503.module.common.utils.NetworkUtils;

public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    /**
     * 网络加载错误
     */
    public static final int NETWORK_ERROR = 0x01;
    /**
     * 网络加载
     */
    public static final int NETWORK_LOADING = 0x02;
    /**
     * 无數據
     */
    public static final int NODATA = 0x03;

    public static final int HIDE_LAYOUT = 0x04;

    public static final int NODATA_ENABLE_CLICK = 0x05;

    public static final int NO_LOGIN = 0x06;

    public static final int NO_GONE = 0x07;

    /**
     * 默认点击状态
     */
    private boolean clickEnable = true;
    private RelativeLayout mLayout;
    private LinearLayout ll_error_ext;

    /**
     * Holds the last state set by setErrorType, or HIDE_LAYOUT once the view goes GONE. NO_LOGIN
     * and NO_GONE leave it unchanged.
     */
    private int mErrorState;

    /**
     * Custom empty-state text; an empty value means the default no-data string is shown.
     */
    String noDataContent = "";

    private ImageView img;
    private TextView tv;

    private ImageView animProgress;
    private AnimationDrawable rocketAnimation;
    /**
     * Becomes true only through NO_GONE and is reset only by NETWORK_LOADING, so the pre-draw hook
     * does not restart the animation in between.
     */
    private boolean keepAnimStopped = false;
    private View.OnClickListener listener;

    /**
     * 0 means the built-in no-data image is used; any other value is a drawable id used for NODATA
     * and NODATA_ENABLE_CLICK.
     */
    private  int  nodataImageResID=0;
    private final Context  context;

    public EmptyLayout(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onSkinChanged();

    }

    /**
     * @Description:无数据时展示的图片
     */
    public void   setNodataImageResID(int   valueImage){
        this.nodataImageResID=valueImage;
    }

    /**
     * Each call adds another view without removing earlier ones; clearExtView empties and hides
     * the container.
     */
    public void setExtView(View view) {
        ll_error_ext.addView(view);
        ll_error_ext.setVisibility(VISIBLE);
    }

    public void clearExtView() {
        ll_error_ext.removeAllViews();
        ll_error_ext.setVisibility(GONE);
    }

    @SuppressWarnings("deprecation")
    private void init() {
        View view = View.inflate(context, R.layout.view_error_layout, null);
        img = (ImageView) view.findViewById(R.id.img_error_layout);
        tv = (TextView) view.findViewById(R.id.tv_error_layout);
        mLayout = (RelativeLayout) view.findViewById(R.id.pageerrLayout);
        animProgress = (ImageView) view.findViewById(R.id.animProgress);
        animProgress.setBackgroundResource(R.drawable.loading);
        ll_error_ext = (LinearLayout) view.findViewById(R.id.ll_error_ext);
        // The cast requires R.drawable.loading to inflate to an AnimationDrawable; otherwise init
        // throws ClassCastException.
        rocketAnimation = (AnimationDrawable) animProgress.getBackground();
        setBackgroundColor(0xffffffff);
        setOnClickListener(this);
        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickEnable && listener != null) {
                    listener.onClick(view);
                }
            }
        });
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickEnable && listener != null) {
                    listener.onClick(view);
                }
            }
        });
        addView(view);
        changeErrorLayoutBgMode(context);
        // Returning true never cancels drawing. The listener is not removed, so start() runs on
        // later pre-draw passes too, unless NO_GONE has stopped the animation.
        ViewTreeObserver.OnPreDrawListener opdl = new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // 开始加载动画
                if (!keepAnimStopped) {
                    rocketAnimation.start();
                }
                return true;
            }
        };
        animProgress.getViewTreeObserver().addOnPreDrawListener(opdl);
    }

    public void dismiss() {
        mErrorState = HIDE_LAYOUT;
        setVisibility(GONE);
    }

    public int getErrorState() {
        return mErrorState;
    }

    public boolean isLoadError() {
        return mErrorState == NETWORK_ERROR;
    }

    public boolean isLoading() {
        return mErrorState == NETWORK_LOADING;
    }

    /**
     * Taps on the layout's own background follow the same clickEnable rule as taps on the image
     * and the text.
     */
    public void onClick(View v) {
        if (clickEnable && listener != null)
            listener.onClick(v);
    }

    public void onSkinChanged() {

    }

    public void setDayNight(boolean isDayTheme) {
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setErrorMessage(String msg) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(msg);
    }

    public void setErrorImag(int imgResourse) {
        try {
            img.setImageResource(imgResourse);
        } catch (Exception e) {
        }
    }

    /**
     * 按状态切换显示内容
     */
    public void setErrorType(int i) {
        // Runs first for every state, so HIDE_LAYOUT below briefly makes the view visible before
        // hiding it again.
        setVisibility(View.VISIBLE);
        switch (i) {
            case NETWORK_ERROR:
                mErrorState = NETWORK_ERROR;
                // If NetworkUtils.isAvailableByPing() reports a connection, the failure is shown
                // as a tap-to-retry load error; otherwise it is shown as a network error with the
                // no-Wi-Fi image.
                if (NetworkUtils.isAvailableByPing()) {
                    tv.setText(R.string.error_view_load_error_click_to_refresh);
                    img.setBackgroundResource(R.drawable.errer_layout_error);
                } else {
                    tv.setText(R.string.tip_network_error);
                    img.setBackgroundResource(R.drawable.no_wifi);
                }
                tv.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                animProgress.setVisibility(View.GONE);
                clickEnable = true;
                break;
            case NETWORK_LOADING:
                mErrorState = NETWORK_LOADING;
                animProgress.setVisibility(View.VISIBLE);
                keepAnimStopped = false;
                rocketAnimation.start();
                img.setVisibility(View.GONE);
                tv.setVisibility(View.GONE);
                // Taps are ignored while loading. The other states turn taps back on, except
                // HIDE_LAYOUT and NO_GONE, which keep the previous setting.
                clickEnable = false;
                ll_error_ext.setVisibility(GONE);
                break;
            case NODATA:
                mErrorState = NODATA;
                if(nodataImageResID==0){
                    img.setBackgroundResource(R.drawable.errer_layout_nodata);
                }else{
                    img.setBackgroundResource(nodataImageResID);
                }
                ll_error_ext.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                // setTvNoDataContent below replaces this text and swaps an empty noDataContent for
                // the default no-data string.
                tv.setText(noDataContent);
                img.setVisibility(View.VISIBLE);
                rocketAnimation.stop();
                animProgress.setVisibility(View.GONE);
                setTvNoDataContent(noDataContent);
                clickEnable = true;
                break;
            // Does not assign mErrorState, so after NETWORK_LOADING, isLoading() still returns
            // true while the login message is shown.
            case NO_LOGIN:
                img.setBackgroundResource(R.drawable.errer_layout_nodata);
                img.setVisibility(View.VISIBLE);
                rocketAnimation.stop();
                animProgress.setVisibility(View.GONE);
                tv.setText(R.string.unlogin);
                tv.setVisibility(View.VISIBLE);
                clickEnable = true;
                break;
            case HIDE_LAYOUT:
                this.setVisibility(GONE);
                rocketAnimation.stop();
                break;
            // Same as NODATA, except the extension container is not made visible.
            case NODATA_ENABLE_CLICK:
                mErrorState = NODATA_ENABLE_CLICK;
                if(nodataImageResID==0){
                    img.setBackgroundResource(R.drawable.errer_layout_nodata);
                }else{
                    img.setBackgroundResource(nodataImageResID);
                }
                img.setVisibility(View.VISIBLE);
                rocketAnimation.stop();
                animProgress.setVisibility(View.GONE);
                setTvNoDataContent(noDataContent);
                clickEnable = true;
                break;
            // Shows the progress image frozen rather than hiding it; mErrorState and clickEnable
            // stay as they were.
            case NO_GONE:
                animProgress.setVisibility(View.VISIBLE);
                keepAnimStopped = true;
                rocketAnimation.stop();
                img.setVisibility(View.GONE);
                tv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the text for later NODATA states and shows it at once. For example, "" displays
     * error_view_no_data, while "Empty" displays Empty.
     */
    public void setTvNoDataContent(String nodata) {
        noDataContent = nodata;
        tv.setVisibility(View.VISIBLE);
        if (!nodata.equals("")) {
            tv.setText(nodata);
        } else {
            tv.setText(R.string.error_view_no_data);
        }
    }

    /**
     * Any path to GONE, including HIDE_LAYOUT and dismiss, records HIDE_LAYOUT; VISIBLE or
     * INVISIBLE leave mErrorState untouched.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == GONE) {
            mErrorState = HIDE_LAYOUT;
        }
        super.setVisibility(visibility);
    }

    public void changeErrorLayoutBgMode(Context context) {
    }
}
