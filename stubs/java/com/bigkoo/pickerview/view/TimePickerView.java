/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView of an outside picker library that no
 * registry serves: a dialog with a list for each shown part of a date (year, month, day, hour,
 * minute, second), kept inside the range given. It opens on now; parts not shown keep now's
 * values. Confirming calls onTimeSelect with the date; each change calls onTimeSelectChanged.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Column[] columns = new Column[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerConfig config) {
        super(config);
        start = config.startDate != null ? (Calendar) config.startDate.clone() : calendar(1900, 0, 1, 0, 0, 0);
        end = config.endDate != null ? (Calendar) config.endDate.clone() : calendar(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = addColumn(config.labels[i]);
            columns[i].setShown(config.type[i]);
        }
        clampAndShow();
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    @Override
    protected void onColumnChanged() {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = !config.type[i] ? date.get(FIELDS[i])
                    : columns[i].getSelected() + (i == 0 ? start.get(Calendar.YEAR) : i == 2 ? 1 : 0);
        }
        // Day first set to 1, so that a shorter month does not roll the date over.
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(Calendar.YEAR, values[0]);
        date.set(Calendar.MONTH, values[1]);
        values[2] = Math.min(values[2], date.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 2; i < FIELDS.length; i++) {
            date.set(FIELDS[i], values[i]);
        }
        clampAndShow();
        if (config.timeSelectChangeListener != null) {
            config.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
        }
    }

    /** Keeps the date inside the range and shows it in the lists. */
    private void clampAndShow() {
        if (date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        } else if (date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
        int[] counts = {end.get(Calendar.YEAR) - start.get(Calendar.YEAR) + 1, 12,
                date.getActualMaximum(Calendar.DAY_OF_MONTH), 24, 60, 60};
        int[] firsts = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        for (int i = 0; i < FIELDS.length; i++) {
            List<String> values = new ArrayList<>();
            for (int v = 0; v < counts[i]; v++) {
                values.add(String.valueOf(firsts[i] + v));
            }
            columns[i].setItems(values);
            columns[i].select(date.get(FIELDS[i]) + (i == 1 ? 1 : 0) - firsts[i]);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (config.timeSelectListener != null) {
            config.timeSelectListener.onTimeSelect(date.getTime(), v);
        }
    }
}
