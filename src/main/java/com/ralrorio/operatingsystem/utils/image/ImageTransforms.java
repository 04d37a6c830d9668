package com.ralrorio.operatingsystem.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Bitmap transformations used by ImageUtil. Each one names itself in the disk cache key, so a
 * transformed image is cached apart from the plain one. The Context the constructors take is not
 * needed by Glide 4 transformations and is not kept.
 */
public class ImageTransforms {

    /**
     * 圆角图片: crops to the target size, keeping the centre, then rounds the four corners by
     * radiusPx pixels.
     */
    public static class RecWithRound extends BitmapTransformation {
        private static final String ID = "com.ralrorio.operatingsystem.utils.image.ImageTransforms.RecWithRound";
        private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

        private final float radius;

        public RecWithRound(Context context, float radiusPx) {
            this.radius = radiusPx;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            Bitmap rounded = TransformationUtils.roundedCorners(pool, cropped, radius, radius, radius, radius);
            // The crop is an intermediate bitmap of our own; the source belongs to Glide.
            if (cropped != toTransform && cropped != rounded) {
                pool.put(cropped);
            }
            return rounded;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof RecWithRound && ((RecWithRound) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return Util.hashCode(ID.hashCode(), Util.hashCode(radius));
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
            messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
        }
    }

    /**
     * 显示为边长为最小值的正方形: the centre square whose side is the shorter side of the image.
     */
    public static class CropSquareTransformation extends BitmapTransformation {
        private static final String ID = "com.ralrorio.operatingsystem.utils.image.ImageTransforms.CropSquareTransformation";
        private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

        public CropSquareTransformation(Context context) {
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            return TransformationUtils.centerCrop(pool, toTransform, size, size);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CropSquareTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }
    }

    /**
     * 圆形图片: Glide's own circle crop, the largest centred circle of the target size.
     */
    public static class CircleTransform extends CircleCrop {
        public CircleTransform(Context context) {
        }
    }
}
