// Stand-in for the Tencent GDT ad SDK (not served): a native express ad view, a frame holding the text "Ad".
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        TextView textView = new TextView(context);
        textView.setText("Ad");
        addView(textView);
    }

    public void render() {
        handler.post(() -> listener.onRenderSuccess(this));
    }

    /**
     * The first time the view is attached counts as its exposure.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed) {
            exposed = true;
            handler.post(() -> listener.onADExposure(this));
        }
    }
}
