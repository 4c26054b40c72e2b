package com.peldevio.view.dialog;

/**
 * Callback pair for two-button dialogs.
 */
public interface DialogClickListener {


    /**
     * 取消按钮被点击
     **/
    void onNegativeClick();

    /**
     * 确定按钮被点击了
     */
    void onPositiveClick();

}
