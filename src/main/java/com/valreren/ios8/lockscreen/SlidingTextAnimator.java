/*
 * Animates the slide-to-unlock text by colouring a five-character window, each slot with its own
 * colorFor shade, and moving it one character per run. The position is kept in SlidingText's
 * offset field; each run redraws the text and reposts itself every 100 ms.
 */
package com.valreren.ios8.lockscreen;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

final class SlidingTextAnimator implements Runnable {
	
	final SlidingText text;
	
	SlidingTextAnimator(SlidingText text) {
		this.text = text;
	}
	
	@Override
	public final void run() {
		final String string = text.getResources().getString(R.string.slide_to_unlock);
		final int length = string.length();
		// Once the window has fully left the end, offset restarts at -4, so only the window's last
		// slot shows, on index 0.
		if(text.offset == length) {
			text.offset = -4;
		}
		SpannableString spanString = new SpannableString(string);
		// Each slot k colours index offset+k only when it lies inside the string; e.g. for 15
		// characters and offset 13, slots 0 and 1 colour indices 13 and 14.
		if(text.offset >= 0 && text.offset < 0 + length) {
			int color = SlidingText.colorFor(1);
			spanString.setSpan(
					new ForegroundColorSpan(color),
					0 + text.offset,
					0 + text.offset + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if(text.offset >= -1 && text.offset < length - 1) {
			int color = SlidingText.colorFor(2);
			spanString.setSpan(
					new ForegroundColorSpan(color),
					1 + text.offset,
					1 + text.offset + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if(text.offset >= -2 && text.offset < length - 2) {
			int color = SlidingText.colorFor(3);
			spanString.setSpan(
					new ForegroundColorSpan(color),
					2 + text.offset,
					2 + text.offset + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if(text.offset >= -3 && text.offset < length - 3) {
			int color = SlidingText.colorFor(4);
			spanString.setSpan(
					new ForegroundColorSpan(color),
					3 + text.offset,
					3 + text.offset + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if(text.offset >= -4 && text.offset < length - 4) {
			int color = SlidingText.colorFor(5);
			spanString.setSpan(
					new ForegroundColorSpan(color),
					4 + text.offset,
					4 + text.offset + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		text.textView.setText(spanString);
		text.offset++;
		// Reposts itself every 100 ms, until removed from this handler (hidden or detached view).
		text.handler.postDelayed(this, 100L);
	}
	
}
