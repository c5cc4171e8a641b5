// Stand-in for MVPArms (not served): the framework's default Gson options.
package gsonconfig;

import android.content.Context;

import com.google.gson.GsonBuilder;

import config.ConfigBuilder;

public class DefaultGsonConfiguration implements ConfigBuilder.Configuration<GsonBuilder> {
    @Override
    public void configure(Context context, GsonBuilder builder) {
        builder.disableHtmlEscaping();
    }
}
