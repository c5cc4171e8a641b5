package network;

/** One of the managers that LoginManager holds. */
public class NetworkManager {
}
