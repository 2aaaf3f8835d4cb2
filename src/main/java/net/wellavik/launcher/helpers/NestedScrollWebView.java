/*
 * A WebView that takes part in nested vertical scrolling as a child: drags and flings are first
 * offered to a nested scrolling parent through childHelper, and the view claims a gesture once
 * movement passes the touch slop. onInterceptTouchEvent and onTouchEvent share the drag state
 * (isBeingDragged, activePointerId, lastMotionY, nestedYOffset, velocityTracker). A down event
 * starts a vertical nested scroll, and up or cancel ends it through endDrag or stopNestedScroll.
 * On release, a fast enough velocity goes through dispatchFling, which offers it to the parent
 * before flinging the scroller, while a slower release springs back into range. Every event
 * reaching onTouchEvent is still passed on to WebView's own handling.
 */
package net.wellavik.launcher.helpers;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.VelocityTrackerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ScrollerCompat;

import timber.log.Timber;

public class NestedScrollWebView extends WebView implements NestedScrollingChild, NestedScrollingParent {
  /**
   * -1 means no pointer is tracked; it is set on a down event and reset to -1 on up or cancel.
   */
  public         int                activePointerId         = -1;
  /**
   * Created in the constructor; every nested-scrolling child call of this view is forwarded to it.
   */
  public         NestedScrollingChildHelper childHelper;
  /**
   * Y of the active pointer at the last handled event, the reference point that each move's deltaY
   * is measured from.
   */
  public         int                lastMotionY;
  public         int                maximumFlingVelocity;
  public         int                minimumFlingVelocity;
  /**
   * Running total of the vertical offsets the parent reports during the current gesture, reset on
   * a down event and added to the event copy given to the velocity tracker.
   */
  public         int                nestedYOffset;
  public         ScrollerCompat     scroller;
  public         int                touchSlop;
  /**
   * Scratch arrays reused on every move event, and only index 1 (the y value) is read.
   */
  public final   int[]              scrollConsumed          = new int[2];
  public final   int[]              scrollOffset            = new int[2];
  /**
   * True once the current gesture is treated as a vertical drag of this view.
   */
  public         boolean            isBeingDragged          = false;
  /**
   * Null while no gesture is tracked; obtained lazily and recycled, then set back to null, by
   * recycleVelocityTracker.
   */
  public         VelocityTracker    velocityTracker;

  /**
   * Uses the platform webViewStyle as the default style attribute.
   */
  public NestedScrollWebView(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.webViewStyle); }

  public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOverScrollMode(View.OVER_SCROLL_NEVER);
    // Must run before any touch event arrives, since the scroller and the slop and fling
    // thresholds it sets are read there.
    initScroller();
    childHelper = new NestedScrollingChildHelper(this);
    // Forwards to childHelper, so childHelper has to be assigned on the line before.
    setNestedScrollingEnabled(true);
  }

  /**
   * Shared end of a gesture for up and cancel: clears the drag flag, frees the tracker and ends
   * the nested scroll.
   */
  public final void endDrag() {
    isBeingDragged = false;
    recycleVelocityTracker();
    stopNestedScroll();
  }

  /**
   * Requires the view's context to be an Activity, or the cast throws; the script runs on the UI
   * thread and its result is dropped.
   */
  public void runJavascript(final String command) {
    ((Activity) getContext()).runOnUiThread(() -> NestedScrollWebView.this.evaluateJavascript(command, null));
  }

  /**
   * The fling is bounded to 0 through the child's height minus the padded view height, with
   * overscroll of half the view height; e.g. a 1000 px view with a 3000 px child gives a max of
   * 2000 and an overscroll of 500.
   */
  public void flingScroll(int velocityY) {
    if (getChildCount() > 0) {
      int height               = getHeight() - getPaddingBottom() - getPaddingTop();
      int bottome              = getChildAt(0).getHeight();
      int scaleHeightDifenence = Math.max(0, bottome - height);
      scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, 0, scaleHeightDifenence, 0, height / 2);
      ViewCompat.postInvalidateOnAnimation(this);
    }
  }

  /**
   * The parent gets the pre-fling first, and only if it declines is the fling reported and run
   * here; e.g. scrollY 0 and velocityY -500 (upward at the top) gives canFling false, so the
   * parent is told nothing was consumed and no local fling starts.
   */
  public final void dispatchFling(int velocityY) {
    int  scrollY      = getScrollY();
    boolean canFling  = (scrollY > 0 || velocityY > 0) && (scrollY < getScrollRange() || velocityY < 0);
    boolean consumed  = dispatchNestedPreFling(0, velocityY);
    if (!consumed) {
      dispatchNestedFling(0, velocityY, canFling);
      if (canFling) flingScroll(velocityY);
    }
  }

  @Override
  public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) { return childHelper.dispatchNestedFling(velocityX, velocityY, consumed); }

  @Override
  public boolean dispatchNestedPreFling(float velocityX, float velocityY) { return childHelper.dispatchNestedPreFling(velocityX, velocityY); }

  @Override
  public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
    return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
  }

  @Override
  public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
    return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
  }

  /**
   * Unlike obtainVelocityTracker, this also clears an existing tracker, so a new gesture starts
   * with no old samples.
   */
  public final void initVelocityTracker() {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    } else {
      velocityTracker.clear();
    }
  }

  public final void initScroller() {
    scroller = ScrollerCompat.create(getContext(), null);
    ViewConfiguration conf = ViewConfiguration.get(getContext());
    touchSlop = conf.getScaledTouchSlop();
    minimumFlingVelocity = conf.getScaledMinimumFlingVelocity();
    maximumFlingVelocity = conf.getScaledMaximumFlingVelocity();
  }

  public final void obtainVelocityTracker() {
    if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
  }

  /**
   * Always 0, so the (getNestedScrollAxes() & 2) == 0 test in onInterceptTouchEvent always passes.
   */
  @Override
  public int getNestedScrollAxes() { return 0; }

  /**
   * Upper bound used for springBack and for the canFling check.
   */
  public int getScrollRange() { return computeVerticalScrollRange(); }

  @Override
  public boolean hasNestedScrollingParent() { return childHelper.hasNestedScrollingParent(); }

  /**
   * When the lifted pointer is the active one, tracking moves to the other pointer and lastMotionY
   * is re-based so the next move gives no jump.
   */
  public final void onSecondaryPointerUp(MotionEvent event) {
    // The pointer index is held in bits 8 to 15 of the action.
    int index     = (event.getAction() & 0xFF00) >> 8;
    int pointerId = event.getPointerId(index);

    if (pointerId == activePointerId) {
      // e.g. index 1 lifted makes index 0 active, and any other index makes index 1 active.
      int newIndex = index == 0 ? 1 : 0;
      lastMotionY = (int) event.getY(newIndex);
      activePointerId = event.getPointerId(newIndex);
      VelocityTracker vtracker = velocityTracker;
      // Old samples from the lifted pointer would distort the velocity of the new one.
      if (vtracker != null) vtracker.clear();
    }
  }

  @Override
  public boolean isNestedScrollingEnabled() { return childHelper.isNestedScrollingEnabled(); }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    int motion  = event.getAction();

    // A drag already claimed keeps taking moves without going through the checks below.
    if (motion == MotionEvent.ACTION_MOVE && isBeingDragged) return true;
    switch (motion & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_MOVE:
        int pointerId = activePointerId;
        // No down event has been seen, so there is no reference Y to compare against.
        if (pointerId == -1) break;

        int pointerIndex = event.findPointerIndex(pointerId);
        if (pointerIndex == -1) {
          Timber.tag("NestedWebView").e("Invalid pointerId= %d in onInterceptTouchEvent", pointerId);
          break;
        }

        int y     = (int) event.getY(pointerIndex);
        int index = Math.abs(y - lastMotionY);
        // With touchSlop 16 and lastMotionY 100, a move to y 120 gives 20 > 16 and starts the
        // drag.
        if (index > touchSlop && (getNestedScrollAxes() & 2) == 0) {
          isBeingDragged = true;
          lastMotionY = y;
          obtainVelocityTracker();
          velocityTracker.addMovement(event);
          nestedYOffset = 0;

          ViewParent parent = getParent();
          // Stops ancestors from taking the rest of this gesture.
          if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        onSecondaryPointerUp(event);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        isBeingDragged = false;
        activePointerId = -1;
        recycleVelocityTracker();
        // Pulls an out-of-range position back within 0 and the scroll range.
        if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) ViewCompat.postInvalidateOnAnimation(this);
        stopNestedScroll();
        break;
      // 0 is ACTION_DOWN.
      case 0:
        lastMotionY = (int) event.getY();
        activePointerId = event.getPointerId(0);
        initVelocityTracker();
        velocityTracker.addMovement(event);
        scroller.computeScrollOffset();
        // If a fling is still running, the touch catches it and counts as a drag at once.
        isBeingDragged = !scroller.isFinished();
        // 2 is the vertical scroll axis.
        startNestedScroll(2);
        break;
    }

    return isBeingDragged;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int index = 0;
    obtainVelocityTracker();
    // Copy of the event shifted by the nested scroll offset, fed to the velocity tracker
    MotionEvent vt = MotionEvent.obtain(event);
    int motion = MotionEventCompat.getActionMasked(event);
    // The offset is reset before the event copy is shifted, so a new gesture starts unshifted.
    if (motion == MotionEvent.ACTION_DOWN) nestedYOffset = 0;
    vt.offsetLocation(0, nestedYOffset);
    switch (motion) {
      case MotionEvent.ACTION_DOWN:
        isBeingDragged = !scroller.isFinished();
        if (isBeingDragged) {
          ViewParent parent = getParent();
          if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
          }
        }

        // Stops a running fling so the content halts under the finger.
        if (!scroller.isFinished()) scroller.abortAnimation();
        lastMotionY = (int) event.getY();
        activePointerId = event.getPointerId(0);
        startNestedScroll(2);
        break;
      case MotionEvent.ACTION_MOVE:
        index = event.findPointerIndex(activePointerId);
        if (index == -1) {
          Timber.tag("NestedWebView").e("Invalid pointerId= %d in onTouchEvent", activePointerId);
          break;
        }
        int y = (int) event.getY(index);
        // Positive when the finger moves up.
        int deltaY = lastMotionY - y;
        // The parent is offered the delta before this view; when it takes part, deltaY is reduced
        // by scrollOffset[1] and the tracker copy and nestedYOffset are shifted by
        // scrollConsumed[1].
        if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
          deltaY -= scrollOffset[1];
          vt.offsetLocation(0, scrollConsumed[1]);
          nestedYOffset += scrollConsumed[1];
        }

        if (!isBeingDragged && Math.abs(deltaY) > touchSlop) {
          ViewParent parent = getParent();
          if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
          }
          isBeingDragged = true;
          if (deltaY > 0) {
            // The slop is taken off so the content does not jump; e.g. deltaY 20 with slop 16
            // leaves 4.
            deltaY -= touchSlop;
          } else {
            deltaY += touchSlop;
          }
        }
        if (!isBeingDragged) break;
        lastMotionY = y - scrollConsumed[1];
        int oldY = getScrollY();
        // No scroll happens between the two reads of getScrollY, so scrolledDeltaY is 0 and the
        // whole deltaY goes to the parent as unconsumed.
        int scrolledDeltaY = getScrollY() - oldY;
        int unconsumed = deltaY - scrolledDeltaY;
        if (dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumed, scrollConsumed)) {
          lastMotionY -= scrollConsumed[1];
          vt.offsetLocation(0, scrollConsumed[1]);
          nestedYOffset += scrollConsumed[1];
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        // A new finger becomes the active pointer and the new reference point.
        index = MotionEventCompat.getActionIndex(event);
        lastMotionY = (int) event.getY(index);
        activePointerId = event.getPointerId(index);
        break;
      case MotionEvent.ACTION_POINTER_UP:
        onSecondaryPointerUp(event);
        // Re-reads the reference Y from whichever pointer is active after the switch.
        lastMotionY = (int) event.getY(event.findPointerIndex(activePointerId));
        break;
      case MotionEvent.ACTION_CANCEL:
        if (isBeingDragged && getChildCount() > 0 && scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
          ViewCompat.postInvalidateOnAnimation(this);
        }
        activePointerId = -1;
        endDrag();
        break;
      case MotionEvent.ACTION_UP:
        if (isBeingDragged) {
          VelocityTracker velocityTracker1 = velocityTracker;
          // Gives pixels per second, capped at the maximum fling velocity.
          velocityTracker1.computeCurrentVelocity(1000, maximumFlingVelocity);
          int initialVelocity = (int) VelocityTrackerCompat.getYVelocity(velocityTracker1, activePointerId);
          if (Math.abs(initialVelocity) > minimumFlingVelocity) {
            // Negated because an upward finger gives a negative velocity, while scrolling the
            // content further needs a positive one.
            dispatchFling(-initialVelocity);
          } else if (scroller.springBack(getScrollX(), getScrollY(), 0, 0, 0, getScrollRange())) {
            ViewCompat.postInvalidateOnAnimation(this);
          }
        }
        activePointerId = -1;
        endDrag();
        break;
    }

    // The shifted copy, not the raw event, feeds the tracker, and the copy is recycled on every
    // call.
    if (velocityTracker != null) velocityTracker.addMovement(vt);
    vt.recycle();
    return super.onTouchEvent(event);
  }

  public final void recycleVelocityTracker() {
    VelocityTracker tracker = velocityTracker;
    if (tracker != null) {
      tracker.recycle();
      velocityTracker = null;
    }
  }

  @Override
  public void setNestedScrollingEnabled(boolean enabled) { childHelper.setNestedScrollingEnabled(enabled); }

  @Override
  public boolean startNestedScroll(int axes) { return childHelper.startNestedScroll(axes); }

  @Override
  public void stopNestedScroll() { childHelper.stopNestedScroll(); }
}
