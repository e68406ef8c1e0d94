package lib.page.core.ui.slidetounlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import lib.page.core.SlideListener;

@RunWith(RobolectricTestRunner.class)
public class SlideLayoutTest {
	private final List<String> events = new ArrayList<>();
	private SlideLayout slider;
	private View thumb;

	@Before
	public void setUp() {
		slider = new SlideLayout(RuntimeEnvironment.getApplication());
		thumb = new FrameLayout(RuntimeEnvironment.getApplication());
		// The thumb is 100 px wide in a 500 px track, so it can travel 400 px.
		slider.addView(thumb, new FrameLayout.LayoutParams(100, 100));
		slider.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		slider.layout(0, 0, 500, 100);
		slider.setListener(new SlideListener() {
			@Override
			public void onSwipeProgress(SlideLayout s, float progress) {
				events.add("progress " + progress);
			}

			@Override
			public void onSwipeComplete(SlideLayout s) {
				events.add("complete");
			}

			@Override
			public void onSwipeReset(SlideLayout s, boolean completed) {
				events.add("reset " + completed);
			}
		});
	}

	private boolean touch(int action, float x) {
		return slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50, 0));
	}

	@Test
	public void draggingTheThumbReportsProgressCompletionAndRelease() {
		touch(MotionEvent.ACTION_DOWN, 50);
		touch(MotionEvent.ACTION_MOVE, 250);
		// The drag from 50 to 250 moves the thumb by the 200 px delta, and 200 of 400 px is
		// progress 0.5.
		assertEquals(200f, thumb.getTranslationX(), 0f);
		// A drag past the track's end is clamped at progress 1.0 and completes once.
		touch(MotionEvent.ACTION_MOVE, 900);
		// At 480 the thumb is still 430 px from the start, more than the 400 px travel, so
		// progress stays 1.0.
		touch(MotionEvent.ACTION_MOVE, 480);
		touch(MotionEvent.ACTION_UP, 480);
		assertEquals(List.of("progress 0.5", "progress 1.0", "complete", "progress 1.0", "reset true"), events);

		slider.reset();
		// reset animates the thumb back, and idling the looper for a second lets the animation
		// finish.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(0f, thumb.getTranslationX(), 0f);
		touch(MotionEvent.ACTION_DOWN, 50);
		touch(MotionEvent.ACTION_UP, 50);
		// Releasing without a drag resets with completed false.
		assertEquals("reset false", events.get(events.size() - 1));
	}

	@Test
	public void aTouchBesideTheThumbMovesNothing() {
		// x = 300 is outside the thumb's 0–100 span, so the down is not consumed and the later
		// moves do nothing.
		assertFalse(touch(MotionEvent.ACTION_DOWN, 300));
		touch(MotionEvent.ACTION_MOVE, 400);
		touch(MotionEvent.ACTION_UP, 400);
		assertEquals(0f, thumb.getTranslationX(), 0f);
		assertTrue(events.isEmpty());
	}
}
