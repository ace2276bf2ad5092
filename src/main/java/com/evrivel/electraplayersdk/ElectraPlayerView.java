package com.evrivel.electraplayersdk;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * View hosting the surface on which an ElectraPlayer presents video.
 *
 * If animation is enabled it will be applied when the size of the view changes.
 */
public class ElectraPlayerView extends FrameLayout
{

	public enum ScaleMode {Fit, Fill}

	private ScaleMode scaleMode = ScaleMode.Fit;
	private double videoAspect = 16.0 / 9.0;
	private WeakReference<ElectraPlayer> player;
	private SurfaceView surfaceView;

	public ElectraPlayerView(Context context)
	{
		this(context, null);
	}

	public ElectraPlayerView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	/**
	 * Initializes the video decoder view.
	 * @param context Context in which the video decoder view will be used.
	 * @param attrs Attributes from the XML view definition.
	 * @param defStyleAttr Default style attribute.
	 */
	public ElectraPlayerView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public void setPlayer(ElectraPlayer playerInstance)
	{
		// Calls SetPlayerView(), which calls back here once. That second pass ends because
		// SetPlayerView() finds the view already attached.
		player = new WeakReference<ElectraPlayer>(playerInstance);
		if (playerInstance != null) {
			playerInstance.SetPlayerView(this);
		}
	}

	public ElectraPlayer getPlayer()
	{
		return player != null ? player.get() : null;
	}

	private void init(Context context)
	{
		setBackgroundColor(Color.BLACK);

		//Prepare the underlying SurfaceView
		surfaceView = new SurfaceView(context);
		surfaceView.setId(View.generateViewId());

		//Add the surface view as a child
		FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER;
		addView(surfaceView, lp);
	}

	public void setEnableAnimation(boolean enableAnimation)
	{
		if (enableAnimation)
		{
			//enable an animation when the size of one of the children is changed
			if (!getEnableAnimation())
			{
				LayoutTransition lt = new LayoutTransition();
				lt.enableTransitionType(LayoutTransition.CHANGING);
				setLayoutTransition(lt);
			}
		}
		else
		{
			setLayoutTransition(null);
		}
	}

	public boolean getEnableAnimation()
	{
		return getLayoutTransition() != null;
	}

	/**
	 * Sets the video aspect ratio. Non-positive values are ignored.
	 */
	public void setVideoAspectRatio(double aspectRatio)
	{
		// Non-positive ratios are ignored, and an unchanged ratio skips the relayout. Until a
		// ratio is set, the 16:9 default applies.
		if (aspectRatio > 0 && videoAspect != aspectRatio)
		{
			videoAspect = aspectRatio;
			requestLayout();
	}
	}

	public double getVideoAspectRatio()
	{
		return videoAspect;
	}

	public ScaleMode getScaleMode()
	{
		return scaleMode;
	}

	public void setScaleMode(ScaleMode scaleMode)
	{
		if (this.scaleMode != scaleMode)
		{
			this.scaleMode = scaleMode;
			requestLayout();
		}
	}

	public SurfaceView getSurfaceView()
	{
		return surfaceView;
	}

	@Override
	public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		if (width != 0 && height != 0)
		{
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);

			float viewAspect = (float) width / (float) height;
			// Decides which axis keeps the full size. Fit shrinks the width when the view is wider
			// than the video. Fill widens it when the view is narrower, so the video overflows.
			boolean letterbox = (scaleMode == ScaleMode.Fit) ? viewAspect > videoAspect : viewAspect < videoAspect;

			// Padding reduces only the allocated size. The scale is still taken against the full
			// measured size.
			int allocatedWidth = width - (getPaddingStart() + getPaddingEnd());
			int allocatedHeight = height - (getPaddingTop() + getPaddingBottom());
			if (letterbox)
			{
				//width is super big. Scale the width down to fit
				allocatedWidth = (int) (allocatedHeight * videoAspect);

				//if our width mode is UNSPECIFIED or AT_MOST, apply the allocatedWidth
				if (widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.AT_MOST)
				{
					width = allocatedWidth;
				}
			}
			else
			{
				//height is too big. Scale the height down
				allocatedHeight = (int) (allocatedWidth / videoAspect);
				//if our height mode is UNSPECIFIED or AT_MOST, apply the allocatedHeight
				if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST)
				{
					height = allocatedHeight;
				}
			}

			setMeasuredDimension(width, height);
			int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
			for (int i = 0; i < getChildCount(); i++)
			{
				getChildAt(i).measure(childWidthSpec, childHeightSpec);
			}
			//scale the surface view and center it
			surfaceView.setPivotX((float) width / 2f);
			surfaceView.setPivotY((float) height / 2f);
			surfaceView.setScaleX((float) allocatedWidth / (float) width);
			surfaceView.setScaleY((float) allocatedHeight / (float) height);
		}
		else
		{
			// A zero width or height would divide by zero in the aspect calculation, so the
			// default measuring is used instead.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
