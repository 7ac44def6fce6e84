/*
 * Stand-in for com.bigkoo.pickerview.view.OptionsPickerView of an outside picker library that no
 * registry serves: a dialog with one list per level of options (setPicker: one level, setNPicker:
 * up to three independent levels). Confirming calls onOptionsSelect with the chosen rows; each
 * change calls onOptionsSelectChanged. An option is named by its toString().
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final Column[] columns = new Column[3];

    public OptionsPickerView(PickerConfig config) {
        super(config);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = addColumn("");
            columns[i].setShown(false);
        }
    }

    public void setPicker(List<T> options1) {
        setNPicker(options1, null, null);
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        List<?>[] levels = {options1, options2, options3};
        int[] chosen = {config.option1, config.option2, config.option3};
        for (int i = 0; i < columns.length; i++) {
            List<String> names = new ArrayList<>();
            if (levels[i] != null) {
                for (Object option : levels[i]) {
                    names.add(String.valueOf(option));
                }
            }
            columns[i].setShown(levels[i] != null);
            columns[i].setItems(names);
            columns[i].select(chosen[i]);
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        config.option1 = option1;
        config.option2 = option2;
        config.option3 = option3;
        columns[0].select(option1);
        columns[1].select(option2);
        columns[2].select(option3);
    }

    @Override
    protected void onColumnChanged() {
        if (config.optionsSelectChangeListener != null) {
            config.optionsSelectChangeListener.onOptionsSelectChanged(columns[0].getSelected(),
                    columns[1].getSelected(), columns[2].getSelected());
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (config.optionsSelectListener != null) {
            config.optionsSelectListener.onOptionsSelect(columns[0].getSelected(), columns[1].getSelected(),
                    columns[2].getSelected(), v);
        }
    }
}
