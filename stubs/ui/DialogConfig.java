// Stand-in for MVPArms's IFragment (not served): what the framework's fragment callbacks call on a
// fragment: setupComponent when it is created, initViews once its view or dialog exists.
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

public interface DialogConfig {
    Cache<String, Object> getDataCache();

    boolean isBindable();

    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initViews(Bundle savedInstanceState);

    void setupComponent(AppComponent appComponent);
}
