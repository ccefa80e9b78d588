/*
 * Static helpers that start short slide or rotate animations on a view. The slides are
 * TranslateAnimations with absolute pixel deltas (fromX, toX, fromY, toY) that move only the drawn
 * image, not the layout. The rotations are ObjectAnimators that change the view's real rotation
 * property and keep it.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {


    /**
     * 消息菜单，向上滑载入动画
     *
     * @param view
     */
    public static void upBottomMenuMessageView(View view) {
        // Starts 100 px below and slides up to its place in 100 ms; upBottomView does the same
        // over 150 ms.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 100.0F, 0.0F);
        animation.setDuration(100L);
        view.startAnimation(animation);
    }


    /**
     * 右到左的动画
     *
     * @param view
     */
    public static void rightToLeftView(View view) {
        TranslateAnimation animation = new TranslateAnimation(500.0F, 0.0F, 0.0F, 0.0F);
        animation.setDuration(700L);
        view.startAnimation(animation);
    }

    /**
     * 向下滑
     *
     * @param view
     */
    public static void downBottomMenuView(View view) {
        // Ends 150 px lower, but fillAfter is not set, so after 200 ms the view draws at its
        // layout position again unless the caller hides it.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 150.0F);
        animation.setDuration(200L);
        view.startAnimation(animation);
    }

    /**
     * 向上滑出-顶部的选择框
     *
     * @param view
     */
    public static void downSelectionView(View view) {
        // Same as downBottomMenuView but upward by 150 px, the mirror of upTopSelectionView.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -150.0F);
        animation.setDuration(200L);
        view.startAnimation(animation);
    }

    /**
     * 向上滑
     *
     * @param view
     */
    public static void upBottomMenuView(View view) {
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 150.0F, 0.0F);
        animation.setDuration(200L);
        view.startAnimation(animation);
    }

    public static void upBottomView(View view) {
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 100.0F, 0.0F);
        animation.setDuration(150L);
        view.startAnimation(animation);
    }

    /**
     * 向下滑入-顶部的选择框
     *
     * @param view
     */
    public static void upTopSelectionView(View view) {
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -150.0F, 0.0F);
        animation.setDuration(200L);
        view.startAnimation(animation);
    }


    /**
     * 创建旋转Animator
     *
     * @param item
     * @param start
     * @param end
     * @return
     */
    public static ObjectAnimator createRotateAnimator(final View item, final float start, final float end) {
        // Linear 300 ms rotation. Because ROTATION persists, startRotateAnimator (0 to 180) and
        // endRotateAnimator (180 to 0) pair as a flip and a flip back.
        ObjectAnimator animator = ObjectAnimator.ofFloat(item, View.ROTATION, start, end);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * 开始旋转
     *
     * @param view
     */
    public static void startRotateAnimator(final View view) {
        createRotateAnimator(view, 0f, 180f).start();
    }

    /**
     * 结束旋转
     *
     * @param view
     */
    public static void endRotateAnimator(final View view) {
        createRotateAnimator(view, 180f, 0f).start();
    }
}
