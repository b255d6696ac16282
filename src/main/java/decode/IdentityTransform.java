/*
 * Glide transformation that returns the input resource unchanged at any requested size.
 * updateDiskCacheKey writes no bytes, so it adds nothing to cache keys, and one raw-typed INSTANCE
 * serves every resource type.
 */
package decode;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransform<T> implements Transformation<T> {

    public static final IdentityTransform INSTANCE = new IdentityTransform<>();

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context glideContext, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
