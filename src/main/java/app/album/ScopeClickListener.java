/*
 * Lets the user pick a scope from FileScopePop. The chosen mode is stored in the fragment's
 * scopeType, and the albums are reloaded with it at once.
 */
package app.album;

import android.view.View;

import com.peldevio.view.NoDoubleClickListener;
import com.peldevio.view.pop.scope.FileScopePop;

/**
 * Opens the scope popup under btnScope, starting from the current scopeType.
 */
public class ScopeClickListener extends NoDoubleClickListener {
    public final ImgAlbumsFragment fragment;

    public ScopeClickListener(ImgAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        FileScopePop pop = new FileScopePop(fragment.getActivity(),
                ImgAlbumsFragment.getScopeType(fragment));
        // The popup reports the selected mode, which replaces scopeType before refresh reads it.
        pop.setListener(mode -> {
            ImgAlbumsFragment.setScopeType(fragment, mode);
            fragment.refresh();
        });
        pop.showAsDropDown(ImgAlbumsFragment.getBinding(fragment).btnScope);
    }
}
