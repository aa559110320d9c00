package com.ys7.enterprise.workbench.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One form row: a title and either a text input (type 1 required, 3 optional) or a value picked
 * elsewhere (type 2 and 4, shown as text with an arrow; the host handles the row's click).
 */
public class YsInputLayout extends LinearLayout {
    private final TextView tvTitle;
    private final EditText etInput;
    private final TextView tvValue;
    private final TextView tvArrow;
    private int type = 1;
    private String tip;
    private boolean ysInputEnable = true;
    private TextChangedListener textChangedListener;

    public interface TextChangedListener {
        void onTextChanged(String text);
    }

    public YsInputLayout(Context context) {
        this(context, null);
    }

    public YsInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setMinWidth(padding * 6);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        etInput = new EditText(context);
        etInput.setSingleLine(true);
        etInput.setBackground(null);
        etInput.setTextColor(0xFF333333);
        addView(etInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvValue = new TextView(context);
        tvValue.setTextColor(0xFF333333);
        addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvArrow = new TextView(context);
        tvArrow.setText(">");
        tvArrow.setTextColor(0xFF999999);
        addView(tvArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s.toString());
                }
            }
        });
        applyType();
    }

    public void init(int type, String title, String tip) {
        this.type = type;
        this.tip = tip;
        tvTitle.setText(title);
        etInput.setHint(tip);
        tvValue.setHint(tip);
        applyType();
    }

    public void setup(int type, String title, String tip) {
        init(type, title, tip);
    }

    public void initInput(int type, String title, String tip) {
        init(type, title, tip);
    }

    private boolean isInputType() {
        return type == 1 || type == 3;
    }

    private void applyType() {
        etInput.setVisibility(isInputType() ? View.VISIBLE : View.GONE);
        tvValue.setVisibility(isInputType() ? View.GONE : View.VISIBLE);
        tvArrow.setVisibility(!isInputType() && ysInputEnable ? View.VISIBLE : View.GONE);
        etInput.setEnabled(ysInputEnable);
    }

    public int getType() {
        return type;
    }

    public String getTip() {
        return tip;
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setEtTip(String tip) {
        this.tip = tip;
        etInput.setHint(tip);
        tvValue.setHint(tip);
    }

    public void setEtText(String text) {
        etInput.setText(text);
    }

    public void setTvText(String text) {
        tvValue.setText(text);
    }

    public EditText getEidtText() {
        return etInput;
    }

    public void setEditSetting(int maxLength) {
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public String getContent() {
        return (isInputType() ? etInput.getText() : tvValue.getText()).toString().trim();
    }

    public boolean hasContent() {
        return !TextUtils.isEmpty(getContent());
    }

    public boolean isYsInputEnable() {
        return ysInputEnable;
    }

    public void setYsInputEnable(boolean enable) {
        ysInputEnable = enable;
        applyType();
    }

    /** Empties the input. */
    public void initEditText() {
        etInput.setText("");
    }

    public boolean isEditable() {
        return ysInputEnable;
    }

    public boolean isRequired() {
        return type == 1;
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }
}
