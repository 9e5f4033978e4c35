package com.ralvalor.mingui.image.glide;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.ralvalor.mingui.image.glide.transformation.RoundedCornersTransformation;
import com.ralvalor.mingui.image.glide.transformation.SupportRSBlurTransformation;
import com.ralvalor.mingui.image.util.MingToolImageHelper;
import com.ralvalor.mingui.util.mine.MingToolLogHelper;

/**
 * Util class for load picture
 *
 */
public class ImageLoaderUtil {


    /**
     * Load picture with Activity
     *
     * @param activity the source of request
     * @param url      url of picture
     * @param view     imageView
     */
    public static void loadImage(@Nullable Activity activity, String url, @Nullable ImageView view) {
        loadImage(activity, url, view, -1, -1);

    }

    /**
     * 加载高斯模糊效果的图片
     */
    public static final void loadBlurImage(@Nullable Activity activity, String url, @Nullable ImageView view) {
        loadImage(activity, url, view, -1, -1, new SupportRSBlurTransformation());

    }

    /**
     * Load picture with Activity
     *
     * @param activity        the source of request
     * @param url             url of picture
     * @param view            imageView
     * @param radius          radius
     * @param cornerType      corner type
     */
    public static void loadRounderImage(@Nullable Activity activity, String url, @Nullable ImageView view, int radius, RoundedCornersTransformation.CornerType cornerType) {
        // The second RoundedCornersTransformation argument is always 0 in this class.
        loadImage(activity, url, view, -1, -1,
                new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType));
    }

    /**
     * Load picture with Activity
     *
     * @param activity        the source of request
     * @param url             url of picture
     * @param view            imageView
     * @param placeholderRes  placeHold
     * @param error           error image
     * @param radius          radius
     * @param cornerType      corner type
     */
    public static void loadRounderImage(@Nullable Activity activity, String url, @Nullable ImageView view, int placeholderRes, int error,int radius, RoundedCornersTransformation.CornerType cornerType) {
        loadImage(activity, url, view,
                placeholderRes, error,
                new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType));
    }

    /**
     * Load picture with Activity
     *
     * @param activity        the source of request
     * @param url             url of picture
     * @param view            imageView
     */
    public static void loadCircleImage(@Nullable Activity activity, String url, @Nullable ImageView view) {
        loadImage(activity, url, view,-1, -1, new CircleCrop());
    }

    /**
     * Load picture with Activity
     *
     * @param activity        the source of request
     * @param resId           resource id of picture
     * @param view            imageView
     * @param radius          radius
     * @param cornerType      corner type
     */
    public static void loadRounderImage(@Nullable Activity activity, int resId, @Nullable ImageView view, int radius, RoundedCornersTransformation.CornerType cornerType) {
        // Unlike the url overloads, this one uses only the rounded-corner transformation with no
        // CenterCrop step, and it sets no placeholder or error image.
        if (null == activity || null == view) {
            return;
        }

        // A finishing activity gets no load, so no request starts for a screen that is closing.
        if (activity.isFinishing()) {
            return;
        }

        // isDestroyed exists only from API 17. Glide rejects a load for a destroyed activity, so
        // this check must come before GlideApp.with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        // 不需要placeHold error,不需要动画
        GlideApp.with(activity)
                .asDrawable()
                .load(resId)
                .dontAnimate()  // 不用动画
                .transform(new RoundedCornersTransformation(radius, 0, cornerType))
                .into(view);
    }

    /**
     * 加载图片
     *
     * @param activity        the source of request
     * @param url             url of picture
     * @param view            imageView
     * @param placeHoldRes    placeHold's resource Id
     * @param error           加载错误的图片，如果不需要可以传-1，否则传resourceId
     * @param transformations 加载图片参数
     */
    public static void loadImage(@Nullable Activity activity, String url, @Nullable ImageView view, int placeHoldRes, int error, Transformation... transformations) {
        if (activity == null || view == null) {
            MingToolLogHelper.e("activity or imageView is null");
            return;
        }


        // The lifecycle checks must come before the request is built, because GlideApp.with is the
        // call that binds the load to the activity.
        if (activity.isFinishing()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }

        GlideRequest glideRequest;

        // The url alone picks the request type: GIF urls get a GifDrawable request, and all others
        // get a Drawable request.
        if (MingToolImageHelper.isGIF(url)) {
            glideRequest = getGifGlideRequest(activity, url);
        } else {
            glideRequest = getNormalGlideRequest(activity, url);
        }

        // -1 is the only value that means "no placeholder". Any other value, including 0, is
        // passed on as a resource id.
        if (placeHoldRes != -1) {
            glideRequest.placeholder(placeHoldRes); // placeHold图
        }

        if (error != -1) {
            glideRequest.error(error); // 加载错误图
        }

        // 加载图片的方法，是支持加载多个transform
        if (transformations.length != 0) {
            // All transformations go into one MultiTransformation in the order given, so transform
            // is called at most once per request. The rounded overloads pass CenterCrop before the
            // rounded-corner transformation.
            glideRequest.transform(new MultiTransformation(transformations));
        }

        // into must be the last call. The placeholder, error and transform steps only change the
        // request before it starts.
        glideRequest.dontAnimate() // 不用动画
                .into(view);

    }

    /**
     * Load picture with Fragment
     *
     * @param fragment The source of request
     * @param url      外链地址
     * @param view     imageView
     */
    public static void loadImage(@Nullable Fragment fragment, String url, @Nullable ImageView view) {
        loadImage(fragment, url, view, -1,-1);
    }

    /**
     * 加载高斯模糊效果的图片
     *
     * @param fragment The source of request
     * @param url      外链地址
     * @param view     imageView
     */
    public static final void loadBlurImage(@Nullable Fragment fragment, String url, @Nullable ImageView view) {
        loadImage(fragment, url, view,-1, -1, new SupportRSBlurTransformation());
    }

    /**
     * Load picture with Fragment
     *
     * @param fragment The source of request
     * @param url      外链地址
     * @param view     imageView
     */
    public static void loadCircleImage(@Nullable Fragment fragment, String url, @Nullable ImageView view) {
        loadCircleImage(fragment, url, view, -1,-1);
    }

    /**
     * Load picture with Fragment
     *
     * @param fragment        The source of request
     * @param url             外链地址
     * @param view            imageView
     * @param placeholderResId placeHold's resource Id
     * @param error           加载错误的图片，如果不需要可以传-1，否则传resourceId
     */
    public static void loadCircleImage(@Nullable Fragment fragment, String url, @Nullable ImageView view, int placeholderResId, int error) {
        loadImage(fragment, url, view, placeholderResId,error, new CircleCrop());
    }

    /**
     * Load picture with Fragment
     *
     * @param fragment        The source of request
     * @param url             外链地址
     * @param view            imageView
     * @param radius          圆角半径
     * @param cornerType      圆角样式，各个角的圆角是否要做调整
     */
    public static void loadRounderImage(@Nullable Fragment fragment, String url, @Nullable ImageView view, int radius, RoundedCornersTransformation.CornerType cornerType) {
        loadImage(fragment, url, view,-1,-1, new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType));
    }

    /**
     * Load picture with Fragment
     *
     * @param fragment        The source of request
     * @param url             外链地址
     * @param view            imageView
     * @param placeholderResId placeHold's resource Id
     * @param error           加载错误的图片，如果不需要可以传-1，否则传resourceId
     * @param radius          圆角半径
     * @param cornerType      圆角样式，各个角的圆角是否要做调整
     */
    public static void loadRounderImage(@Nullable Fragment fragment, String url, @Nullable ImageView view, int placeholderResId, int error, int radius, RoundedCornersTransformation.CornerType cornerType) {
        loadImage(fragment, url, view,
                placeholderResId, error,
                new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType));
    }

    /**
     * 加载图片
     *
     * @param fragment        The source of request
     * @param url             外链地址
     * @param view            imageView
     * @param placeholderResId placeHold's resource Id
     * @param error           加载错误的图片，如果不需要可以传-1，否则传resourceId
     * @param transformations 加载图片参数
     */
    public static void loadImage(@Nullable Fragment fragment, String url, @Nullable ImageView view, int placeholderResId, int error, Transformation... transformations) {
        if (fragment == null || view == null) {
            MingToolLogHelper.e("fragment or imageView is null");
            return;
        }

        // getActivity() is null while the fragment is not attached. In that case, and when its
        // activity is finishing, nothing is loaded.
        if (null == fragment.getActivity() || fragment.getActivity().isFinishing()) {
            return;
        }

        if (fragment.getActivity().isDestroyed()) {
            return;
        }

        GlideRequest glideRequest;

        if (MingToolImageHelper.isGIF(url)) {
            glideRequest = getGifGlideRequest(fragment, url);
        } else {
            glideRequest = getNormalGlideRequest(fragment, url);
        }

        if (placeholderResId != -1) {
            glideRequest.placeholder(placeholderResId); // placeHold图
        }

        if (error != -1) {
            glideRequest.error(error); // 加载错误图
        }

        // 加载图片的方法，是支持加载多个transform
        if (null != transformations && transformations.length > 0) {
            glideRequest.transform(new MultiTransformation(transformations));
        }

        glideRequest.dontAnimate() // 不用动画
                .into(view);
    }

    /**
     * Load picture with view
     */
    public static void loadRounderImage(@Nullable View view, String url, @Nullable ImageView imageView, int radius, RoundedCornersTransformation.CornerType cornerType) {
        loadImage(view, url, imageView,-1,-1, new CenterCrop(), new RoundedCornersTransformation(radius, 0, cornerType));
    }

    /**
     * A plain View has no finishing or destroyed state to check. The load is skipped only when
     * either view is null or the view has no context.
     */
    public static void loadImage(@Nullable View view, String url, @Nullable ImageView imageView, int placeholderResId, int error, Transformation... transformations) {
        if (view == null || imageView == null) {
            MingToolLogHelper.e("view or imageView is null");
            return;
        }
        // When there is no context, nothing is logged and the image view is left as it is.
        if (null != view.getContext()) {
            GlideRequest glideRequest;
            if (MingToolImageHelper.isGIF(url)) {
                glideRequest = getGifGlideRequest(view, url);
            } else {
                glideRequest = getNormalGlideRequest(view, url);
            }
            if (placeholderResId != -1) {
                glideRequest.placeholder(placeholderResId); // placeHold图
            }
            if (error != -1) {
                glideRequest.error(error); // 加载错误图
            }
            // 判断是否使用transform加载
            if (null != transformations && transformations.length != 0) {
                glideRequest.transform(new MultiTransformation(transformations));
            }
            glideRequest.dontAnimate() // 不用动画
                    .into(imageView);
        }

    }

    /**
     * 获取Gif的加载对象
     */
    public static GlideRequest<GifDrawable> getGifGlideRequest(Activity activity, String url) {
        // dontAnimate is already set here, so callers get a request that only needs into. Each
        // getter calls load with the url exactly as given.
        return GlideApp.with(activity)
                .asGif()
                .load(url)
                .dontAnimate();
    }

    /**
     * 获取普通图片的请求对象
     */
    public static GlideRequest<Drawable> getNormalGlideRequest(Activity activity, String url) {
        return GlideApp.with(activity)
                .asDrawable()
                .load(url)
                .dontAnimate();
    }

    /**
     * Gif
     */
    public static GlideRequest<GifDrawable> getGifGlideRequest(View view, String url) {
        return GlideApp.with(view)
                .asGif()
                .load(url)
                .dontAnimate();
    }

    /**
     * normal pic
     */
    public static GlideRequest<Drawable> getNormalGlideRequest(View view, String url) {
        return GlideApp.with(view)
                .asDrawable()
                .load(url)
                .dontAnimate();
    }

    /**
     * 获取Gif的加载对象
     *
     * @param fragment Fragment对象
     * @param url      外链地址
     * @return GlideRequest
     */
    public static GlideRequest<GifDrawable> getGifGlideRequest(Fragment fragment, String url) {
        // GlideApp.with(fragment) ties the request to that fragment. The fragment loadImage checks
        // attachment before calling this.
        return GlideApp.with(fragment)
                .asGif()
                .load(url)
                .dontAnimate();
    }

    /**
     * 获取普通图片的请求对象
     *
     * @param fragment Fragment对象
     * @param url      外链地址
     * @return GlideRequest
     */
    public static GlideRequest<Drawable> getNormalGlideRequest(Fragment fragment, String url) {
        return GlideApp.with(fragment)
                .asDrawable()
                .load(url)
                .dontAnimate();
    }
}
