package app.modules;

import android.content.Context;

import com.bumptech.glide.g_2;

/**
 * Called with a context and the two Glide objects so components can be registered.
 */
@Deprecated
public interface ComponentRegistrar {
    void registerComponents(Context context, com.bumptech.glide.b_2 glide, g_2 registry);
}
