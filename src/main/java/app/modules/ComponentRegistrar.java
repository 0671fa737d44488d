/*
 * A single hook that receives a Glide instance and its Registry so components can be registered.
 */
package app.modules;

import android.content.Context;

import com.bumptech.glide.Registry;

@Deprecated
public interface ComponentRegistrar {
    void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry);
}
