package decode;

import androidx.annotation.NonNull;

import com.bumptech.glide.d;

import java.security.MessageDigest;

import loading.ResourceTransform;

import resource.DecodedResource;

public final class IdentityTransform<T> implements ResourceTransform<T> {

    /**
     * Stateless, so one shared instance serves any type.
     */
    public static final IdentityTransform INSTANCE = new IdentityTransform<>();

    @NonNull
    @Override
    public DecodedResource transform(@NonNull d glideContext, @NonNull DecodedResource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Writes nothing into the digest, so it adds no bytes to any key built from it.
     */
    @Override
    public void updateKey(@NonNull MessageDigest messageDigest) {
    }
}
