/*
 * Stand-in for ShapedImageView (cn.gavinliu.android.lib.shapedimageview), which is not served: an
 * image view clipped to its shape. The layout may set shape_mode (1 a rectangle with corners of
 * round_radius, 2 a circle); without it the image stays a plain rectangle.
 */
package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class ShapedImageView extends AppCompatImageView {

    private static final int SHAPE_MODE_CIRCLE = 2;

    private int shapeMode;
    private float radius;

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("shape_mode".equals(attrs.getAttributeName(i))) {
                shapeMode = attrs.getAttributeIntValue(i, 0);
            } else if ("round_radius".equals(attrs.getAttributeName(i))) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attrs.getAttributeNameResource(i)});
                radius = a.getDimension(0, 0);
                a.recycle();
            }
        }
        if (shapeMode != 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (shapeMode == SHAPE_MODE_CIRCLE) {
                        outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    } else {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                    }
                }
            });
            setClipToOutline(true);
        }
    }
}
