/*
 * Screen ViewModel with no state of its own, built on AppContext's application.
 */
package com.peldevio.business.main;

import com.peldevio.app.base.BaseAndroidViewModel;

import core.AppContext;

public class MainVm extends BaseAndroidViewModel {

    public MainVm() {
        super(AppContext.getApplication());
    }
}
