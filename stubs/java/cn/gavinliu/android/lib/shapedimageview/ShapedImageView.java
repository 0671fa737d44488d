/*
 * Stand-in for ShapedImageView (cn.gavinliu.android.lib.shapedimageview), which is not served: the
 * app's layouts set none of its shape attributes, so it is a plain image view.
 */
package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShapedImageView extends AppCompatImageView {

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
