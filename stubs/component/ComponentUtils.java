// Stand-in for MVPArms (not served): finds the app component from any context.
package component;

import android.content.Context;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ComponentUtils {
    private ComponentUtils() {
    }

    public static AppComponent obtainAppComponent(Context context) {
        return ((App) context.getApplicationContext()).getAppComponent();
    }
}
