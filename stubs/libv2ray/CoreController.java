// Stand-in for the V2Ray core (the VPN engine: native, not served). It checks and holds the
// configuration it is given (an outbound with a server address and port), reports whether it runs
// and answers traffic queries; no traffic passes through it here, so they answer 0.
package libv2ray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreController {
    private JSONObject config;

    /** Starts with a V2Ray JSON configuration; it needs an outbound with a server address and port. */
    public synchronized void startLoop(String configJson) throws JSONException {
        // Nothing is started here; the real core runs the configured inbounds and outbounds.
        JSONObject parsed = new JSONObject(configJson);
        checkServer(parsed);
        config = parsed;
    }

    public synchronized void stopLoop() {
        config = null;
    }

    public synchronized boolean isRunning() {
        return config != null;
    }

    /** Bytes counted for a tag and direction ("uplink"/"downlink") since the last query. */
    public synchronized long queryStats(String tag, String direct) {
        // This is always 0 in this stub; the V2Ray core returns the bytes counted and resets the
        // counter.
        return 0;
    }

    private static void checkServer(JSONObject config) throws JSONException {
        JSONArray outbounds = config.getJSONArray("outbounds");
        JSONObject settings = outbounds.getJSONObject(0).getJSONObject("settings");
        JSONArray servers = settings.has("vnext") ? settings.getJSONArray("vnext") : settings.getJSONArray("servers");
        JSONObject server = servers.getJSONObject(0);
        if (server.getString("address").isEmpty() || server.getInt("port") <= 0) {
            throw new JSONException("outbound server");
        }
    }
}
