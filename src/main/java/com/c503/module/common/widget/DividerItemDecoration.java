/*
 * RecyclerView item decoration for linear lists that reserves space after each item and draws a
 * divider drawable there: below items in vertical lists and to the right in horizontal ones. The
 * divider starts as the theme's listDivider and can be swapped by resource id. The constructor
 * validates the orientation. Vertical lines can be inset from either side with dp values that
 * ScreenUtil.Dp2Px turns into pixels.
 */
package com.c503.module.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.c503.module.common.utils.ScreenUtil;

/**
 * 可以定制显示模式(Orientation) recyclerView->LinearLayoutManager
 * 水平->水平对应 垂直->垂直,使用屏幕参考dp字段
 * 
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
	private static final int[] ATTRS = new int[] { android.R.attr.listDivider };
	public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
	public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
	private  int mPaddingStartPx=0;
	private  int mPaddingEndPx=0;

	private Drawable mDivider;
	private int mOrientation;
	private Context  mContext;

	/**
	 * setOrientation throws for any value other than the two constants before mContext is
	 * assigned, so a rejected orientation aborts construction.
	 */
	public DividerItemDecoration(Context context, int orientation) {
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		mDivider = a.getDrawable(0);
		a.recycle();
		setOrientation(orientation);
		mContext=context;
	}

	public void setDivider(int drawableId) {
		mDivider = mContext.getResources().getDrawable(drawableId);
	}

	/**
	 * 设置方向
	 * @param orientation
     */
	public void setOrientation(int orientation) {
		if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
			throw new IllegalArgumentException("invalid orientation");
		}
		mOrientation = orientation;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent) {
		if (mOrientation == VERTICAL_LIST) {
			drawVertical(c, parent);
		} else {
			drawHorizontal(c, parent);
		}
	}

	/**
	 * 垂直
	 * @param c
     * @param parent
     */
	public void drawVertical(Canvas c, RecyclerView parent) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();
		// A zero inset means none was set, so the parent's own padding is used instead. For
		// example, a width of 1080 with mPaddingEndPx 48 gives right = 1032.
		if(mPaddingStartPx!=0){
			left=mPaddingStartPx;
		}
		if(mPaddingEndPx!=0){
			right=parent.getWidth() - mPaddingEndPx;
		}
		final int childCount = parent.getChildCount();
		// Stops one short of the last visible child, so no line is drawn under it, even though
		// getItemOffsets still reserves its space.
		for (int i = 0; i < childCount-1; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + mDivider.getIntrinsicHeight();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}

	/**
	 * 水平
	 * @param c
     * @param parent
     */
	public void drawHorizontal(Canvas c, RecyclerView parent) {
		int top = parent.getPaddingTop();
		int bottom = parent.getHeight() - parent.getPaddingBottom();
		final int childCount = parent.getChildCount();
		// Unlike the vertical case, this draws after every visible child, including the last, and
		// ignores the dp insets.
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int left = child.getRight() + params.rightMargin;
			final int right = left + mDivider.getIntrinsicWidth();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}

	/**
	 * Each item gets the divider's intrinsic size as a bottom offset in vertical mode or a right
	 * offset in horizontal mode, which is where onDraw paints it.
	 */
	@Override
	public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
		if (mOrientation == VERTICAL_LIST) {
			outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
		}
	}

	public  int   getmPaddingStartPx(){
		return  mPaddingStartPx;
	}

	public void   setmPaddingDp(int startDp,int  endDp){
		mPaddingStartPx= ScreenUtil.Dp2Px(mContext,startDp);
		mPaddingEndPx= ScreenUtil.Dp2Px(mContext,endDp);
	}

	public int getmPaddingEndPx() {
		return mPaddingEndPx;
	}


}
