package de.cyrazo.homecontrol.ui.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import de.cyrazo.homecontrol.R;

import java.util.Objects;

import static me.relex.circleindicator.R.styleable.CircleIndicator_ci_animator;
import static me.relex.circleindicator.R.styleable.CircleIndicator_ci_animator_reverse;
import static me.relex.circleindicator.R.styleable.CircleIndicator_ci_drawable;
import static me.relex.circleindicator.R.styleable.CircleIndicator_ci_drawable_unselected;
import static me.relex.circleindicator.R.styleable.CircleIndicator_ci_gravity;
import static me.relex.circleindicator.R.styleable.CircleIndicator_ci_height;
import static me.relex.circleindicator.R.styleable.CircleIndicator_ci_margin;
import static me.relex.circleindicator.R.styleable.CircleIndicator_ci_orientation;
import static me.relex.circleindicator.R.styleable.CircleIndicator_ci_width;

/**
 * Shows a connector line, a progress line and a row of numbered step views. When a ViewPager with
 * an adapter is linked, the step count comes from that adapter; otherwise it comes from
 * setStepsLength. While any ViewPager is linked, the position comes from that pager; otherwise it
 * comes from setCurrentPosition.
 */
public class StepPagerIndicator extends RelativeLayout {

	private LinearLayout indicatorGroup;
	private View stepLine;
	private View stepLineCurrentPosition;
	/**
	 * -1 means unset for these three sizes; checkIndicatorConfig replaces any negative value with
	 * DEFAULT_INDICATOR_WIDTH dp.
	 */
	private int mIndicatorMargin = -1;
	private int mIndicatorWidth = -1;
	private int mIndicatorHeight = -1;
	private static final int DEFAULT_INDICATOR_WIDTH = 24;
	private Animator mAnimatorIn;
	private Animator mAnimatorOut;
	private Animator mImmediateAnimatorIn;
	private Animator mImmediateAnimatorOut;

	private int mAnimatorResId = R.animator.indicator_colorfade;
	private int mAnimatorReverseResId = 0;
	private int mIndicatorBackgroundResId = R.drawable.indicator_step;
	private int mIndicatorUnselectedBackgroundResId = R.drawable.indicator_step_unselected;
	/**
	 * -1 means no step has been selected yet, so the next selection never resets an earlier step.
	 */
	private int mLastPosition = -1;
	private int mCurrentPosition = -1;
	private int maxSteps = -1;

	private ViewPager mViewpager;

	public StepPagerIndicator(Context context) {
		super(context);
		init(context, null);
	}

	public StepPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public StepPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public StepPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		// init intermediate bar
		stepLine = new View(getContext());
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				dip2px(3));
		// -1 is RelativeLayout.TRUE, the value for rules that take no anchor view.
		layoutParams.addRule(CENTER_IN_PARENT, -1);
		stepLine.setLayoutParams(layoutParams);
		stepLine.setBackgroundResource(R.drawable.indicator_line);
		addView(stepLine);

		// init current position bar
		stepLineCurrentPosition = new View(getContext());
		LayoutParams layoutParamsCurrentPosition = new LayoutParams(LayoutParams.MATCH_PARENT,
				dip2px(3));
		// This bar is only centred vertically, so the leftMargin set in updateSteplineWidth pins
		// it to the left edge and it grows rightwards.
		layoutParamsCurrentPosition.addRule(CENTER_VERTICAL, -1);
		stepLineCurrentPosition.setLayoutParams(layoutParamsCurrentPosition);
		stepLineCurrentPosition.setBackgroundResource(R.color.indicator_step);
		addView(stepLineCurrentPosition);

		// indicator group that have all step indicators
		indicatorGroup = new LinearLayout(getContext());
		LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams2.addRule(CENTER_IN_PARENT, -1);
		indicatorGroup.setLayoutParams(layoutParams2);

		// The group is added after both lines so the step views are drawn over them.
		addView(indicatorGroup);

		// read styled attributes
		handleTypedArray(context, attrs);
		// This runs even when attrs is null, so the sizes get defaults and the animators exist
		// before any indicator is added or selected.
		checkIndicatorConfig(context);

		// update stepLineWidth after inflate
		this.updateSteplineWidth();

	}

	/**
	 * This is a dynamic loading on the right width for the step line. To do this we need a listener to the observer from the steps
	 * this indicator is based on.
	 */
	private void updateSteplineWidth() {
		// Widths are only known after layout. The listener removes itself on the first pre-draw,
		// so each call measures once. Example: group 300 px, indicator width 24, 5 steps, position
		// 2: connector 300 - 48 = 252, progress 300 / 5 * 2 - 12 = 108.
		indicatorGroup.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				indicatorGroup.getViewTreeObserver().removeOnPreDrawListener(this);
				RelativeLayout.LayoutParams params = (LayoutParams) stepLine.getLayoutParams();
				params.width = indicatorGroup.getWidth() - mIndicatorWidth
						* 2;
				stepLine.setLayoutParams(params);

				RelativeLayout.LayoutParams paramsCurrentPosition = (LayoutParams) stepLineCurrentPosition.getLayoutParams();
				paramsCurrentPosition.leftMargin = (int) (mIndicatorWidth * 1f);
				// The step count is -1 until set, and 0 for an empty adapter; this guard avoids
				// dividing by either.
				if (getStepsLength() > 0) {
					paramsCurrentPosition.width = (int) ((float) indicatorGroup.getWidth() / getStepsLength() * getCurrentPosition() - (mIndicatorWidth * 0.5f));
				} else {
					paramsCurrentPosition.width = 0;
				}

				stepLineCurrentPosition.setLayoutParams(paramsCurrentPosition);
				return true;
			}
		});
	}

	/**
	 * Handle TypedArray of the indicator
	 *
	 * @param context the context
	 * @param attrs   the attribute set
	 */
	private void handleTypedArray(Context context, AttributeSet attrs) {
		if (attrs == null) {
			return;
		}

		// The circleindicator library's styleable is reused, so the ci_* XML attributes configure
		// this view.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, me.relex.circleindicator.R.styleable.CircleIndicator);
		mIndicatorWidth = typedArray.getDimensionPixelSize(CircleIndicator_ci_width, -1);
		mIndicatorHeight = typedArray.getDimensionPixelSize(CircleIndicator_ci_height, -1);
		mIndicatorMargin = typedArray.getDimensionPixelSize(CircleIndicator_ci_margin, -1);

		mAnimatorResId = typedArray.getResourceId(CircleIndicator_ci_animator, R.animator.indicator_colorfade);
		mAnimatorReverseResId = typedArray.getResourceId(CircleIndicator_ci_animator_reverse, 0);
		mIndicatorBackgroundResId = typedArray.getResourceId(CircleIndicator_ci_drawable, R.drawable.indicator_step);
		mIndicatorUnselectedBackgroundResId = typedArray.getResourceId(CircleIndicator_ci_drawable_unselected, R.drawable.indicator_step_unselected);

		int orientation = typedArray.getInt(CircleIndicator_ci_orientation, -1);
		// Any value other than VERTICAL, including a missing attribute (-1), gives a horizontal
		// row.
		indicatorGroup.setOrientation(orientation == LinearLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

		int gravity = typedArray.getInt(CircleIndicator_ci_gravity, -1);
		// A missing attribute reads as -1 and falls back to CENTER.
		indicatorGroup.setGravity(gravity >= 0 ? gravity : Gravity.CENTER);

		typedArray.recycle();
	}

	/**
	 * Set properties of indicator
	 *
	 * @param indicatorWidth  width of indicator
	 * @param indicatorHeight height of indicator
	 * @param indicatorMargin margin between indicators
	 */
	public void configureIndicator(int indicatorWidth, int indicatorHeight, int indicatorMargin) {
		configureIndicator(indicatorWidth, indicatorHeight, indicatorMargin, R.animator.indicator_colorfade, 0,
				R.drawable.indicator_step, R.drawable.indicator_step_unselected);
	}

	/**
	 * Set properties of indicator
	 *
	 * @param indicatorWidth  width of indicator
	 * @param indicatorHeight height of indicator
	 * @param indicatorMargin margin between indicators
	 */
	public void configureIndicator(int indicatorWidth, int indicatorHeight, int indicatorMargin,
								   int animatorId, int animatorReverseId, int indicatorBackgroundId, int indicatorUnselectedBackgroundId) {
		mIndicatorWidth = indicatorWidth;
		mIndicatorHeight = indicatorHeight;
		mIndicatorMargin = indicatorMargin;
		mAnimatorResId = animatorId;
		mAnimatorReverseResId = animatorReverseId;
		mIndicatorBackgroundResId = indicatorBackgroundId;
		mIndicatorUnselectedBackgroundResId = indicatorUnselectedBackgroundId;
		checkIndicatorConfig(getContext());
	}

	/**
	 * Check validation of indicator
	 *
	 * @param context the context
	 */
	private void checkIndicatorConfig(Context context) {
		mIndicatorWidth = (mIndicatorWidth < 0) ? dip2px(DEFAULT_INDICATOR_WIDTH) : mIndicatorWidth;
		mIndicatorHeight = (mIndicatorHeight < 0) ? dip2px(DEFAULT_INDICATOR_WIDTH) : mIndicatorHeight;
		// The margin also falls back to 24 dp, the same default as width and height.
		mIndicatorMargin = (mIndicatorMargin < 0) ? dip2px(DEFAULT_INDICATOR_WIDTH) : mIndicatorMargin;

		mAnimatorResId = (mAnimatorResId == 0) ? R.animator.indicator_colorfade : mAnimatorResId;

		// The immediate copies have duration 0, so createIndicators can put each new step straight
		// into its end state.
		mAnimatorOut = createAnimatorOut(context);
		mImmediateAnimatorOut = createAnimatorOut(context);
		mImmediateAnimatorOut.setDuration(0);

		mAnimatorIn = createAnimatorIn(context);
		mImmediateAnimatorIn = createAnimatorIn(context);
		mImmediateAnimatorIn.setDuration(0);

		mIndicatorBackgroundResId = mIndicatorBackgroundResId == 0 ? R.drawable.indicator_step : mIndicatorBackgroundResId;
		// Without an unselected drawable, both states use the selected one.
		mIndicatorUnselectedBackgroundResId = mIndicatorUnselectedBackgroundResId == 0 ? mIndicatorBackgroundResId : mIndicatorUnselectedBackgroundResId;
	}

	private Animator createAnimatorOut(Context context) {
		return AnimatorInflater.loadAnimator(context, mAnimatorResId);
	}

	private Animator createAnimatorIn(Context context) {
		Animator animatorIn;
		// Without a reverse resource, the forward animator is played backwards through
		// ReverseInterpolator.
		if (mAnimatorReverseResId == 0) {
			animatorIn = AnimatorInflater.loadAnimator(context, mAnimatorResId);
			animatorIn.setInterpolator(new ReverseInterpolator());
		} else {
			animatorIn = AnimatorInflater.loadAnimator(context, mAnimatorReverseResId);
		}
		return animatorIn;
	}

	/**
	 * Create and configure Indicators
	 *
	 * @param viewpager the viewpager to do step changes with
	 */
    public void setViewPager(ViewPager viewpager) {
		// The reference is kept even when null or adapter-less; the count then falls back to
		// maxSteps.
		mViewpager = viewpager;
		if (mViewpager != null && mViewpager.getAdapter() != null) {
			mLastPosition = -1;
			createIndicators();
			// Removing first keeps repeated calls from registering the listener twice.
			mViewpager.removeOnPageChangeListener(mInternalPageChangeListener);
			mViewpager.addOnPageChangeListener(mInternalPageChangeListener);
			// The current page is applied at once, because onPageSelected only fires on later
			// changes.
			mInternalPageChangeListener.onPageSelected(mViewpager.getCurrentItem());
		}
	}

	/**
	 * Set the current position of the indicator when the {@link ViewPager} is linked {@link #setViewPager(ViewPager)}.
	 * If there is no {@link ViewPager}, use it.
	 *
	 * @param currentPosition the step to select
	 */
	public void setCurrentPosition(int currentPosition) {
		// The value is stored even with a pager, but getCurrentPosition reads the pager instead.
		mCurrentPosition = currentPosition;
		if (mViewpager != null) {
			// The page change listener then updates the indicators.
			mViewpager.setCurrentItem(currentPosition);
		} else {
			indicatorStepHasChanged(currentPosition);
		}
	}

	/**
	 * Get current Position
	 *
	 * @return current indicator position
	 */
	public int getCurrentPosition() {
		if (mViewpager != null) {
			return mViewpager.getCurrentItem();
		} else {
			return mCurrentPosition;
		}
	}

	/**
	 * When there is no {@link ViewPager} linked with the indicator and you are going to create a procedure
	 * without steps, you can use it.
	 *
	 * @param maxSteps Maximum number of steps. From 0 to <maxSteps>
	 */
	public void setStepsLength(int maxSteps) {
		// The reset keeps an index from the old step set from being treated as the previous
		// selection.
		mLastPosition = -1;
		this.maxSteps = maxSteps;
		createIndicators();
	}

	/**
	 * Update Indicators when page changed
	 *
	 * @param page page position in ViewPager
	 */
	private void indicatorStepHasChanged(int page) {
		// A running transition is finished first, so its current target reaches the end state
		// before the animator is retargeted.
		if (mAnimatorIn.isRunning()) {
			mAnimatorIn.end();
			mAnimatorIn.cancel();
		}
		if (mAnimatorOut.isRunning()) {
			mAnimatorOut.end();
			mAnimatorOut.cancel();
		}

		// Steps strictly between the old and new page take the state createIndicators gives them.
		for (int i = Math.min(mLastPosition, page) + 1; i < Math.max(mLastPosition, page); i++) {
			View stepIndicator = indicatorGroup.getChildAt(i);
			if (stepIndicator == null) {
				continue;
			}
			Animator immediateAnimator = i < page ? mImmediateAnimatorOut : mImmediateAnimatorIn;
			if (immediateAnimator.isRunning()) {
				immediateAnimator.end();
				immediateAnimator.cancel();
			}
			stepIndicator.setBackgroundResource(i < page ? mIndicatorBackgroundResId : mIndicatorUnselectedBackgroundResId);
			immediateAnimator.setTarget(stepIndicator);
			immediateAnimator.start();
		}

		// Only a backward move unselects the old step; steps before the new page stay selected.
		// getChildAt returns null for an index out of range.
		if (mLastPosition > page) {
			View currentIndicatorOut = indicatorGroup.getChildAt(mLastPosition);
			if (currentIndicatorOut != null) {
				currentIndicatorOut.setBackgroundResource(mIndicatorUnselectedBackgroundResId);
				mAnimatorIn.setTarget(currentIndicatorOut);
				mAnimatorIn.start();
			}

		}

		View currentIndicatorIn = indicatorGroup.getChildAt(page);
		if (currentIndicatorIn != null) {
			currentIndicatorIn.setBackgroundResource(mIndicatorBackgroundResId);
			mAnimatorOut.setTarget(currentIndicatorIn);
			mAnimatorOut.start();
		}
		mLastPosition = page;
		// update stepLineWidth on revisiting a step
		this.updateSteplineWidth();
	}

	/**
	 * Get Data Observer
	 *
	 * @return current data observer
	 */
	public DataSetObserver getDataSetObserver() {
		return mInternalDataSetObserver;
	}

	/**
	 * Update Indicators when the data set has changed
	 */
	private void updateIndicatorDataHasChanged() {
		// Without a pager, the count changes only through setStepsLength.
		if(mViewpager == null) {
			// Stop here if no ViewPager is linked
			return;
		}
		int indicatorCount = getStepsLength();
		if (indicatorCount == indicatorGroup.getChildCount()) {
			// Stop here if indicator count didn't changed
			return;
		}

		// The selection is kept if the old index is still below the new count; otherwise it is
		// cleared.
		if (mLastPosition < indicatorCount) {
			mLastPosition = getCurrentPosition();
		} else {
			mLastPosition = -1;
		}
		createIndicators();
	}

	/**
	 * Set an on page change listener for the ViewPager
	 */
	@Deprecated
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
		// This throws NullPointerException with this message if called before setViewPager.
		Objects.requireNonNull(mViewpager, "can not find Viewpager , setViewPager first");

		mViewpager.removeOnPageChangeListener(pageChangeListener);
		mViewpager.addOnPageChangeListener(pageChangeListener);
	}

	/**
	 * Create the step indicators
	 */
	private void createIndicators() {
		indicatorGroup.removeAllViews();
		int count = getStepsLength();
		// Views are cleared first, so a count of 0 or -1 leaves an empty row.
		if (count <= 0) {
			return;
		}
		int currentPosition = getCurrentPosition();

		for (int i = 0; i < count; i++) {
			// Steps up to and including the current one are selected. Example: position 2 of 5
			// selects steps 1 to 3.
			if (currentPosition >= i) {
				addIndicator(i, mIndicatorBackgroundResId, mImmediateAnimatorOut);
			} else {
				addIndicator(i, mIndicatorUnselectedBackgroundResId, mImmediateAnimatorIn);
			}
		}
		// refresh steplinewidth on new configured indicator
		this.updateSteplineWidth();
	}

	/**
	 * Get Indicator count (number of steps displayed in indicator).
	 *
	 * @return The number of indicators
	 */
	public int getStepsLength() {
		if (mViewpager == null || mViewpager.getAdapter() == null) {
			return this.maxSteps;
		}
		return mViewpager.getAdapter().getCount();
	}

	/**
	 * Add Indicator with the given animators and resource
	 *
	 * @param position           the position of Indicator
	 * @param backgroundDrawableId Indicator background
	 * @param animator           the animator
	 */
	private void addIndicator(int position, int backgroundDrawableId, Animator animator) {
		if (animator.isRunning()) {
			animator.end();
			animator.cancel();
		}

		RelativeLayout stepIndicator = new RelativeLayout(getContext());
		stepIndicator.setBackgroundResource(backgroundDrawableId);

		TextView stepNumber = new TextView(getContext());
		// Labels are 1-based.
		stepNumber.setText(String.valueOf(position + 1));

		stepNumber.setTextSize(18);
		stepNumber.setPadding(0, 0, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(CENTER_IN_PARENT, -1);
		stepNumber.setTextColor(Color.WHITE);
		stepNumber.setLayoutParams(layoutParams);

		stepIndicator.addView(stepNumber);

		// Adding with width and height creates LinearLayout.LayoutParams, which the cast below
		// relies on.
		indicatorGroup.addView(stepIndicator, mIndicatorWidth, mIndicatorHeight);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) stepIndicator.getLayoutParams();
		lp.leftMargin = mIndicatorMargin;
		lp.rightMargin = mIndicatorMargin;
		stepIndicator.setLayoutParams(lp);

		animator.setTarget(stepIndicator);
		animator.start();
	}

	private class ReverseInterpolator implements Interpolator {
		@Override
		public float getInterpolation(float value) {
			// Maps time fraction t to 1 - t, so the animation runs from its end back to its start.
			return Math.abs(1.0f - value);
		}
	}

	private final ViewPager.OnPageChangeListener mInternalPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int i, float v, int i1) {

		}

		@Override
		public void onPageSelected(int position) {
			indicatorStepHasChanged(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	private DataSetObserver mInternalDataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			updateIndicatorDataHasChanged();
		}
	};

	/**
	 * Dp --> Px
	 *
	 * @param dp Dp
	 * @return Px
	 */
	public int dip2px(float dp) {
		float scale = getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 3 dp at density 2.625 gives 7.875 + 0.5,
		// truncated to 8.
		return (int) (dp * scale + 0.5f);
	}

}
