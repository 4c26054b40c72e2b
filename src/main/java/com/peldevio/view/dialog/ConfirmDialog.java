/*
 * Builds a full-screen confirmation dialog from the dialog_confirm layout, whose views are looked
 * up once in the constructor so the chained setters can fill the title, message, button labels and
 * tips before or after show. The two buttons only forward the tap, with the dialog itself, to
 * onBtnClickListener; nothing here dismisses, so the caller decides when to close. showLoading and
 * hideLoading toggle a progress layout while disabling and re-enabling both buttons, letting a
 * caller keep the dialog open during a slow action.
 */
package com.peldevio.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldevio.R;
import com.peldevio.app.browser.BrowserActivity;
import com.peldevio.view.NoDoubleClickListener;

import core.AppContext;

public class ConfirmDialog extends Dialog {
    /**
     * Root of the layout, inflated without a parent and attached in onCreate.
     */
    private View view;
    private onBtnClickListener clickListener;
    /**
     * Package-private view references, filled once in initContentView.
     */
    TextView tvTitle, tvMessage, tvNegative, tvPositive,tvDelTip;
    ViewGroup del_ing_layout;
    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        initContentView();
    }


    private void initContentView() {
        view=LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm,null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvMessage = view.findViewById(R.id.tv_message);
        tvNegative = view.findViewById(R.id.tv_negative);
        tvDelTip = view.findViewById(R.id.tv_del_tip);
        tvNegative.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With no listener set, the tap has no effect and the dialog stays open.
                if(clickListener!=null){
                    clickListener.onNegativeClick(ConfirmDialog.this);
                }
            }
        });
        tvPositive = view.findViewById(R.id.tv_positive);
        tvPositive.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(clickListener!=null){
                    clickListener.onPositiveClick(ConfirmDialog.this);
                }
            }
        });
        del_ing_layout = view.findViewById(R.id.del_ing_layout);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);

        // Touches outside are ignored, but the back key can still cancel, since setCancelable is
        // left at its default of true.
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // Both width and height fill the window, so the layout itself places the visible card; the
        // animation style applies when the window shows and hides.
        wl.height = FrameLayout.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        wl.windowAnimations = R.style.dialog_animation;
        window.setAttributes(wl);
    }

    public ConfirmDialog setNegativeText(CharSequence text) {
        tvNegative.setText(text);
        return this;
    }


    public ConfirmDialog setPositiveText(CharSequence text) {
        tvPositive.setText(text);
        return this;
    }

    /**
     * This String overload fills tvTitle rather than the window title; a call with a CharSequence
     * argument resolves to Dialog's own setTitle instead.
     */
    public ConfirmDialog setTitle(String text) {
        tvTitle.setText(text);
        return this;
    }

    /**
     * Also makes the message visible again, undoing an earlier setMessageGone.
     */
    public ConfirmDialog setMessage(String text) {
        tvMessage.setText(text);
        tvMessage.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Replaces the title with a fixed sentence in which characters 25 to 31, the word policy, form
     * a tappable span; the link movement method is set so the TextView passes touches to that
     * span.
     */
    public ConfirmDialog setSpecTitle(){
        SpannableString span = new SpannableString("The content violates the policy and cannot be shared and downloaded.");
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The target page goes in as the url query parameter of the URI from
                // BrowserActivity.buildUrlBuilder, which is then opened with ACTION_VIEW from the
                // dialog's context.
                Uri uri = BrowserActivity.buildUrlBuilder().appendQueryParameter("url", "https://support.google.com/googleplay/android-developer/topic/9877466").build();
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The colour is read from the application context's resources, and the underline
                // marks the span as a link.
                ds.setColor(AppContext.getContext().getResources().getColor(R.color.link_blue));
                ds.setUnderlineText(true);
            }
        }, 25, 31, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitle.setText(span);
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
    public ConfirmDialog setMessageGone() {
        tvMessage.setVisibility(View.GONE);
        return this;
    }

    public ConfirmDialog setOnClickListener(onBtnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
    public ConfirmDialog setNegativeGone(){
        tvNegative.setVisibility(View.GONE);
        return this;
    }
    /**
     * Shows the delete tip when true, and removes it from the layout when false.
     */
    public ConfirmDialog isShowDelTip(boolean isShow){
        tvDelTip.setVisibility(isShow?View.VISIBLE:View.GONE);
        return this;
    }
    public ConfirmDialog isShowAd(boolean isShow){
        return this;
    }


    public interface onBtnClickListener {
        void onNegativeClick(ConfirmDialog dialog);

        void onPositiveClick(ConfirmDialog dialog);
    }
    /**
     * Disabled buttons take no clicks, so the listener cannot fire until hideLoading re-enables
     * them.
     */
    public ConfirmDialog showLoading(){
        tvNegative.setEnabled(false);
        tvPositive.setEnabled(false);
        del_ing_layout.setVisibility(View.VISIBLE);
        return this;
    }
    public ConfirmDialog hideLoading(){
        tvNegative.setEnabled(true);
        tvPositive.setEnabled(true);
        del_ing_layout.setVisibility(View.GONE);
        return this;
    }
}
