package com.ys7.enterprise.workbench.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.view.YsInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The two pickers of the company form: the company type (one level, positions count from 1) and
 * the industry (two levels, written as "first|second"). Each picker writes its choice into its
 * row and tells the SelectListener.
 */
public class OptionsPickerViewHelper {

    public interface SelectListener {
        void onSelected();
    }

    final Context context;
    SelectListener selectListener;

    OptionsPickerView singlePicker;
    List<String> singleOptions = new ArrayList<>();
    int singleIndex;
    String singleText;
    int singlePosition;

    OptionsPickerView linkagePicker;
    List<String> firstLevelOptions = new ArrayList<>();
    List<List<String>> secondLevelOptions = new ArrayList<>();
    int firstLevelIndex;
    int secondLevelIndex;
    String linkageText;

    public OptionsPickerViewHelper(Context context, YsInputLayout industryLayout) {
        this.context = context;
        singleOptions.addAll(Arrays.asList(context.getResources().getStringArray(R.array.company_type)));
        for (String item : context.getResources().getStringArray(R.array.ys_workbench_industry)) {
            String[] levels = item.split("\\|");
            int index = firstLevelOptions.indexOf(levels[0]);
            if (index < 0) {
                firstLevelOptions.add(levels[0]);
                secondLevelOptions.add(new ArrayList<String>());
                index = firstLevelOptions.size() - 1;
            }
            secondLevelOptions.get(index).add(levels.length > 1 ? levels[1] : levels[0]);
        }
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setTypeLayout(YsInputLayout itemView) {
        singlePicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, android.view.View v) {
                singleIndex = options1;
            }
        }).setLayoutRes(R.layout.ys_dialog_choose_company_type, new OptionsPickerViewHelper$6(this, itemView))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        singleIndex = options1;
                    }
                }).isDialog(false).build();
        singlePicker.setPicker(singleOptions);
    }

    public void setCompanyTypeLayout(YsInputLayout itemView) {
        setTypeLayout(itemView);
    }

    public void setIndustryLayout(YsInputLayout itemView) {
        linkagePicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, android.view.View v) {
                firstLevelIndex = options1;
                secondLevelIndex = options2;
            }
        }).setLayoutRes(R.layout.ys_dialog_choose_company_type, new OptionsPickerViewHelper$3(this, itemView))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        firstLevelIndex = options1;
                        secondLevelIndex = options2;
                    }
                }).isDialog(false).build();
        linkagePicker.setPicker(firstLevelOptions, secondLevelOptions);
    }

    public OptionsPickerView getTypePicker() {
        return singlePicker;
    }

    public OptionsPickerView getCompanyTypePicker() {
        return singlePicker;
    }

    public OptionsPickerView getIndustryPicker() {
        return linkagePicker;
    }

    public List getCompanyTypes() {
        return singleOptions;
    }

    /** 1-based position of the chosen type, 0 before any choice */
    public int getCompanyType() {
        return singlePosition;
    }

    public void setCompanyType(int companyType) {
        singlePosition = companyType;
    }

    public void setTypeSelection(int index) {
        singleIndex = index;
        if (singlePicker != null) {
            singlePicker.setSelectOptions(index);
        }
    }

    public void setDefaultSelection(int companyType) {
        singlePosition = companyType;
        setTypeSelection(companyType - 1);
    }
}
