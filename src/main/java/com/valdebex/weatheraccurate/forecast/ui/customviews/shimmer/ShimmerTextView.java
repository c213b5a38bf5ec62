package com.valdebex.weatheraccurate.forecast.ui.customviews.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view whose text can carry a moving highlight. The highlight is a gradient one view wide,
 * moved by Shimmer through setGradientX.
 */
public class ShimmerTextView extends AppCompatTextView {

    private final Matrix mMatrix = new Matrix();
    private LinearGradient mGradient;
    private float mGradientX;
    private boolean isShimmering = false;

    public ShimmerTextView(Context context) {
        super(context);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setShimmering(boolean shimmering) {
        isShimmering = shimmering;
        invalidate();
    }

    void setGradientX(float gradientX) {
        mGradientX = gradientX;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mGradient = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isShimmering && getWidth() > 0) {
            if (mGradient == null) {
                // Base colour at both ends and white in the middle; it starts just left of the text.
                int base = getCurrentTextColor();
                mGradient = new LinearGradient(-getWidth(), 0, 0, 0, new int[]{base, Color.WHITE, base},
                        new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            }
            mMatrix.setTranslate(mGradientX, 0);
            mGradient.setLocalMatrix(mMatrix);
            getPaint().setShader(mGradient);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
