/*
 * Fixes the base files path and the images path under it once, when the class loads.
 */
package config;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/** Where the app keeps its files: its own files folder, which exists on every device. */
public final class StorageConfig {
    public static final String basePath = PathUtils.getInternalAppFilesPath();
    /**
     * This is only a path string; nothing here creates the folder.
     */
    public static final String IMAGE_DIR = basePath + File.separator + "images";

    private StorageConfig() {
    }
}
