/*
 * Abstract base whose registerComponents does nothing, so subclasses override it only when they
 * have components to register.
 */
package app.modules;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class EmptyComponentRegistrar implements ComponentRegistrar {
    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
    }
}
