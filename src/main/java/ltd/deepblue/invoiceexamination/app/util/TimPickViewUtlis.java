/*
 * Builds date-only pickers from the pickerview library, with the year, month and day wheels shown
 * and the time wheels hidden. On confirm, the listener writes the formatted date into the view it
 * is given when that view is a TextView. The four factories differ only in how they work out the
 * selected date and the range passed to setRangDate. Where no bound comes from input, the range
 * runs from four years back to the present moment. The caller must still show the returned picker.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimPickViewUtlis {
    private Date minDate;

    public static TimePickerView getTimPickView(Context context){
        //选中的时间
        Calendar selectedDate = Calendar.getInstance();
        //开始日期
        Calendar rangeStart = Calendar.getInstance();
        // Moves only the year back by four and keeps the month, day and time of day, so the
        // earliest selectable day is the same calendar day four years ago.
        rangeStart.set(Calendar.YEAR, rangeStart.get(Calendar.YEAR) - 4);
        //结束日期
        Calendar rangeEnd = Calendar.getInstance();
        // Sets year, month and day to the values the calendar already holds, so the end of the
        // range stays at the current moment.
        rangeEnd.set(rangeEnd.get(Calendar.YEAR), rangeEnd.get(Calendar.MONTH), rangeEnd.get(Calendar.DAY_OF_MONTH));
        return new TimePickerView.Builder(context, (date, v) -> {
            // Views other than TextView are ignored, so the chosen date is dropped when the picker
            // reports a different kind of view.
            if(v instanceof TextView)
                ((TextView) v).setText(DatetimeUtil.INSTANCE.getTime(date));
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(rangeStart,rangeEnd)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
    }

    /**
     * 发票管理-结束日期
     */
    public static TimePickerView getTimPickViewByInvoiceManagerEnd(TextView textView){
        // A null view yields a null picker instead of an exception, so callers must check the
        // result.
        if(textView == null)return null;
        Context context = textView.getContext();
        //选中的时间
        Date date = null;
        // Text in yyyy-MM-dd becomes the first value passed to setRangDate (else four years back, as
        // getTimPickView), and today is the second.
        try{
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // DateFormat.parse reads from the start of the text and ignores trailing characters;
            // text that does not begin with a parsable date throws, is caught, and leaves date
            // null.
            date = df.parse(textView.getText().toString());
        }catch(Exception e){
            e.printStackTrace();
        }
        // The initially selected date is always now, not the parsed text.
        Calendar selectedDate = Calendar.getInstance();
        //开始日期
        Calendar rangeStart = Calendar.getInstance();
        if (date != null) {
            rangeStart.setTime(date);
        } else {
            rangeStart.set(Calendar.YEAR, rangeStart.get(Calendar.YEAR) - 4);
        }
        //结束日期
        Calendar rangeEnd = Calendar.getInstance();
        rangeEnd.set(rangeEnd.get(Calendar.YEAR), rangeEnd.get(Calendar.MONTH), rangeEnd.get(Calendar.DAY_OF_MONTH));
        return new TimePickerView.Builder(context, (date1, v) -> {
            if(v instanceof TextView)
                ((TextView) v).setText(DatetimeUtil.INSTANCE.getTime(date1));
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(rangeStart,rangeEnd)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
    }

    /**
     * 发票管理-开始日期
     */
    public static TimePickerView getTimPickViewByInvoiceManagerStart(TextView textView){
        // A null textView makes this call throw; below, only ParseException is caught, unlike the
        // catch-all in the end-date variant.
        Context context = textView.getContext();
        // Here the pair passed to setRangDate is four years ago, then the date in textView when it
        // is yyyy-MM-dd (else now).
        Date date = null;
        try{
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            date = df.parse(textView.getText().toString());
        }catch(ParseException e){
            e.printStackTrace();
        }
        //选中的时间
        Calendar selectedDate = Calendar.getInstance();
        //开始日期
        Calendar rangeStart = Calendar.getInstance();
        rangeStart.set(Calendar.YEAR, rangeStart.get(Calendar.YEAR) - 4);
        //结束日期
        Calendar rangeEnd = Calendar.getInstance();
        // With no parsable date, the end stays at the current moment, including its time of day.
        if (date != null) {
            rangeEnd.setTime(date);
        }
        return new TimePickerView.Builder(context, (date1, v) -> {
            if(v instanceof TextView)
                ((TextView) v).setText(DatetimeUtil.INSTANCE.getTime(date1));
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(rangeStart,rangeEnd)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
    }

    /**
     * 时间选择器
     * @param context
     * @param selectDateStr 默认选中日期
     * @param minDateStr 允许选择最小日期
     * @param maxDateStr 允许选择最大日期
     */
    public static TimePickerView getTimPickView(Context context,String selectDateStr,String minDateStr,String maxDateStr){
        //选中的时间
        Calendar selectedDate = Calendar.getInstance();
        // TextUtils.isEmpty treats null and empty alike; the selection falls back to maxDateStr
        // and then to now, so a picker bounded above opens on its upper bound.
        if(!TextUtils.isEmpty(selectDateStr)){
            selectedDate.setTime(DatetimeUtil.INSTANCE.StrDayToDate(selectDateStr));
        }else if(!TextUtils.isEmpty(maxDateStr)){
            selectedDate.setTime(DatetimeUtil.INSTANCE.StrDayToDate(maxDateStr));
        }
        //开始日期
        Calendar rangeStart = Calendar.getInstance();
        // An empty minDateStr falls back to four years back, counted from now even when maxDateStr
        // is set.
        if(!TextUtils.isEmpty(minDateStr)){
            rangeStart.setTime(DatetimeUtil.INSTANCE.StrDayToDate(minDateStr));
        }else{
            rangeStart.set(Calendar.YEAR, rangeStart.get(Calendar.YEAR) - 4);
        }
        //结束日期
        Calendar rangeEnd = Calendar.getInstance();
        // An empty maxDateStr leaves the end at the current moment.
        if(!TextUtils.isEmpty(maxDateStr)){
            rangeEnd.setTime(DatetimeUtil.INSTANCE.StrDayToDate(maxDateStr));
        }else{
            rangeEnd.set(rangeEnd.get(Calendar.YEAR), rangeEnd.get(Calendar.MONTH), rangeEnd.get(Calendar.DAY_OF_MONTH));
        }
        return new TimePickerView.Builder(context, (date, v) -> {
            if(v instanceof TextView)
                ((TextView) v).setText(DatetimeUtil.INSTANCE.getTime(date));
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(rangeStart,rangeEnd)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
    }
}
