// Stands in for the load-more fork of Ultra-Pull-To-Refresh's PtrFrameLayout (not served): pull down at the top to refresh, pull up at the end to load more, plain text header and footer.
package in.srain.cube.views.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PtrFrameLayout extends ViewGroup {

    public enum Mode {NONE, REFRESH, LOAD_MORE, BOTH}

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    /** Time of the last finished refresh, per class of the object named by setLastUpdateTimeRelateObject. */
    private static final Map<String, Long> LAST_UPDATE = new HashMap<>();

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private View mContent;
    private PtrHandler mPtrHandler;
    private Mode mMode = Mode.BOTH;
    private float mResistance = 1.7f;
    private float mRatioOfHeaderHeightToRefresh = 1.2f;
    private int mDurationToClose = 200;
    private int mDurationToCloseHeader = 1000;
    private boolean mPullToRefresh;
    private boolean mKeepHeaderWhenRefresh = true;
    private String mLastUpdateKey;
    private int mStatus = IDLE;
    /** How far the content is moved down (header shown) or up (footer shown, negative). */
    private int mOffset;
    private float mDownX;
    private float mDownY;
    /** 1 while the finger pulls the header down, -1 while it pulls the footer up, else 0. */
    private int mPull;
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = makeHint(context);
        mFooter = makeHint(context);
        addView(mHeader);
        addView(mFooter);
        showHints();
    }

    private static TextView makeHint(Context context) {
        TextView hint = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        hint.setPadding(0, padding, 0, padding);
        hint.setGravity(Gravity.CENTER);
        return hint;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setResistance(float resistance) {
        mResistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mRatioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        mDurationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        mDurationToCloseHeader = duration;
    }

    /** True: the refresh starts as soon as the pull reaches the threshold, before the finger lifts. */
    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keepOrNot) {
        mKeepHeaderWhenRefresh = keepOrNot;
    }

    /** The header shows the time of the last refresh made for objects of this one's class. */
    public void setLastUpdateTimeRelateObject(Object object) {
        mLastUpdateKey = object == null ? null : object.getClass().getName();
        showHints();
    }

    /** Starts a refresh at once, as if the header had been pulled (any mode). */
    public void autoRefresh() {
        if (mStatus == IDLE && mPtrHandler != null) {
            startRefresh();
        }
    }

    /** Ends a refresh or a load-more; does nothing when neither is running. */
    public void refreshComplete() {
        if (mStatus == IDLE) {
            return;
        }
        // This time is kept only in memory and is lost when the process ends. The library's
        // classic header stores it in shared preferences under the class name.
        if (mStatus == REFRESHING && mLastUpdateKey != null) {
            LAST_UPDATE.put(mLastUpdateKey, System.currentTimeMillis());
        }
        mStatus = IDLE;
        showHints();
        // The header closes straight away here, whereas the library holds a refresh open until its
        // minimum loading time has passed.
        animateTo(0, mDurationToCloseHeader);
    }

    private void startRefresh() {
        mStatus = REFRESHING;
        showHints();
        animateTo(mKeepHeaderWhenRefresh ? mHeader.getMeasuredHeight() : 0, mDurationToClose);
        mPtrHandler.onRefreshBegin(this);
    }

    private void startLoadMore() {
        mStatus = LOADING;
        showHints();
        animateTo(-mFooter.getMeasuredHeight(), mDurationToClose);
        ((PtrDefaultHandler2) mPtrHandler).onLoadMoreBegin(this);
    }

    private boolean canRefresh() {
        return (mMode == Mode.REFRESH || mMode == Mode.BOTH) && mPtrHandler != null
                && mPtrHandler.checkCanDoRefresh(this, mContent, mHeader);
    }

    private boolean canLoadMore() {
        return (mMode == Mode.LOAD_MORE || mMode == Mode.BOTH) && mPtrHandler instanceof PtrDefaultHandler2
                && ((PtrDefaultHandler2) mPtrHandler).checkCanDoLoadMore(this, mContent, mFooter);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows the finger; true while it pulls the header or the footer. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A pull starts only when the move is more vertical than horizontal. The library
                // makes that check only after disableWhenHorizontalMove(true).
                if (mPull == 0 && mStatus == IDLE && Math.abs(dy) > mTouchSlop
                        && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
                    mPull = dy > 0 ? (canRefresh() ? 1 : 0) : (canLoadMore() ? -1 : 0);
                    mDownY = ev.getY();
                    dy = 0;
                }
                if (mPull != 0) {
                    float pulled = dy / mResistance;
                    setOffset((int) (mPull > 0 ? Math.max(0, pulled) : Math.min(0, pulled)));
                    showHints();
                    if (mPullToRefresh && reached()) {
                        release();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0) {
                    release();
                }
                break;
            default:
                break;
        }
        return mPull != 0;
    }

    private boolean reached() {
        if (mOffset > 0) {
            return mOffset >= mHeader.getMeasuredHeight() * mRatioOfHeaderHeightToRefresh;
        }
        return mOffset < 0 && -mOffset >= mFooter.getMeasuredHeight() * mRatioOfHeaderHeightToRefresh;
    }

    private void release() {
        int pull = mPull;
        mPull = 0;
        if (reached()) {
            if (pull > 0) {
                startRefresh();
            } else {
                startLoadMore();
            }
        } else {
            animateTo(0, mDurationToClose);
        }
    }

    private void animateTo(int target, int duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (duration <= 0 || mOffset == target) {
            setOffset(target);
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target).setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setOffset(int offset) {
        int delta = offset - mOffset;
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
    }

    private void showHints() {
        String header;
        if (mStatus == REFRESHING) {
            header = "正在刷新...";
        } else {
            header = mOffset > 0 && reached() ? "释放立即刷新" : "下拉刷新";
            Long last = mLastUpdateKey == null ? null : LAST_UPDATE.get(mLastUpdateKey);
            if (last != null) {
                header += "\n上次更新 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(last));
            }
        }
        String footer = mStatus == LOADING ? "正在加载..." : mOffset < 0 && reached() ? "释放加载更多" : "上拉加载更多";
        if (!header.contentEquals(mHeader.getText())) {
            mHeader.setText(header);
        }
        if (!footer.contentEquals(mFooter.getText())) {
            mFooter.setText(footer);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader && getChildAt(i) != mFooter) {
                mContent = getChildAt(i);
            }
        }
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int any = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.measure(width, any);
        mFooter.measure(width, any);
        if (mContent != null) {
            mContent.measure(width, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        mHeader.layout(0, mOffset - mHeader.getMeasuredHeight(), width, mOffset);
        if (mContent != null) {
            mContent.layout(0, mOffset, width, mOffset + height);
        }
        mFooter.layout(0, height + mOffset, width, height + mOffset + mFooter.getMeasuredHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }
}
