package com.valreren.ios8.lockscreen;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

final class LockPagerAdapter extends PagerAdapter {

	final LockView lockView;
	
	LockPagerAdapter(LockView lockView) {
		this.lockView = lockView;
	}

	// Page count
	@Override
	public final int getCount() {
		return lockView.pages.size();
	}
	
	// Adds the page at the given position to the pager
	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager)container).addView(lockView.pages.get(position), 0);
		// The page view itself is returned as the key for this position, which is what the
		// identity check below relies on.
		return lockView.pages.get(position);
	}
	
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// A view matches a key only if it is that same page instance.
		return view == object;
	}

	// Removes the page at the given position from the pager
	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView(lockView.pages.get(position));
	}
	
}
