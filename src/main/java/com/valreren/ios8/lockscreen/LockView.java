/*
 * Lock screen layout holding a two-page ViewPager, with a home page at index 0 and the lock page
 * at index 1, over a background chosen from preferences. A swipe from the lock page more than
 * halfway toward the home page closes LockViewMainActivity through closeOnce. The activity feeds
 * touches into handleTouch. A press on the lock page's clock icon starts a vertical drag that
 * scrolls this whole view up. A release past half the screen height opens the still-image camera
 * and closes the activity, and any other release bounces the view back. The icon bounds are
 * captured on the first window focus change, so no drag can begin before then.
 */
package com.valreren.ios8.lockscreen;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LockView extends LinearLayout implements ViewPager.OnPageChangeListener {

	private ViewPager pager;
	/**
	 * add(homePageIndex) runs first on the empty list, so homePageIndex must stay 0 and
	 * lockPageIndex 1.
	 */
	public static int lockPageIndex = 1;
	public static int homePageIndex = 0;
	public View lockPage;

	List<View> pages = new ArrayList<View>();
	private Context context;

	private View background;

	private float touchStartY;
	private float lastTouchY;
	private ImageView clockIcon;
	private boolean isDragging;
	private Rect clockIconRect;
	private int screenHeight;

	/**
	 * Bundled backgrounds, indexed by the stored photo choice minus one.
	 */
	private static final int[] backgroundResIds = {R.drawable.city,R.drawable.china,R.drawable.yemen};

	public LockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void slideBack(float y) {
		// Animates the view's drawing from a vertical offset of y back to its laid-out place; it
		// starts after 300 ms, lasts one second and bounces. A negative y starts the view higher
		// up.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, y, 0.0F);
		animation.setDuration(1000L);
		animation.setStartOffset(300L);
		animation.setFillEnabled(true);
		animation.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.anim.bounce_interpolator));
		startAnimation(animation);
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
		// At index 0, an offset between 0 and 0.5 means more than half of the home page is
		// showing. Closing therefore fires as soon as a swipe from the lock page passes the
		// midpoint, and closeOnce absorbs the repeated calls.
		if (index==homePageIndex
				&& positionOffset>0
				&& positionOffset<0.5f) {
			((LockViewMainActivity)context).closeOnce();
		}
	}

	@Override
	public final void onPageSelected(int index) {
	}

	public final boolean handleTouch(MotionEvent motionEvent) {
		boolean retVal;
		// On the home page no drag is handled, and returning false lets the activity dispatch the
		// event normally.
		if (pager.getCurrentItem()==LockView.homePageIndex) {
			retVal = false;
		} else {
			int action = motionEvent.getAction();
			float touchX = motionEvent.getX();
			lastTouchY = motionEvent.getY();
			int scrollY;

			switch (action) {
			default:
				break;

			case MotionEvent.ACTION_DOWN:
				touchStartY = lastTouchY;
				// a drag only starts when the touch lands on the icon
				if (clockIconRect!=null) {
					if (clockIconRect.left<touchX && clockIconRect.right>touchX) {
						if (clockIconRect.top<lastTouchY && clockIconRect.bottom>lastTouchY) {
							isDragging = true;
						}
					}
				}
				break;

			case MotionEvent.ACTION_MOVE:
				if (isDragging) {
					scrollY = getScrollY();
					// The finger has moved up by touchStartY minus lastTouchY; scrollDelta is what
					// must be added to the current scroll to match that. For example, a start at
					// 800 and a finger now at 600 with scrollY 150 give a distance of 200 and a
					// delta of 50.
					int scrollYDistance = (int)(touchStartY- lastTouchY);
					int scrollDelta = scrollYDistance-scrollY;
					// At rest (scrollY 0), a downward pull is ignored; otherwise the step is
					// clamped at -scrollY so the scroll never goes below 0. For example, scrollY
					// 30 with delta -80 scrolls by -30.
					if (scrollY!=0 || scrollDelta>=0) {
						scrollBy(0, Math.max(scrollDelta, -scrollY));
					}
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (isDragging) {
					// dragged past half the screen: open the camera, else bounce back
					if (getScrollY()>screenHeight/2) {
						// The camera starts in a new task from the activity context; closeOnce
						// then finishes the lock screen unless AppUtils intercepts the close.
						Intent cameraIntent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
						cameraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(cameraIntent);
						((LockViewMainActivity)context).closeOnce();
					} else {
						if (getScrollY()>0) {
							// The scroll is reset at once and the animation starts from the old
							// offset, so the jump back is drawn as a bounce. For example, scrollY
							// 300 animates from -300 to 0.
							slideBack(-getScrollY());
							scrollTo(0, 0);
						} else {
							// A release with no upward scroll still plays a bounce starting 100
							// pixels above.
							slideBack(-100.0f);
						}
					}
				}
				// Reset on every up or cancel, so retVal is false for that event even when a drag
				// has just ended.
				isDragging = false;
				lastTouchY = 0.0F;
				break;
			}
			// While a drag is in progress this is true, and the activity then skips normal
			// dispatch, so the pager does not also receive the gesture.
			retVal = isDragging;
		}
		return retVal;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		this.context = getContext();

		pager = (ViewPager)findViewById(R.id.pager);
		lockPage = View.inflate(context,R.layout.lock, null);
		View homePage = View.inflate(context,R.layout.home, null);
		clockIcon = (ImageView) lockPage.findViewById(R.id.clock_icon);

		this.pages.add(homePageIndex, homePage);
		this.pages.add(lockPageIndex, lockPage);
		pager.setAdapter(new LockPagerAdapter(this));
		pager.setCurrentItem(lockPageIndex);
		pager.setOnPageChangeListener(this);

		background = findViewById(R.id.lock_background);
		SharedPreferences sharedPreferences = getContext().getSharedPreferences(getContext().getPackageName()+ "_PRE_SETTINGS", Context.MODE_PRIVATE);
		int selectedId = sharedPreferences.getInt("key_select_photo", 1);
		int defValue =1;
		selectedId = selectedId-defValue;

		// For example, a stored 2 selects backgroundResIds[1], and a stored 0 becomes -1 and loads
		// the current system wallpaper.
		if (selectedId<0 ) {
			WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
			Drawable drawable = wallpaperManager.getDrawable();
			background.setBackgroundDrawable(drawable);
		} else {
			background.setBackgroundResource(backgroundResIds[selectedId]);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Measured once, on the first focus change, because the icon has no on-screen bounds
		// before layout; until then handleTouch cannot start a drag.
		if (this.clockIconRect==null) {
			this.clockIconRect = new Rect();
			clockIcon.getGlobalVisibleRect(clockIconRect);
			if (screenHeight==0) {
				screenHeight = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
			}
		}
	}

}
