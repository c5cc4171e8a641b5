/*
 * Holds one process-wide instance of several managers: user, ad, network, cache and storage
 * managers, plus a navigator, an account and a login launcher. All of them are built when the
 * holder is constructed. Callers reach them through getInstance() and the getters; MessageHandler
 * uses the network manager after a successful login.
 */
package app.core;

import ad.AdController;
import cache.CacheManager;
import network.NetworkManager;
import storage.StorageManager;
import user.UserManager;

/**
 * 管理器单例
 */
public class LoginManager {

    private static LoginManager instance;

    /**
     * 获取单例实例
     */
    public static LoginManager getInstance() {
        // The unlocked check skips the lock on later calls. The second check, under the class
        // lock, lets a thread that lost the race reuse the instance already assigned.
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    private final UserManager userManager;

    private final AdController adManager;

    private final NetworkManager networkManager;

    private final CacheManager cacheManager;

    private final StorageManager storageManager;

    private final Navigator navigator = new Navigator();

    private final Account account = new Account();

    private final LoginLauncher loginLauncher = new LoginLauncher();

    /**
     * The constructor is public, so new LoginManager() builds a separate set of managers that
     * getInstance() does not share.
     */
    public LoginManager() {
        userManager = new UserManager();
        adManager = new AdController();
        networkManager = new NetworkManager();
        cacheManager = new CacheManager();
        storageManager = new StorageManager();
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public AdController getAdManager() {
        return adManager;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public Account getAccount() {
        return account;
    }

    public LoginLauncher getLoginLauncher() {
        return loginLauncher;
    }

}
