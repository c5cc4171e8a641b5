package config;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/** Where the app keeps its files: under its external files folder. */
public final class StorageConfig {
    public static final String basePath = PathUtils.getExternalAppFilesPath();
    public static final String IMAGE_DIR = basePath + File.separator + "images";

    private StorageConfig() {
    }
}
