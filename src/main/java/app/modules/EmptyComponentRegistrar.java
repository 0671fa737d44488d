package app.modules;

import android.content.Context;

import com.bumptech.glide.g_2;

/**
 * Registers nothing, so subclasses override only the registration they need.
 */
public abstract class EmptyComponentRegistrar implements ComponentRegistrar {
    @Override
    public void registerComponents(Context context, com.bumptech.glide.b_2 glide, g_2 registry) {
    }
}
