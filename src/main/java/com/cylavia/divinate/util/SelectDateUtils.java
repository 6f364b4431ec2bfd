/*
 * Builds three AlertDialogs: a birth-date picker of year, month and day wheels that can switch
 * between the solar and lunar calendars, a 时辰 picker and a 生肖 picker. DateWheels shows the date in
 * one calendar but takes and returns it as a Solar, so a calendar switch reads the Solar date,
 * flips the mode and writes it back. Each listener fires only from the positive button; cancelling
 * calls nothing. getInstance builds a new object on each call, bound to the given context.
 */
package com.cylavia.divinate.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import com.cylavia.divinate.R;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.util.SolarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 出生日期（公历/农历）、时辰、生肖的选择框
 */
public class SelectDateUtils {
    /**
     * 第0项为时辰未知，之后子时到亥时；每项为"时段&名称"
     */
    private static final String[] SHICHEN = {"未知&未知时辰", "23:00-00:59&子时", "01:00-02:59&丑时",
            "03:00-04:59&寅时", "05:00-06:59&卯时", "07:00-08:59&辰时", "09:00-10:59&巳时", "11:00-12:59&午时",
            "13:00-14:59&未时", "15:00-16:59&申时", "17:00-18:59&酉时", "19:00-20:59&戌时", "21:00-22:59&亥时"};
    /**
     * The position passed to the listener is the index here, 0 for 鼠 through 11 for 猪.
     */
    private static final String[] SHENGXIAO = {"属鼠", "属牛", "属虎", "属兔", "属龙", "属蛇", "属马", "属羊",
            "属猴", "属鸡", "属狗", "属猪"};

    private Context mContext;

    private SelectDateUtils(Context context) {
        this.mContext = context;
    }

    public static SelectDateUtils getInstance(Context context) {
        return new SelectDateUtils(context);
    }

    /**
     * 选择出生日期，canLunar为true时可切换到农历选择。回调给出公历日期（yyyy-MM-dd）、农历文字、
     * 是否按农历选择、当日干支
     */
    public AlertDialog initLunarPicker(final OnDateSelectListener listener, boolean canLunar) {
        // Inflated without a parent because the dialog, not a layout, becomes its container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.picker_date, null);
        RadioGroup rgCalendar = (RadioGroup) view.findViewById(R.id.rg_calendar);
        // With the group hidden, isLunar stays false, so only solar dates can be picked.
        rgCalendar.setVisibility(canLunar ? View.VISIBLE : View.GONE);
        final DateWheels wheels = new DateWheels((NumberPicker) view.findViewById(R.id.np_year),
                (NumberPicker) view.findViewById(R.id.np_month), (NumberPicker) view.findViewById(R.id.np_day));
        // Must run before any read: the month list starts empty, and getSolar or a wheel change
        // would index into it.
        wheels.setSolar(Solar.fromYmd(1990, 1, 1));
        rgCalendar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The date is read while the old mode is still set. Reading after the flip would
                // take the old wheel numbers as dates in the other calendar.
                Solar solar = wheels.getSolar();
                wheels.isLunar = checkedId == R.id.rb_lunar;
                wheels.setSolar(solar);
            }
        });
        return new AlertDialog.Builder(mContext)
                .setTitle("选择出生日期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The wheels are converted to a Solar in either mode, so the listener
                        // always gets a solar yyyy-MM-dd plus lunar text and 干支 built from the
                        // same day.
                        Solar solar = wheels.getSolar();
                        Lunar lunar = solar.getLunar();
                        listener.onSelect(solar.toYmd(), "农历" + lunar.toString(), wheels.isLunar,
                                lunar.getYearInGanZhi() + "年" + lunar.getMonthInGanZhi() + "月" + lunar.getDayInGanZhi() + "日");
                    }
                }).create();
    }

    /**
     * 选择时辰：position 0为未知，1到12为子时到亥时
     */
    public AlertDialog initCustomOptionPicker(final OnShiChenSelectListener listener) {
        String[] shown = new String[SHICHEN.length];
        for (int i = 0; i < SHICHEN.length; i++) {
            // Entry 0 shows only its name. The others show name then period, such as "子时
            // 23:00-00:59". The listener gets the raw "时段&名称" string.
            String[] parts = SHICHEN[i].split("&");
            shown[i] = i == 0 ? parts[1] : parts[1] + " " + parts[0];
        }
        final NumberPicker picker = newPicker(shown);
        return new AlertDialog.Builder(mContext)
                .setTitle("选择出生时辰")
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Wheel values run from 0 to SHICHEN.length - 1, so the value indexes
                        // SHICHEN directly.
                        listener.onSelect(picker.getValue(), SHICHEN[picker.getValue()]);
                    }
                }).create();
    }

    /**
     * 选择生肖，每项为"属"加生肖
     */
    public AlertDialog getShengxiaoPicker(final OnShengxiaoSelectListener listener) {
        final NumberPicker picker = newPicker(SHENGXIAO);
        return new AlertDialog.Builder(mContext)
                .setTitle("选择生肖")
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelect(picker.getValue(), SHENGXIAO[picker.getValue()]);
                    }
                }).create();
    }

    private NumberPicker newPicker(String[] values) {
        NumberPicker picker = new NumberPicker(mContext);
        // Blocks focus on the picker's inner text field, so no keyboard opens and values change
        // only by scrolling.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setValues(picker, values, 0);
        return picker;
    }

    private static void setValues(NumberPicker picker, String[] values, int index) {
        // NumberPicker rejects, or indexes past, a displayed array shorter than its range, so the
        // old array is cleared before the range changes and the new one is set after.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Clamps the wanted index. Asking for index 30 on a 29-entry array selects 28, the last
        // entry, which is how a kept day survives a shorter month.
        picker.setValue(Math.max(0, Math.min(index, values.length - 1)));
    }

    /**
     * 年、月、日三个滚轮，按公历或农历排列
     */
    private static class DateWheels implements NumberPicker.OnValueChangeListener {
        /**
         * Year wheel index 0 is 1901, so every method turns a year index into a year by adding
         * MIN_YEAR.
         */
        private static final int MIN_YEAR = 1901;
        /**
         * The latest year offered is the year when the wheels are built.
         */
        private final int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        private NumberPicker npYear;
        private NumberPicker npMonth;
        private NumberPicker npDay;
        // 当前年份的月份：农历时闰月为负数
        private List<Integer> months = new ArrayList<>();
        /**
         * Decides how setSolar and getSolar read the wheels, so it may change only between a
         * getSolar and the next setSolar, as the radio listener does.
         */
        boolean isLunar;

        DateWheels(NumberPicker npYear, NumberPicker npMonth, NumberPicker npDay) {
            this.npYear = npYear;
            this.npMonth = npMonth;
            this.npDay = npDay;
            for (NumberPicker picker : new NumberPicker[]{npYear, npMonth, npDay}) {
                picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
            // Stops the year wheel from wrapping from the latest year back to 1901.
            npYear.setWrapSelectorWheel(false);
            String[] years = new String[maxYear - MIN_YEAR + 1];
            for (int i = 0; i < years.length; i++) {
                years[i] = (MIN_YEAR + i) + "年";
            }
            setValues(npYear, years, 0);
            // Only year and month changes alter other wheels; a day change needs no rebuild.
            npYear.setOnValueChangedListener(this);
            npMonth.setOnValueChangedListener(this);
        }

        void setSolar(Solar solar) {
            int year = solar.getYear();
            int month = solar.getMonth();
            int day = solar.getDay();
            if (isLunar) {
                Lunar lunar = solar.getLunar();
                year = lunar.getYear();
                month = lunar.getMonth();
                day = lunar.getDay();
            }
            // Out-of-range years are clamped: 1850 gives 1901 (index 0), and a future year gives
            // maxYear. In lunar mode an early-January date may carry the previous lunar year.
            npYear.setValue(Math.max(MIN_YEAR, Math.min(year, maxYear)) - MIN_YEAR);
            // The year must be set first because months() reads the year wheel. A month missing
            // from the list gives indexOf -1, which falls back to the first month.
            fillMonths(Math.max(0, months().indexOf(month)));
            // fillDays clamps, so day 31 in a 30-day month selects the 30th.
            fillDays(day - 1);
        }

        Solar getSolar() {
            int year = npYear.getValue() + MIN_YEAR;
            // The stored month number, including any leap sign, goes straight to Lunar.fromYmd in
            // lunar mode.
            int month = months.get(npMonth.getValue());
            int day = npDay.getValue() + 1;
            if (isLunar) {
                return Lunar.fromYmd(year, month, day).getSolar();
            }
            return Solar.fromYmd(year, month, day);
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            if (picker == npYear) {
                // 换年后按月份数值找回原来的月（闰月不在时取同数值的正常月）
                int month = months.get(npMonth.getValue());
                List<Integer> newMonths = months();
                int index = newMonths.indexOf(month);
                if (index < 0) {
                    index = Math.max(0, newMonths.indexOf(Math.abs(month)));
                }
                fillMonths(index);
            }
            // The day count depends on both year and month, so any change rebuilds the day wheel.
            // The old day index is kept and clamped: 31 January 2001 moved to February gives 28日.
            fillDays(npDay.getValue());
        }

        private List<Integer> months() {
            List<Integer> list = new ArrayList<>();
            if (isLunar) {
                // A lunar year with a leap month returns one more month than a year without.
                for (LunarMonth lunarMonth : LunarYear.fromYear(npYear.getValue() + MIN_YEAR).getMonthsInYear()) {
                    list.add(lunarMonth.getMonth());
                }
            } else {
                for (int i = 1; i <= 12; i++) {
                    list.add(i);
                }
            }
            return list;
        }

        private void fillMonths(int index) {
            months = months();
            String[] shown = new String[months.size()];
            for (int i = 0; i < shown.length; i++) {
                int month = months.get(i);
                // Lunar labels take "闰" for a negative number and the name from LunarUtil.MONTH by
                // absolute value; solar labels are the plain number plus "月".
                shown[i] = isLunar ? (month < 0 ? "闰" : "") + LunarUtil.MONTH[Math.abs(month)] + "月" : month + "月";
            }
            setValues(npMonth, shown, index);
        }

        private void fillDays(int index) {
            int year = npYear.getValue() + MIN_YEAR;
            int month = months.get(npMonth.getValue());
            // The library supplies the day count: lunar months have 29 or 30 days, and solar
            // February follows leap years.
            int count = isLunar ? LunarMonth.fromYm(year, month).getDayCount() : SolarUtil.getDaysOfMonth(year, month);
            String[] shown = new String[count];
            for (int i = 0; i < count; i++) {
                // LunarUtil.DAY is read from index 1, so wheel index i labels day i + 1.
                shown[i] = isLunar ? LunarUtil.DAY[i + 1] : (i + 1) + "日";
            }
            setValues(npDay, shown, index);
        }
    }

    /**
     * date is the solar yyyy-MM-dd, dateNong is "农历" plus the lunar text, isNong is whether lunar
     * mode was active, and lunarCalendar is the 干支 year, month and day.
     */
    public interface OnDateSelectListener {
        void onSelect(String date, String dateNong, boolean isNong, String lunarCalendar);
    }

    /**
     * position and text come from SHICHEN; text is the raw "时段&名称" entry, not the displayed label.
     */
    public interface OnShiChenSelectListener {
        void onSelect(int position, String text);
    }

    /**
     * position and text come from SHENGXIAO, with 0 for 属鼠.
     */
    public interface OnShengxiaoSelectListener {
        void onSelect(int position, String text);
    }
}
