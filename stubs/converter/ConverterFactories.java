// Stand-in for the framework's converter set (not served): plain strings and primitives; JSON goes
// to the Gson converter that the framework adds after it.
package converter;

import retrofit2.Converter;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ConverterFactories {
    private ConverterFactories() {
    }

    public static Converter.Factory create() {
        return ScalarsConverterFactory.create();
    }
}
