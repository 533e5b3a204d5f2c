package de.cyrazo.homecontrol.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import de.cyrazo.homecontrol.R;

/**
 * Draws two drawables over the same area, split at row revealPosition: drawableTop above it,
 * drawableBottom below it.
 */
public class IconRevealView extends View {
  private Drawable drawableBottom;
  private Drawable drawableTop;
  private int      width  = 0;
  private int      height = 0;

  /**
   * Stays -1 until measured, and onDraw skips the top drawable while it is not positive.
   */
  private int revealPosition = -1;
  private int revealPercent  = 50;

  public IconRevealView(final Context context) {
    super(context);
    init();
  }

  public IconRevealView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init();
    initAttrs(attrs);
  }

  public IconRevealView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    init();
    initAttrs(attrs);
  }

  private void init() {
    setSaveEnabled(true);
  }

  /**
   * Indices follow the attribute order of R.styleable.IconRevealView. A missing reveal percent
   * falls back to 50, matching the field default.
   */
  private void initAttrs(final AttributeSet attrs) {
    if (attrs != null) {
      TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.IconRevealView, 0, 0);
      try {
        drawableTop = a.getDrawable(1);
        drawableBottom = a.getDrawable(0);
        revealPercent = a.getInteger(2, 50);
      } finally {
        a.recycle();
      }
    }
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    width = MeasureSpec.getSize(widthMeasureSpec);
    height = MeasureSpec.getSize(heightMeasureSpec);

    // Computed as a share of the height and clipped against rows in onDraw. For example, height 200
    // at 50% gives 100.
    revealPosition = height * revealPercent / 100;

    if (drawableTop != null) {
      // The drawables are resized on every measure pass.
      drawableTop = resizeDrawable(drawableTop, width, height);
    }
    if (drawableBottom != null) {
      drawableBottom = resizeDrawable(drawableBottom, width, height);
    }

    setMeasuredDimension(width, height);
  }

  public void setRevealPercent(final int revealPercent) {
    this.revealPercent = revealPercent;
    // Before the first measure the height is 0, so the position stays 0 until onMeasure recomputes
    // it.
    this.revealPosition = height * revealPercent / 100;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (revealPosition > 0) {
      if (drawableTop != null) {
        // Clamped to the height. With height 80 and 125%, the computed 100 is drawn as
        // 80, so the top fills the view and the bottom is skipped. This clamp runs only when
        // drawableTop is set.
        if (height - revealPosition < 0) {
          revealPosition = height;
        }
        canvas.save();
        canvas.clipRect(0, 0, width, revealPosition);
        drawableTop.draw(canvas);
        canvas.restore();
      }
    }
    if (height - revealPosition > 0) {
      if (drawableBottom != null) {
        // Raises the unmeasured -1 to 0, so the bottom drawable covers the whole view.
        if (revealPosition < 0) {
          revealPosition = 0;
        }
        canvas.save();
        canvas.clipRect(0, revealPosition, width, height);
        drawableBottom.draw(canvas);
        canvas.restore();
      }
    }


  }

  /**
   * @param drawableTop the size of the drawable can be changed to fit the specified width and height.
   */
  public void setDrawableTop(final Drawable drawableTop) {
    // Before the first measure the drawable is kept as given, and onMeasure resizes it later.
    if (width > 0 && height > 0) {
      this.drawableTop = resizeDrawable(drawableTop, width, height);
    } else {
      this.drawableTop = drawableTop;
    }
    invalidate();
  }

  /**
   * @param drawableBottom the size of the drawable can be changed to fit the specified width and height.
   */
  public void setDrawableBottom(final Drawable drawableBottom) {
    if (width > 0 && height > 0) {
      this.drawableBottom = resizeDrawable(drawableBottom, width, height);
    } else {
      this.drawableBottom = drawableBottom;
    }
    invalidate();
  }

  /**
   * @param image     image to change size with
   * @param newWidth  target width
   * @param newHeight target height
   * @return drawable with new size.
   */
  public static Drawable resizeDrawable(final Drawable image, final int newWidth, final int newHeight) {
    // Null passes through. Otherwise the same instance is returned with bounds 0, 0, newWidth,
    // newHeight.
    if (image == null) {
      return image;
    }
    Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    image.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
    image.draw(canvas);
    return image;
  }
}
