// Stand-in for MVPArms's GlobalHttpHandler (not served): sees every request before it is sent and
// every response before it is handed on.
package http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface HttpHandler {
    Response afterResponse(String url, Interceptor.Chain chain, Response response);

    Request beforeRequest(Interceptor.Chain chain, Request request);
}
