/*
 * Layout around one text view that a SlidingTextAnimator animates through posts on this view's own
 * Handler. The animator is posted once after inflation and again whenever the view becomes
 * visible. It is removed on every visibility change and on detach, so these paths leave at most
 * one copy queued from here. colorFor maps an animation step to white with an alpha that varies by
 * step.
 */
package com.valreren.ios8.lockscreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingText extends LinearLayout {

	TextView textView;
	Handler handler = new Handler();
	private Context context;
	private SlidingTextAnimator slideRunnable = new SlidingTextAnimator(this);

	int offset = -4;
	boolean running = false;
	/**
	 * Shared by all instances and loaded from assets on the first inflate only.
	 */
	private static Typeface typeface;

	// white, with an alpha that depends on the animation step
	static int colorFor(int step) {
		// Steps 1 and 5 give alpha 88, steps 2 and 4 give 168, and every other step gives a fully
		// opaque 255, so stepping from 1 to 5 brightens and then dims again.
		return Color.argb(step == 1 || step == 5 ? 88 : step == 2 || step == 4 ? 168 : 255, 255, 255, 255);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		textView = (TextView)findViewById(R.id.slideTextView);
		if (typeface==null) {
			typeface = Typeface.createFromAsset(context.getAssets(), 
					"HelveticaNeueLTStd-Lt-large-less-greater.otf");
		}
		textView.setTypeface(typeface);
		handler.post(slideRunnable);
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Removing first means a visible-to-visible change does not queue a second copy of the
		// animator.
		handler.removeCallbacks(slideRunnable);
		if (visibility==View.VISIBLE) {
			handler.post(slideRunnable);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacks(slideRunnable);
	}

	public SlidingText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

}
