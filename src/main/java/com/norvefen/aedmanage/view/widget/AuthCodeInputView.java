/*
 * Builds a row of single-character boxes for entering a verification code, one EditText per
 * position, sized from XML attributes or defaults. Each box gets its position as its view id, a
 * key listener and an AuthCodeTextWatcher. The watcher reads the box array and finish listener
 * straight from this view, moves focus between boxes and reports the joined code after edits.
 * onMeasure reworks spacing from the measured width before the normal LinearLayout pass, and clear
 * rebuilds the whole row.
 */
package com.norvefen.aedmanage.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norvefen.aedmanage.R;
import com.norvefen.androidbase.tool.DensityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.FocusRunnable;
import unnamed.KeyDeleteListener;
import unnamed.SocketHelper;

public class AuthCodeInputView extends LinearLayout {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Sizes editTexts when initEditTexts runs, so a new value only takes effect after clear.
     */
    public int inputSize = 6;

    /** 两端边距 */
    public float inputMargin;

    /** 每段宽度 */
    public float inputWidth;

    /** 每段高度 */
    public float inputHeight;

    /** 每段间隔 */
    public float inputInterval;

    /**
     * Boxes in left-to-right order; each index equals that box's view id, which the text watcher
     * uses to find neighbours.
     */
    public EditText[] editTexts;

    public OnInputFinishListener onInputFinishListener;

    /**
     * Holds only the delayed task posted by requestFocusFirst, so hideKeyboard or a later call can
     * cancel it before it runs.
     */
    public FocusRunnable pendingFocusRunnable;


    public AuthCodeInputView(Context context) {
        this(context,null);
    }

    public AuthCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AuthCodeInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthCodeInputView);
            inputSize = typedArray.getInt(R.styleable.AuthCodeInputView_input_size, 6);
            // Defaults are converted from dp to pixels: 24 dp outer margin, 48 dp width, 40 dp
            // height and no interval.
            inputMargin = typedArray.getDimension(R.styleable.AuthCodeInputView_input_margin, DensityUtil.dip2px(getContext(), 24));
            inputWidth = typedArray.getDimension(R.styleable.AuthCodeInputView_input_width, DensityUtil.dip2px(getContext(), 48));
            inputHeight = typedArray.getDimension(R.styleable.AuthCodeInputView_input_height, DensityUtil.dip2px(getContext(), 40));
            inputInterval = typedArray.getDimension(R.styleable.AuthCodeInputView_input_interval, DensityUtil.dip2px(getContext(), 0));
            typedArray.recycle();
        }

        initEditTexts();
    }

    /**
     * 输入框初始化
     */
    public final void initEditTexts() {
        editTexts = new EditText[inputSize];

        int width;

        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        // With a positive interval the box width comes from the full display width, not this
        // view's: a 1080 px display, 72 px margins, 24 px interval and six boxes give (1080 - 144
        // - 120) / 6 = 136 px.
        if (inputInterval > 0) {
            width = (int) ((displayWidth - inputMargin * 2 - inputInterval * (inputSize - 1)) / inputSize);
        } else {
            width = (int)inputWidth;
        }
        int height = (int)inputHeight;

        for (int i = 0; i < editTexts.length; i++) {
            EditText et = new EditText(getContext());
            editTexts[i] = et;
            et.setGravity(Gravity.CENTER);
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            et.setInputType(InputType.TYPE_CLASS_PHONE);
            et.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            et.setTextColor(getResources().getColor(R.color.black));
            et.setBackgroundResource(R.drawable.bg_auth_input);
            et.setIncludeFontPadding(false);
            et.setLongClickable(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SocketHelper.configureForApi29(et);
            }
            // AuthCodeTextWatcher treats getId as the box index, so ids must stay 0 to inputSize -
            // 1.
            et.setId(i);
            et.setNextFocusDownId(i+1);
            et.setImeOptions(EditorInfo.IME_ACTION_NONE);

            OnKeyListener keyListener = new KeyDeleteListener(this, et);
            et.setOnKeyListener(keyListener);

            TextWatcher textWatcher = new AuthCodeTextWatcher(this, et);
            et.addTextChangedListener(textWatcher);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            //如果当前不等于0，就把向上聚焦指向第一个
            if(i > DEFAULT_INDEX) {
                et.setNextFocusUpId(0);
            } else {
                et.setNextFocusUpId(i-1);
            }
            addView(et, params);
        }
    }

    /**
     * 筛选第一位为英文
     */
    public static class SingleWordInputFilter implements InputFilter {
        public Pattern pattern = Pattern.compile("[a-zA-Z]");

        public SingleWordInputFilter(String pattern) {
            this.pattern = Pattern.compile(pattern);
        }

        public SingleWordInputFilter() {
        }

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            String s = charSequence.toString();
            if (TextUtils.isEmpty(s)) {
                return "";
            } else if (s.length() > 1) {
                s = "" + s.charAt(0);
            }

            Matcher matcher = pattern.matcher(s);
            if (matcher.matches()) {
                return s;
            }else {
                return "";
            }
        }
    }

    /**
     * 打开键盘
     */
    public final void showKeyboard(boolean force) {
        // 指定位置获取焦点
        final EditText editText = getEditTextAt(DEFAULT_INDEX);
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, force ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * 清空数据，并重新初始化View
     */
    public void clear() {
        // Recreating the boxes drops their text and any per-index filter or input type set through
        // setInputFiler or setInputType, while the finish listener field is kept.
        removeAllViews();
        initEditTexts();
    }

    /**
     * 获取验证码
     *
     * @return 验证码
     */
    public String getAuthCode() {
        // Empty boxes are skipped rather than holding a place, so "1", "", "3" give "13"; the
        // result's length shows how many boxes are filled.
        StringBuilder code = new StringBuilder();
        for (EditText editText : editTexts) {
            String text = editText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                code.append(text);
            }
        }
        return code.toString();
    }

    /**
     * 获取指定位置的EditText
     *
     * @param position 位置
     * @return EditText
     */
    public EditText getEditTextAt(int position) {
        if (position < 0 || position >= inputSize) {
            return null;
        }

        return editTexts[position];
    }

    /**
     * 获取输入框个数
     *
     * @return 输入框个数
     */
    public int getInputSize() {
        return inputSize;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // The delayed focus task is cancelled first so it cannot refocus a box after the keyboard
        // is hidden.
        if (pendingFocusRunnable != null) {
            removeCallbacks(pendingFocusRunnable);
            pendingFocusRunnable = null;
        }

        if (editTexts != null) {
            for (EditText editText : editTexts) {
                editText.clearFocus();
            }
        }

        clearFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * 是否为空
     */
    public boolean isEmpty() {
        for (EditText editText : editTexts) {
            if (!TextUtils.isEmpty(editText.getText().toString()))
                return false;
        }

        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Margins are set before super.onMeasure so they apply in this same pass.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if (editTexts != null && editTexts.length > 0) {

            int margin = 0;
            // With an interval the gap is fixed and inputWidth is recomputed with integer
            // division: width 600, interval 12 and six boxes give (600 - 60) / 6 = 90. Without one
            // the fixed width stays and the spare space is split into gaps: (600 - 48 * 6) / 5 =
            // 62.
            if (inputInterval > 0) {
                margin = (int) inputInterval;
                inputWidth = (width - margin * (editTexts.length - 1)) / editTexts.length;

            } else {
                margin = (int) ((width - inputWidth * editTexts.length) / (editTexts.length - 1));
            }

            for (int i = 0; i < editTexts.length; i++) {
                if (i != 0) {
                    LinearLayout.LayoutParams layoutParams = (LayoutParams) editTexts[i].getLayoutParams();
                    layoutParams.leftMargin = margin;
                }
            }

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置默认焦点
     */
    public void requestFocusFirst() {
        if (pendingFocusRunnable != null) {
            removeCallbacks(pendingFocusRunnable);
            pendingFocusRunnable = null;
        }
        // Posts one focus task now and another after 300 ms; only the delayed one is kept, and any
        // earlier pending one is cancelled so repeated calls do not stack.
        post(new FocusRunnable(this, 0));
        postDelayed(pendingFocusRunnable = new FocusRunnable(this, 1), 300);

    }
    /**
     * 设置是否能够编辑
     *
     * @param isEnable enable
     */
    public void setEnable(boolean isEnable) {
        for (EditText editText: editTexts) {
            editText.setEnabled(isEnable);
        }
    }

    /**
     * 设置指定下标过滤器
     *
     * @param index 下标
     * @param filter 过滤器
     */
    public void setInputFiler(int index, InputFilter filter) {
        // Replaces the one-character default with a two-character limit plus the given filter; a
        // null filter leaves the box unchanged.
        if (index < editTexts.length && filter != null) {
            editTexts[index].setFilters(new InputFilter[]{new InputFilter.LengthFilter(2), filter});
        }
    }

    /**
     * 设置输入类型
     *
     * @param index index
     * @param inputType inputType
     */
    public void setInputType(int index, final int inputType) {
        if (index < editTexts.length) {
            editTexts[index].setInputType(inputType);
        }
    }

    /**
     * 设置输入完成监听事件
     *
     * @param listener listener
     */
    public void setOnInputFinishListener(OnInputFinishListener listener) {
        this.onInputFinishListener = listener;
    }

    public void setSelection(int position) {
        // Focuses the box and puts the cursor after its existing text.
        editTexts[position].requestFocus();
        editTexts[position].setSelection(editTexts[position].getText() == null ? 0 : editTexts[position].getText().length());
    }

    public interface OnInputFinishListener {

        /**
         * 输入完成
         *
         * @param authCode 验证码
         */
        void onInputFinish(String authCode);
    }

}
