/*
 * Counts down on a TextView, disabling it and showing the whole seconds left on each tick, then
 * enables it again with a retry label when time runs out; the caller must call start() to begin.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TextViewTimeCountUtils extends CountDownTimer {

    public TextView mTextView;

    public TextViewTimeCountUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.mTextView = textView;
    }

    public TextViewTimeCountUtils(TextView textView) {
        super(60000, 1000);//参数依次为总时长,和计时的时间间隔
        this.mTextView = textView;
    }

    @Override
    public void onFinish() {//计时完毕时触发
        mTextView.setText("重新验证");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        // Integer division drops the remainder, so 59500 ms left shows as 59s.
        mTextView.setText(millisUntilFinished / 1000 + "s");
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
    }

}
