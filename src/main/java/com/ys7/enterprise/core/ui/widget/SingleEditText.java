/*
 * Wraps a single-line EditText in a frame with a clear button that is visible only while there is
 * text. The right padding of the text grows by the button's width so text does not run under it. A
 * maxLength attribute becomes a length filter. The remaining public methods pass straight through
 * to the inner EditText or its Editable, so callers can treat this view much like an EditText.
 */
package com.ys7.enterprise.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.ys7.enterprise.core.R;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;

public class SingleEditText extends FrameLayout {

  private ImageButton mClearButton;
  private EditText mEditText;

  public SingleEditText(Context context) {
    this(context, null);
  }

  public SingleEditText(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SingleEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Order matters: findViews inflates and assigns the child views that setAttributes and
    // initViews then use.
    findViews();
    setAttributes(attrs, defStyle);
    initViews();
  }

  private void findViews() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(R.layout.ys_single_edittext, this);
    mClearButton = findViewById(R.id.del_button);
    mEditText = findViewById(R.id.text);
  }

  private void initViews() {
    // Sets the starting visibility from whatever text the inflated EditText already holds.
    if (mEditText.getText().length() == 0) {
      mClearButton.setVisibility(GONE);
    } else {
      mClearButton.setVisibility(VISIBLE);
    }
    setEditTextPaddingRight();

    mClearButton.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        // Clearing the text fires afterTextChanged with length 0, which hides this button and
        // shrinks the padding.
        mEditText.setText(null);
      }
    });

    mEditText.setSingleLine(true);

    mEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Each edit re-checks button visibility before recomputing padding, because the padding
      // depends on that visibility.
      @Override public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
          mClearButton.setVisibility(GONE);
        } else {
          mClearButton.setVisibility(VISIBLE);
        }
        setEditTextPaddingRight();
      }
    });
  }

  private void setAttributes(AttributeSet attrs, int defStyle) {
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ysSingleEditText, defStyle, 0);
    // The default -1 means the attribute is absent, which clears all filters. A value of 20 limits
    // input to 20 characters, and 0 allows none.
    int maxLength = a.getInt(R.styleable.ysSingleEditText_maxLength, -1);
    if (maxLength >= 0) {
      mEditText.setFilters(new InputFilter[] {
              new InputFilter.LengthFilter(maxLength),
      });
    } else {
      mEditText.setFilters(new InputFilter[0]);
    }

    a.recycle();
  }

  /**
   * With density 3 this gives 30px, plus the drawable's width while the button is visible or
   * INVISIBLE (for example 30 + 48 = 78px). Top and bottom padding are forced to 0, and the left
   * padding is kept.
   */
  private void setEditTextPaddingRight() {
    int padding = ViewUtil.dp2px(getContext(), 10);
    if (mClearButton.getVisibility() != GONE) {
      padding += mClearButton.getDrawable().getIntrinsicWidth();
    }

    mEditText.setPadding(mEditText.getPaddingLeft(), 0,
            padding, 0);
  }

  public void addTextChangedListener(TextWatcher watcher) {
    mEditText.addTextChangedListener(watcher);
  }

  /**
   * The Selection helpers act on the inner EditText's Editable, so indices refer to its text.
   */
  public void extendSelection(int index) {
    Selection.extendSelection(getText(), index);
  }

  public EditText getEditText() {
    return mEditText;
  }

  public InputFilter[] getFilters() {
    return mEditText.getFilters();
  }

  public CharSequence getHint() {
    return mEditText.getHint();
  }

  public TextPaint getPaint() {
    return mEditText.getPaint();
  }

  public int getSelectionEnd() {
    return Selection.getSelectionEnd(getText());
  }

  public int getSelectionStart() {
    return Selection.getSelectionStart(getText());
  }

  public Editable getText() {
    return mEditText.getText();
  }

  /**
   * Returns the same EditText as getEditText.
   */
  public EditText getmEditText() {
    return mEditText;
  }

  public void removeTextChangedListener(TextWatcher watcher) {
    mEditText.removeTextChangedListener(watcher);
  }

  public void selectAll() {
    Selection.selectAll(getText());
  }

  @Override
  public void setEnabled(boolean isEnabled) {
    // Only the inner EditText changes state. Disabling hides the clear button, but enabling again
    // does not bring it back until the next text change re-evaluates it.
    mEditText.setEnabled(isEnabled);

    if (!isEnabled) {
      mClearButton.setVisibility(GONE);
    }
  }

  /**
   * Replaces every filter, including any length limit set from the maxLength attribute.
   */
  public void setFilters(InputFilter[] filters) {
    mEditText.setFilters(filters);
  }

  public void setGravity(int gravity) {
    mEditText.setGravity(gravity);
  }

  public void setHint(CharSequence hint) {
    mEditText.setHint(hint);
  }

  public void setHint(int resid) {
    mEditText.setHint(resid);
  }

  public void setSelection(int start, int stop) {
    Selection.setSelection(getText(), start, stop);
  }

  public void setSelection(int index) {
    Selection.setSelection(getText(), index);
  }

  /**
   * Goes through the registered TextWatcher, so the button visibility and padding update as well.
   */
  public void setText(CharSequence text) {
    mEditText.setText(text);
  }

  public void setText(int text) {
    mEditText.setText(text);
  }
}
