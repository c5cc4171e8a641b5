// Stand-in for MVPArms (not served): the application that holds the app component.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
