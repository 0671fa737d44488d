/*
 * Stand-in for SmartMaterialSpinner (com.chivorn.smartmaterialspinner), which is not served: a
 * spinner that lists the items it is given. The hint is kept as the spinner's prompt, which only a
 * dialog-mode spinner shows; this one drops down, so the hint is not seen. Selections reach the
 * listener set with setOnItemSelectedListener.
 */
package com.chivorn.smartmaterialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

public class SmartMaterialSpinner<T> extends AppCompatSpinner {

    public SmartMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItem(List<T> item) {
        ArrayAdapter<T> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    public void setHint(CharSequence hint) {
        setPrompt(hint);
    }
}
