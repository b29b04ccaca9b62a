/*
 * Stand-in for com.maksim88:PasswordEditText, which no registry here serves: an EditText whose
 * input is a hidden password, holding only what the login layout uses.
 */
package com.maksim88.passwordedittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class PasswordEditText extends EditText {

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
