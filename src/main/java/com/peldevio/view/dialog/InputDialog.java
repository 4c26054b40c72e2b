/*
 * Collects one line of text in a full-width dialog inflated from dialog_input. Its title, hint,
 * preset text and button labels are set through chained setters, which work as soon as the
 * constructor has run. Both buttons only pass the dialog to onBtnClickListener, which reads the
 * text through getInputContent and decides whether to dismiss; nothing here closes the dialog.
 * Outside touches are ignored, and no gravity is set, so placement follows the window defaults of
 * the Dialog style.
 */
package com.peldevio.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldevio.R;
import com.peldevio.view.NoDoubleClickListener;

public class InputDialog extends Dialog {
    private View view;
    private onBtnClickListener clickListener;
    /**
     * Package-private view references, filled once in initContentView before any setter can run.
     */
    TextView tvTitle,tvNegative,tvPositive;
    EditText edtInput;
    public InputDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        initContentView();
    }


    private void initContentView() {
        view=LayoutInflater.from(getContext()).inflate(R.layout.dialog_input,null);
        tvTitle = view.findViewById(R.id.tv_title);
        edtInput = view.findViewById(R.id.edt_input);
        tvNegative = view.findViewById(R.id.tv_negative);
        tvNegative.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Neither button dismisses; with no listener set, a tap does nothing.
                if(clickListener!=null){
                    clickListener.onNegativeClick(InputDialog.this);
                }
            }
        });
        tvPositive = view.findViewById(R.id.tv_positive);
        tvPositive.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(clickListener!=null){
                    clickListener.onPositiveClick(InputDialog.this);
                }
            }
        });
    }

    /**
     * Trims surrounding whitespace, so "  notes " gives "notes" and input of only spaces gives an
     * empty string.
     */
    public String getInputContent(){
       return edtInput.getText().toString().trim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);

        // Touches outside are ignored, while the back key can still cancel under the default
        // cancelable setting.
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.width = FrameLayout.LayoutParams.MATCH_PARENT;
        wl.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    public InputDialog setNegativeText(CharSequence text) {
        tvNegative.setText(text);
        return this;
    }

    public InputDialog setHint(String text) {
        edtInput.setHint(text);
        return this;
    }

    public InputDialog setPositiveText(CharSequence text) {
        tvPositive.setText(text);
        return this;
    }

    public InputDialog setTitle(String text) {
        tvTitle.setText(text);
        return this;
    }

    public InputDialog setDefaultInput(String text) {
        // Fills the field with editable text; getInputContent returns it trimmed, including any
        // changes the user makes.
        edtInput.setText(text);
        return this;
    }

    public InputDialog setOnClickListener(onBtnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
    /**
     * Removes the negative button from the layout, leaving only the positive one.
     */
    public InputDialog setNegativeGone(){
        tvNegative.setVisibility(View.GONE);
        return this;
    }

    public interface onBtnClickListener {
        void onNegativeClick(InputDialog dialog);

        void onPositiveClick(InputDialog dialog);
    }
}
