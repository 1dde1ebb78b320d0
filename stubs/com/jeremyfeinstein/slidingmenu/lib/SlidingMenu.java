/*
 * Working replacement for the SlidingMenu library, which no registry serves: attached to an
 * activity, it holds the window's content and, above it on the left, the menu layout with a shadow
 * at its edge. toggle() shows or hides the menu; showContent() or a tap beside the menu hides it.
 * The menu does not slide, so the touch mode and fade settings are accepted and have no effect.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {
	private final LinearLayout behind;
	private int shadowWidth;
	private int shadowDrawable;
	private int behindOffset;

	public SlidingMenu(Context context) {
		super(context);
		behind = new LinearLayout(context);
		behind.setVisibility(GONE);
		behind.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showContent();
			}
		});
	}

	public void setTouchModeAbove(int mode) {
	}

	public void setFadeDegree(float degree) {
	}

	public void setFadeEnabled(boolean enabled) {
	}

	public void setShadowWidthRes(int res) {
		shadowWidth = getResources().getDimensionPixelSize(res);
	}

	public void setShadowDrawable(int res) {
		shadowDrawable = res;
	}

	public void setBehindOffsetRes(int res) {
		behindOffset = getResources().getDimensionPixelSize(res);
	}

	/** Moves the window's content into this view, which takes its place in the window. */
	public void attachToActivity(Activity activity, int slideStyle) {
		// This stub ignores slideStyle and always moves the decor's first child. SlidingMenu
		// chooses by it between that and the content view.
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int res) {
		int width = getResources().getDisplayMetrics().widthPixels - behindOffset;
		behind.addView(LayoutInflater.from(getContext()).inflate(res, behind, false),
				new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT));
		View shadow = new View(getContext());
		shadow.setBackgroundResource(shadowDrawable);
		behind.addView(shadow, new LinearLayout.LayoutParams(shadowWidth, LayoutParams.MATCH_PARENT));
	}

	public void toggle() {
		behind.setVisibility(behind.getVisibility() == VISIBLE ? GONE : VISIBLE);
	}

	public void showContent() {
		behind.setVisibility(GONE);
	}
}
