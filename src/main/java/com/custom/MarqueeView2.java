/*
 * A ViewFlipper that scrolls a list of headline items line by line for HomeOneEntitly data. Each
 * new line rises from below while fading in, and the old line leaves upward while fading out. init
 * reads timing, size and colour attributes and builds both animations at construction. start later
 * turns the stored list into one TextView per item, and taps report the item's news id through
 * OnItemClickLitener.
 */
package com.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.entity.HomeOneEntitly;

import java.util.ArrayList;
import java.util.List;

import org.unionapp.bmsc.R;

/**
 * 实现滑动自动循环文本 View
 * 
 */
public class MarqueeView2 extends ViewFlipper{
	private boolean isSetAnimDuration = false;
	/**
	 * Delay between flips in milliseconds, replaced by the mvInterval attribute when present.
	 */
	private int interval = 3000;
	private int animDuration = 500;
	/**
	 * Treated as sp by setTextSize(float). A size from XML arrives in pixels and is converted in
	 * init.
	 */
	private int textSize = 14;
	private int textColor = Color.BLACK;
	private Context mContext;
	private List<HomeOneEntitly.ListBean.TopBean> notices;
	private OnItemClickLitener mOnItemClickLitener;
	
	//<------这里进行自定义回调监听--------->
			public interface OnItemClickLitener{
				void OnItemClick(String mId);
			}
		    
			// 点击事件
			public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
				this.mOnItemClickLitener = mOnItemClickLitener;
			}

	public MarqueeView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr) {
		this.mContext = context;
		// The field starts null, so this always runs and start() reports false until setNotices
		// supplies items.
		if (notices == null) {
			notices = new ArrayList<>();
		}
		// 加载属性配置
		final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
		interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
		// Tracks whether mvAnimDuration was given, so both animations keep 500 ms unless it was.
		isSetAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
		animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
		if(typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)){
			// For example, a 48px dimension on a screen with scaledDensity 3 is stored as 16 sp.
			textSize = (int) typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
			textSize = px2sp(mContext,textSize);
		}
		textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
		// Releases the TypedArray, which must be recycled after use.
		typedArray.recycle();
		// 设置广告轮播间隔时间
		setFlipInterval(interval);
		// 设置轮播动画
		AnimationSet animIn = new AnimationSet(true);
		// The y offset runs from 1.0 to 0.0 of the parent height, bringing the line in from below.
		// The outgoing line runs from 0.0 to -1.0.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		animIn.setDuration(500);
		animIn.addAnimation(translateAnimation);
		animIn.addAnimation(alphaAnimation);
		if (isSetAnimDuration) {
			/*
			* 如果设置动画时间则以设置的动画时间为主
			*/
			animIn.setDuration(animDuration);
		}
		setInAnimation(animIn);
		AnimationSet animOut = new AnimationSet(true);
		TranslateAnimation translateAnimationout = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1.0f);
		AlphaAnimation alphaAnimationout = new AlphaAnimation(1.0f, 0.0f);
		animOut.setDuration(500);
		animOut.addAnimation(translateAnimationout);
		animOut.addAnimation(alphaAnimationout);
		if (isSetAnimDuration) {
			animOut.setDuration(animDuration);
		}
		setOutAnimation(animOut);
	}

	/**
	 * 开始轮播(设置轮播内容)
	 * 
	 * @param list
	 */
	public void startWithList(List<HomeOneEntitly.ListBean.TopBean> list) {
		setNotices(list);
		start();
	}

	/**
	 * 开始轮播(使用上次设置的内容)
	 * @return true 轮播数据不为空并开始轮播,反之false
	 *         
	 */
	public boolean start() {
		boolean isNotEmpty;
		// Returns false on a null or empty list without clearing the lines already shown.
		if (notices == null || notices.size() == 0) {
			isNotEmpty = false;
		} else {
			int size = notices.size();
			// Children are rebuilt from scratch, so calling start again does not duplicate lines.
			removeAllViews();
			for (int i = 0; i < size; i++) {
				addView(createTextView(notices.get(i).getTitle(),notices.get(i).getNews_id()));
			}
			// Flipping starts only for two or more items, so a single item stays in place.
			if (size > 1) {
				// 如果数据为两条及以上再进行轮播广播
				startFlipping();
			}
			isNotEmpty = true;
		}
		return isNotEmpty;
	}

	private TextView createTextView(String text,String mId) {
		TextView tv = new TextView(mContext);
		tv.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		tv.setText(text);
		tv.setTextColor(textColor);
		tv.setTextSize(textSize);
	    tv.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View view) {
              // Checked on each tap, so a listener set after start still receives clicks.
              if (mOnItemClickLitener != null) {
                  mOnItemClickLitener.OnItemClick(mId);
              }
          }
      });
		return tv;
	}

	public void setNotices(List<HomeOneEntitly.ListBean.TopBean> notices) {
		this.notices = notices;
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
	 */
	public static int px2sp(Context context, float pxValue) {
		// Divides by scaledDensity, which includes the user's font scale, and adds 0.5 so the int
		// cast rounds to the nearest whole sp.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}
}
