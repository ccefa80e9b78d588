/*
 * Wraps Glide image loads for ImageViews, several of them exposed as data-binding adapters for the
 * imageUrl, userAvatar and imageUrlbyId attributes. Each load is tied to the view's context. The
 * general loads share requestOptions: a loading image that is also shown on error, high priority,
 * and disk caching of both the source and the transformed images.
 */
package ltd.deepblue.invoiceexamination.app.util.glide;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import ltd.deepblue.invoiceexamination.R;

public class GlideUtils {
    /**
     * Lets callers skip a load when the activity is null, finishing or destroyed.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    @BindingAdapter("imageUrl")
    public static void loadImg(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).apply(requestOptions()).into(view);
    }

    // Fades the image in over 500 ms
    public static void loadImgCircle(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).transition(DrawableTransitionOptions.withCrossFade(500)).into(view);
    }

    @BindingAdapter("userAvatar")
    public static void loadUserAvatar(ImageView view, String url) {
        // Crops the image to a circle and shows the logged-out head image while loading and on
        // failure.
        Glide.with(view.getContext()).load(url).circleCrop().placeholder(R.mipmap.ic_no_login_head)
                .error(R.mipmap.ic_no_login_head).into(view);
    }

    /**
     * Builds a new options object on each call, so a caller can change it without touching other
     * loads.
     */
    public static RequestOptions requestOptions() {
        return new RequestOptions().placeholder(R.mipmap.ic_loading_pic).error(R.mipmap.ic_loading_pic)
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @BindingAdapter("imageUrlbyId")
    public static void loadImg(ImageView view, @DrawableRes int resId) {
        Glide.with(view.getContext()).load(resId).apply(requestOptions()).into(view);
    }
}
