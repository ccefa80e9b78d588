/*
 * Shows a CameraView that takes pictures, judges scene brightness from preview frames and turns
 * flings into swipe events, reporting all of these to the host activity. onAttach casts the host
 * context to CameraFragmentInteraction, and the frame processor, flash toggle, fling handler and
 * PictureSaveCallback all call back through that reference. The frame processor samples NV21 luma
 * at most once per analyzeInterval and keeps the last four averages in a rolling buffer that
 * decides dark or bright. takePicture starts a capture; onPictureTaken decodes the JPEG
 * asynchronously for saving and plays a short shrink animation on animateView.
 */
package ltd.deepblue.invoiceexamination.ui.fragment

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.otaliastudios.cameraview.CameraUtils
import java.io.File
import kotlin.math.abs
import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseFragment
import ltd.deepblue.invoiceexamination.databinding.FragmentCameraBinding
import common.AppConfig
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.otaliastudios.cameraview.size.SizeSelectors
import com.otaliastudios.cameraview.controls.WhiteBalance

class CameraFragment : BaseFragment<BaseViewModel, FragmentCameraBinding>() {

    companion object Factory {
        /**
         * Arguments are an empty Bundle; nothing is read from them in this class.
         */
        fun createFragment(): CameraFragment {
            val fragment = CameraFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

        //接口
        interface CameraFragmentInteraction {
            /**
             * The host activity must implement this interface, because onAttach casts the context
             * to it and throws ClassCastException otherwise.
             */
            fun onBright()
            fun onDark()
            fun onSwipeRight()
            fun onSwipeLeft()
            fun onFlashTorch()
            fun onFlashOff()
            fun onPictureSaved(file:File)
        }
    }

    /**
     * Built in initView; the touch listener on the camera view passes it every event.
     */
    lateinit var detector: GestureDetector
    /**
     * Assigned in onAttach, so it is ready before initView and before any frame or picture
     * callback runs.
     */
    lateinit var mCameraFragmentInteraction: CameraFragmentInteraction
    override fun layoutId(): Int = R.layout.fragment_camera

    override fun initView(savedInstanceState: Bundle?) {
        // The view's width is zero until layout, so this runs after layout; a 1080 px wide view
        // gives a threshold of 180, and until then the default of 50 applies.
        mViewBinding.cameraView.post {
            swipeThreshold = mViewBinding.cameraView.width / 6
        }
        // 创建 GestureDetector 对象
        detector = GestureDetector(activity, GestureListener())
        // Picture sizes must be at least 720 wide and at most AppConfig.maxPictureWidth wide.
        val sizeSelector = SizeSelectors.and(
            SizeSelectors.minWidth(720), // Constrain to 720p.
            SizeSelectors.maxWidth(AppConfig.maxPictureWidth.toInt())
        )
        // Ties opening and closing the camera to this fragment's lifecycle.
        mViewBinding.cameraView.setLifecycleOwner(this)
        mViewBinding.cameraView.setPictureSize(sizeSelector)
        mViewBinding.cameraView.whiteBalance = WhiteBalance.AUTO
        mViewBinding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                val jpeg = result.data
                // Decoding is asynchronous; PictureSaveCallback receives the bitmap, writes the
                // file and reports it through onPictureSaved.
                CameraUtils.decodeBitmap(jpeg, PictureSaveCallback(this@CameraFragment))

                // Animations must run on the main thread; if the fragment is detached, activity is
                // null and the animation is skipped.
                activity?.runOnUiThread {
                    val animatedView = mViewBinding.animateView
                    val animator = animatedView.animate()
                    animator.setDuration(200L)
                    animator.scaleX(0.75f)
                    animator.scaleY(0.85f)
                    // The view is shown when the animation starts, then reset to full scale and
                    // hidden when it ends, so the next capture starts from the same state.
                    animator.setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator?) {
                            animatedView.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            animatedView.scaleX = 1f
                            animatedView.scaleY = 1f
                            animatedView.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator?) {

                        }

                        override fun onAnimationRepeat(animation: Animator?) {

                        }

                    })
                    animator.start()
                }


            }
        })
        mViewBinding.cameraView.setOnTouchListener { v, event ->
            detector.onTouchEvent(event)
        }
        // Called for each preview frame; the time check below limits the brightness work to one
        // frame per interval.
        mViewBinding.cameraView.addFrameProcessor(object : FrameProcessor {
            override fun process(frame: Frame) {
                val bytes: ByteArray = frame.getData()
                val currentTimeMillis = System.currentTimeMillis()

                // 只在指定时间间隔执行分析操作
                if (currentTimeMillis - lastAnalyzeTime < analyzeInterval) {
                    return
                }
                // The timestamp is stored before the size check, so a frame in another format
                // still uses up the interval.
                lastAnalyzeTime = currentTimeMillis

                // NV21 holds width*height luma bytes followed by half as many chroma bytes, so
                // 640x480 gives 307200 luma bytes and 460800 in all; frames of any other size are
                // skipped.
                val nv21Size: Long = (frame.size.width * frame.size.height).toLong()
                if (abs(bytes.size - nv21Size * 1.5f) < 0.00001f) {
                    var sum: Long = 0 // 注意这里定义 sum 为 long 类型
                    var yIndex = 0
                    // Only every tenth luma byte is read, and masking with 0xFF turns the signed
                    // byte into 0 to 255.
                    while (yIndex < nv21Size) {
                        sum += (bytes[yIndex].toLong() and 0xFFL)
                        yIndex += 10 // 跳过一些像素以加速计算
                    }
                    // The divisor is the number of samples: for 307200 luma bytes, 30720 values
                    // are summed and the average falls in 0 to 255.
                    val averageBrightness = sum / (nv21Size / 10) // 注意这里进行除法时不用转换为 int 类型

                    // 将当前帧的亮度值存储到缓存区中
                    sampleIndex %= brightnessSamples.size
                    // The index wraps before it is written, so the four slots are overwritten in
                    // turn.
                    brightnessSamples[sampleIndex] = averageBrightness
                    sampleIndex++

                    // 所有采样值都不超过阈值时视为暗
                    var isDark = true
                    // Dark only when all four samples are at or below 60. Because the buffer
                    // starts at 255, four dark analyses in a row (about 8 s at 2000 ms) are needed
                    // before onDark fires.
                    for (sample in brightnessSamples) {
                        if (sample > brightnessThreshold) {
                            isDark = false
                            break
                        }
                    }

                    // One of the two callbacks fires on every analysis, not only when the state
                    // changes, and it fires on the frame-processing thread.
                    if (isDark) {
                        mCameraFragmentInteraction.onDark()
                    } else {
                        mCameraFragmentInteraction.onBright()
                    }
                }
            }
        })

    }

    /**
     * Switches only between OFF and TORCH; in any other flash mode nothing happens and no callback
     * fires.
     */
    fun toggleFlash(mBtnFlash: AppCompatImageView) {
        when (mViewBinding.cameraView.flash) {
            Flash.OFF -> {
                mViewBinding.cameraView.flash = Flash.TORCH
                mCameraFragmentInteraction.onFlashTorch()
            }
            Flash.TORCH -> {
                mViewBinding.cameraView.flash = Flash.OFF
                mCameraFragmentInteraction.onFlashOff()
            }
            else -> {}
        }
    }

    /**
     * The result arrives in onPictureTaken of the listener added in initView.
     */
    fun takePicture() {
        mViewBinding.cameraView.takePicture()
    }

    // 实现 GestureDetector.OnGestureListener，识别左右滑动
    inner class GestureListener :
        GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {

        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
           return false
        }

        override fun onLongPress(e: MotionEvent) {
        }


        /**
         * deltaX is positive when the finger moves left. Horizontal moves are checked first, so a
         * diagonal fling past the threshold on both axes counts as horizontal. With a threshold of
         * 180, going from x=800 to x=500 gives 300 and calls onSwipeLeft; vertical flings are only
         * logged but still return true.
         */
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val deltaX = e1.x - e2.x
            val deltaY = e1.y - e2.y

            if (deltaX > swipeThreshold ) {
                // 向左滑动
                Log.i("MYTAG","向左滑...")
                mCameraFragmentInteraction.onSwipeLeft()

                return true
            } else if (deltaX < -swipeThreshold) {
                // 向右滑动
                Log.i("MYTAG","向右滑...")
                mCameraFragmentInteraction.onSwipeRight()

                return true
            } else if (deltaY > swipeThreshold) {
                // 向上滑动

                Log.i("MYTAG","向上滑...")


                return true
            } else if (deltaY < -swipeThreshold) {
                // 向下滑动

                Log.i("MYTAG","向下滑...")

                return true
            }
            Log.d("TAG","${e2.x} ${e2.y}")

            return false
        }
    }

    /**
     * Starts at creation time, so the first analysis waits one full interval.
     */
    var lastAnalyzeTime: Long = System.currentTimeMillis()
    /**
     * Four slots at maximum brightness, so the screen counts as bright until real samples replace
     * them.
     */
    var brightnessSamples = longArrayOf(255L, 255L, 255L, 255L)// 缓存最后几个亮度采样值的数组
    var sampleIndex: Int = 0
    /**
     * Milliseconds between brightness analyses.
     */
    var analyzeInterval: Int = 2000
    /**
     * On the 0 to 255 luma scale used by the averages.
     */
    var brightnessThreshold: Int = 60
    /**
     * Pixels of fling travel; replaced by a sixth of the view width after layout.
     */
    var swipeThreshold: Int = 50

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mCameraFragmentInteraction = context as CameraFragmentInteraction
    }

}
