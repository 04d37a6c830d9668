/*
 * Static helpers that load images into an ImageView with Glide, from a URL string, a File, a Uri
 * or a drawable resource id, with optional fixed size, placeholder, rounded corners, square or
 * circle crop, and GIF loop control. Every loader first obtains a GlideRequests from getGlide,
 * which binds the request to the first non-null of fragment, activity or context, or from
 * getGlideWithView for list items. Each one then chains options onto load() and ends with
 * into(iv). getGifDuration reads per-frame delays from a GifDrawable by reflection, and handleUrl
 * appends a width-resize query chosen by ImageType.
 */
package com.ralrorio.operatingsystem.utils.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * ImageUtil : 图像加载工具类
 */

public class ImageUtil {
    /**
     * 普通加载图片
     */
    public static void setImage(Context context,Activity activity,Fragment fragment,ImageView iv,String url){
        // A null or empty URL returns before any request is made, so the ImageView keeps whatever
        // it showed before.
        if(TextUtils.isEmpty(url)) return;
        GlideRequests glide=getGlide(context,activity,fragment);
        // Passing null to placeholder selects the Drawable overload and asks for an empty
        // placeholder while the image loads.
        glide.load(url).placeholder(null).fitCenter().into(iv);
    }

    /**
     * 普通加载图片
     */
    public static void setNoPHImage(Context context,Activity activity,Fragment fragment,ImageView iv,String url){
        if(TextUtils.isEmpty(url)) return;
        GlideRequests glide=getGlide(context,activity,fragment);
        // Unlike setImage, this leaves the placeholder option untouched rather than setting it to
        // null.
        glide.load(url).fitCenter().into(iv);
    }

    /**
     * 普通加载图片
     */
    public static void setNoPHImage(Context context,Activity activity,Fragment fragment,ImageView iv,File file){
        // There is no null or existence check on the file here, unlike the File overload of
        // setImage.
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(file).fitCenter().into(iv);
    }



    /**
     * 重设置图片大小无占位图
     */
    public static void setImageResizeNoPh(Context context, Activity activity, Fragment fragment, int width, int height, ImageView iv, String url) {
        // Only null is filtered here, so an empty string still reaches load(), unlike the
        // TextUtils.isEmpty checks elsewhere.
        if(url==null) return;
        GlideRequests glide=getGlide(context,activity,fragment);
        // override fixes the decode size in pixels and fitCenter then scales the result to fit
        // inside it; for example override(200, 100) on a 400x400 source yields a 100x100 bitmap.
        glide.load(url).override(width, height).fitCenter().into(iv);
    }

    /**
     * 重新设置图片大小
     *
     * @param width 宽度
     * @param height 高度
     * @param iv ImageView
     * @param url 图片 url
     */
    public static void setImageResize(Context context,Activity activity,Fragment fragment, int width, int height, ImageView iv, String url) {
        if(url==null) return;
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(url).override(width, height).placeholder(null).fitCenter().into(iv);
    }


    /**
     * @param width 宽度
     * @param height 高度
     * @param iv ImageView
     * @param url 图片 url
     */
    public static void setImageResize(Context context,Activity activity,Fragment fragment,int width, int height, ImageView iv, String url, int placeHolder) {
        if(url==null) return;
        GlideRequests glide=getGlide(context,activity,fragment);
        // The int overload takes a drawable resource id that is shown until the load finishes.
        glide.load(url).override(width, height).placeholder(placeHolder).fitCenter().into(iv);
    }


    /**
     * 普通加载图片
     */
    public static void setImage(Context context,Activity activity,Fragment fragment,ImageView iv, String url, int placeHolder) {
        if(TextUtils.isEmpty(url)) return;
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(url).placeholder(placeHolder).fitCenter().into(iv);
    }

    /**
     * 普通加载图片
     */
    public static void setImage(Context context,Activity activity,Fragment fragment,ImageView iv, String url, Drawable placeHolder) {
        if(TextUtils.isEmpty(url)) return;
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(url).placeholder(placeHolder).fitCenter().into(iv);
    }

    /**
     * 加载圆角图片
     *
     * @param kPixel 圆角大小
     * @param placeHolder 占位图
     */
    public static void setImage(Context context,Activity activity,Fragment fragment, ImageView iv, String url, float kPixel, Drawable placeHolder) {
        if(TextUtils.isEmpty(url)) return;
        // The URL is checked first, so an empty URL with kPixel 0 returns quietly; only a real URL
        // with kPixel of zero or below reaches Exceptions.throwRuntime.
        if (kPixel <= 0) Exceptions.throwRuntime("圆角不能为0!");
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(url).placeholder(placeHolder)
                .transform(new ImageTransforms.RecWithRound(context, kPixel))
                .into(iv);
    }

    /**
     * 加载圆角图片
     *
     * @param kPixel 圆角大小
     * @param placeHolder 占位图
     */
    public static void setImage(Context context,Activity activity,Fragment fragment, ImageView iv, String url, float kPixel, int placeHolder) {
        if(TextUtils.isEmpty(url)) return;
        if (kPixel <= 0) Exceptions.throwRuntime("圆角不能为0!");
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(url).placeholder(placeHolder)
                .transform(new ImageTransforms.RecWithRound(context, kPixel))
                .into(iv);
    }

    /**
     * A local drawable resource id is loaded with no placeholder or transform options.
     */
    public static void setImage(Context context,Activity activity,Fragment fragment,ImageView iv,int drawable) {
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(drawable).into(iv);
    }

    public static void setImage(Context context,Activity activity,Fragment fragment,ImageView iv,int drawable, float kPixel) {
        if (kPixel <= 0) Exceptions.throwRuntime("圆角不能为0!");
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(drawable).transform(new ImageTransforms.RecWithRound(context, kPixel)).into(iv);
    }

    public static void setImage(Context context,Activity activity,Fragment fragment, ImageView iv, String url, float kPixel) {
        // Here the order is reversed: kPixel is checked before the URL, so kPixel 0 reaches
        // Exceptions.throwRuntime even when the URL is empty.
        if (kPixel <= 0) Exceptions.throwRuntime("圆角不能为0!");
        if(TextUtils.isEmpty(url)) return;
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(url).placeholder(null)
                .transform(new ImageTransforms.RecWithRound(context, kPixel))
                .into(iv);
    }

    /**
     *  加载圆角图片，无占位图
     *
     * @param kPixel 圆角大小
     */
    public static void setNoPHImage(Context context,Activity activity,Fragment fragment, ImageView iv, String url, float kPixel) {
        if (kPixel <= 0) Exceptions.throwRuntime("圆角不能为0!");
        if(TextUtils.isEmpty(url)) return;
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(url).transform(new ImageTransforms.RecWithRound(context, kPixel))
                .into(iv);
    }

    /**
     *  加载圆角图片，无占位图
     *
     * @param kPixel 圆角大小
     */
    public static void setNoPHImage(Context context,Activity activity,Fragment fragment, ImageView iv, File file, float kPixel) {
        if (kPixel <= 0) Exceptions.throwRuntime("圆角不能为0!");
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(file).transform(new ImageTransforms.RecWithRound(context, kPixel))
                .into(iv);
    }


    /**
     * 显示为边长为最小值的正方形
     */
    public static void setCropSquareImage(Context context,Activity activity,Fragment fragment, ImageView iv, String url) {
        // The crop itself is done by ImageTransforms.CropSquareTransformation, applied after
        // decoding.
        if(TextUtils.isEmpty(url)) return;
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(url)
                .transform(new ImageTransforms.CropSquareTransformation(context))
                .into(iv);
    }

    /**
     * 显示为边长为最小值的正方形
     */
    public static void setCropSquareImage(Context context,Activity activity,Fragment fragment,ImageView iv, String url, int placeHolder) {
        if(TextUtils.isEmpty(url)) return;
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(url).placeholder(placeHolder)
                .transform(new ImageTransforms.CropSquareTransformation(context))
                .into(iv);
    }

    public static void setCropSquareImage(Context context,Activity activity,Fragment fragment, ImageView iv, Uri url) {
        if(url ==null) return;
        GlideRequests glide = getGlide(context,activity,fragment);
        // thumbnail(0.1f) first shows a copy loaded at a tenth of the target size, then replaces
        // it with the full image.
        glide
                .load(url)
                .placeholder(null)
                .thumbnail(0.1f)
                .fitCenter()
                .into(iv);
    }

    public static void setCircleImage(Context context,Activity activity,Fragment fragment,ImageView iv, String url) {
        if(TextUtils.isEmpty(url)) return;
        GlideRequests glide=getGlide(context,activity,fragment);
        // The circular shape comes from ImageTransforms.CircleTransform, and no placeholder option
        // is set.
        glide.load(url)
                .transform(new ImageTransforms.CircleTransform(context))
                .into(iv);
    }

    public static void setCircleImage(Context context,Activity activity,Fragment fragment,ImageView iv, String url, int placeHolder) {
        if(TextUtils.isEmpty(url)) return;
        GlideRequests glide=getGlide(context,activity,fragment);
        glide.load(url)
                .placeholder(placeHolder)
                .transform(new ImageTransforms.CircleTransform(context))
                .into(iv);
    }


    public static void setImage(Context context,Activity activity,Fragment fragment, ImageView iv, File file) {
        // The file must be non-null, exist and not be a directory; otherwise the method returns
        // without a request.
        if (file == null || !file.exists() || file.isDirectory()) return;
        GlideRequests glide = getGlide(context,activity,fragment);
        glide.load(file)
                .fitCenter()
                .into(iv);
    }

    /**
     * Unlike the other rounded-corner loaders, kPixel is not checked here and goes straight into
     * RecWithRound.
     */
    public static void setImage(Context context,Activity activity,Fragment fragment, ImageView iv, File file, float kPixel) {
        if (file == null || !file.exists() || file.isDirectory()) return;
        GlideRequests glide = getGlide(context,activity,fragment);
        // thumbnail(0.2f) shows a one-fifth-size preview before the full transformed image.
        glide.load(file)
                .transform(new ImageTransforms.RecWithRound(context, kPixel))
                .thumbnail(0.2f)
                .into(iv);
    }

    /**
     * loopCount is not a request option; it is applied through the listener once the decoded GIF
     * is ready.
     */
    public static void setGifImage(Context context,Activity activity,Fragment fragment, ImageView iv, int resId, final int loopCount) {
        RequestOptions options = new RequestOptions().centerCrop();
        // Circle crop, the ic_girl error drawable, HIGH priority and RESOURCE disk caching, which
        // stores the decoded and transformed result, are bundled into one RequestOptions applied
        // after the listener.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .error(com.ralrorio.operatingsystem.R.drawable.ic_girl)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        GlideRequests glide = getGlide(context,activity,fragment);
        // The request is typed as Drawable, so an animated resource arrives as a GifDrawable and a
        // still image as some other Drawable.
        glide.load(resId).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide go on and show the error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The instanceof check keeps still images from being cast; only GIFs get the loop
                // count.
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).setLoopCount(loopCount);
                }
                // Returning false lets Glide still put the resource into iv itself.
                return false;
            }
        }).apply(requestOptions).into(iv);
    }

    /**
     * 加载Gif图片，居中显示不裁剪
     */
    public static void setNormalGifImage(Context context,Activity activity,Fragment fragment, ImageView iv, int resId, final int loopCount) {
        RequestOptions options = new RequestOptions();
        // centerInside only scales down when needed and keeps the whole frame visible, so nothing
        // is cropped.
        RequestOptions requestOptions = RequestOptions.centerInsideTransform()
                .error(com.ralrorio.operatingsystem.R.drawable.ic_girl)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        GlideRequests glide = getGlide(context,activity,fragment);
        glide.load(resId).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).setLoopCount(loopCount);
                }
                return false;
            }
        }).apply(requestOptions).into(iv);
    }

    /**
     * The caller's listener receives GifDrawable callbacks directly because the request is typed
     * by asGif.
     */
    public static void setGifImage(Context context,Activity activity,Fragment fragment, ImageView iv, int resId, RequestListener<GifDrawable> listener) {
        RequestOptions options = new RequestOptions().centerCrop();
        RequestOptions requestOptions = RequestOptions.centerCropTransform()
                .error(com.ralrorio.operatingsystem.R.drawable.ic_girl)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        GlideRequests glide = getGlide(context,activity,fragment);
        // asGif makes Glide decode the resource only as a GIF, so a non-GIF resource fails and the
        // error drawable is shown.
        glide
                .asGif()
                .load(resId)
                .listener(listener)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * 获取Gif动画播放时长(Gif图片只播放一次）
     * 原理：用反射调用 GifDecoder#getDelay(int n)，累加每一帧的时长
     *
     * @param gifDrawable GifDrawable
     * @return 返回Gif动画播放时长
     */
    public static int getGifDuration(final GifDrawable gifDrawable) {
        // Stays 0 if reflection fails before the frame loop starts.
        int duration = 0;
        Field stateField, frameLoaderField, gifDecoderField;
        try {
            // The decoder is reached through private Glide fields: GifDrawable.state, then
            // GifState.frameLoader, then GifFrameLoader.gifDecoder.
            stateField = GifDrawable.class.getDeclaredField("state");
            stateField.setAccessible(true);
            frameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState").getDeclaredField("frameLoader");
            frameLoaderField.setAccessible(true);
            gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
            gifDecoderField.setAccessible(true);
            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
            // Reading the three fields inside-out yields the GifDecoder instance that belongs to
            // this drawable.
            Object gifDecoderObj = gifDecoderField.get(frameLoaderField.get(stateField.get(gifDrawable)));
            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
            getDelayMethod.setAccessible(true);
            // As a side effect the drawable's loop count is set to 1 before the delays are summed,
            // so the returned total matches one playthrough.
            gifDrawable.setLoopCount(1);
            int frameCount = gifDrawable.getFrameCount();
            // Frame delays are summed in order; frames of 100, 100 and 50 give a duration of 250.
            for (int i = 0; i < frameCount; i++) {
                duration += (int) getDelayMethod.invoke(gifDecoderObj, i);
            }
        } catch (NoSuchFieldException e) {
            // Each caught exception only prints its stack trace, so the method returns whatever
            // sum was reached: 0 if lookup failed, or a partial total if invoke failed partway
            // through the loop.
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return duration;
    }

    public static GlideRequests getGlide(Context context,Activity activity,Fragment fragment){
        GlideRequests glide=null;
        // Fragment wins over activity and activity over context, so Glide ties the request to the
        // most specific lifecycle supplied.
        if(fragment!=null){
            glide=GlideApp.with(fragment);
        }else if(activity!=null){
            glide=GlideApp.with(activity);
        }else{
            glide=GlideApp.with(context);
        }
        return glide;
    }

    /**
     * 在recyclerview或者listview的item中加载图片时,可使用with(view)的方法
     */
    public static GlideRequests getGlideWithView(View view){
        // Glide resolves the fragment or activity that hosts the view and uses its lifecycle.
        return GlideApp.with(view);
    }

    /**
     * 通过with(view)的方式加载圆角图片，适用于recyclerview或者listview的item
     *
     * @param hostView hostView尽可能向getGlideWithView(view)中的view相同
     */
    public static void setImage(Context context,View hostView, ImageView iv, String url, float kPixel) {
        // kPixel is validated before the URL, as in the matching Fragment-based overload, so
        // kPixel 0 with an empty URL still reaches throwRuntime.
        if (kPixel <= 0) Exceptions.throwRuntime("圆角不能为0!");
        if(TextUtils.isEmpty(url)) return;
        // The request manager comes from hostView, while context is only used to build the corner
        // transform.
        GlideRequests glide=getGlideWithView(hostView);
        glide.load(url).placeholder(null)
                .transform(new ImageTransforms.RecWithRound(context, kPixel))
                .into(iv);
    }

    public static void clear(Context context,Activity activity,Fragment fragment, ImageView iv) {
        GlideRequests glide = getGlide(context,activity,fragment);
        // Clearing through the same lifecycle owner cancels any pending load for iv and releases
        // the resource it held.
        glide.clear(iv);
    }

    /**
     * Each constant maps to one fixed resize width in handleUrl: 100, 250, 500, 1000 and 240
     * pixels.
     */
    public enum ImageType {
        SMALL,
        MIDDLE,
        BIG,
        X_BIG,
        /**
         * 动态大小，固定宽度 240
         */
        SIZE_240,
    }

    /**
     * The resize parameter is appended as a query string starting with "?", and the original URL
     * is kept in front of it.
     */
    public static String handleUrl(String url, ImageType imageType) {
        if (imageType == ImageType.SMALL) {
            url = url + "?x-oss-process=image/resize,w_100";
        } else if (imageType == ImageType.MIDDLE) {
            url = url + "?x-oss-process=image/resize,w_250";
        } else if (imageType == ImageType.BIG) {
            url = url + "?x-oss-process=image/resize,w_500";
        } else if (imageType == ImageType.X_BIG) {
            url = url + "?x-oss-process=image/resize,w_1000";
        } else if (imageType == ImageType.SIZE_240) {
            url = url + "?x-oss-process=image/resize,w_240";
        }
        // handleUrl("a.jpg", ImageType.MIDDLE) returns "a.jpg?x-oss-process=image/resize,w_250"; a
        // null imageType matches no branch and returns the URL unchanged.
        return url;
    }

}
