// Stand-in for MVPArms (not served): what the framework calls on a fragment: its component when it
// is created, its view, and its data once the view exists.
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;

/**
 * MVPArms's IFragment also declares cache and event-bus hooks, which this stub lacks.
 */
public interface IFragment {
    void setupFragmentComponent(AppComponent appComponent);

    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);
}
