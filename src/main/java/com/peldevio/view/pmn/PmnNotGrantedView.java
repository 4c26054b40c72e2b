/*
 * Custom frame layout that inflates a storage-permission tip and, when its second text is tapped,
 * asks StoragePermissions to request storage access for the hosting activity. The shorter
 * constructors pass null attributes and a zero default style down to the three-argument one, which
 * does all the wiring.
 */
package com.peldevio.view.pmn;

import app.binding.LayoutPmnNotGrantedTipBinding;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.peldevio.view.NoDoubleClickListener;

import app.util.StoragePermissions;

public class PmnNotGrantedView extends FrameLayout {

    private LayoutPmnNotGrantedTipBinding binding;

    public PmnNotGrantedView(Context context) {
        this(context, null);
    }

    public PmnNotGrantedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PmnNotGrantedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = LayoutPmnNotGrantedTipBinding.inflate(LayoutInflater.from(context), this, true);

        binding.secondText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The context is cast to Activity only when the text is tapped, so a view inflated
                // with a non-Activity context fails with ClassCastException on the first tap
                // rather than when it is built.
                StoragePermissions.requestStorageAccess(1118481, (Activity) PmnNotGrantedView.this.getContext(), true);
            }
        });
    }
}
