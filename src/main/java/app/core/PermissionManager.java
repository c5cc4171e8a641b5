package app.core;

import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.norrilor.component.commonsdk.core.AppManagerCode;
import com.norrilor.fast.R;

import app.util.EventUtils;

/**
 * 权限管理器
 */
public class PermissionManager {

    private static PermissionManager instance;

    /**
     * Same lazy single-instance pattern as LoginManager.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }


    
    /**
     * 处理权限申请结果
     */
    private void onPermissionResult(String permission, PermissionUtils.OnRationaleListener.ShouldRequest result) {
        // 获取权限的自定义提示文本
        int textResId = getPermissionGroupTextRes(permission);

        // DEAL_WITH_NO_PERMISSION carries a string resource id, which is 0 for groups not listed
        // below, so receivers must handle 0.
        EventUtils.postMessageWithObject(AppManagerCode.DEAL_WITH_NO_PERMISSION, textResId);
    }

    /**
     * 获取权限组对应的文本资源ID
     */
    private int getPermissionGroupTextRes(String permission) {
        // Matches permission group names, not single permission names; anything else maps to 0.
        switch (permission) {
            case "android.permission-group.STORAGE":
                return R.string.permission_storage;
            case "android.permission-group.LOCATION":
                return R.string.permission_location;
            case "android.permission-group.PHONE":
                return R.string.permission_phone;
            case "android.permission-group.CAMERA":
                return R.string.permission_camera;
            default:
                return 0; // 未知权限
        }
    }


    
    /**
     * 权限回调
     */
    public static class PermissionCallback implements PermissionUtils.SimpleCallback {

        @Override
        public void onGranted() {
            // Throws NullPointerException unless a subclass overrides onGranted(); requestPermission
            // forwards its onGranted() here.
            throw null;
        }

        @Override
        public void onDenied() {

        }


    }
    

    
    /**
     * 通用权限申请方法
     */
    public void requestPermission(String permission, PermissionCallback callback) {
        // With an empty permission or a null callback, nothing is requested and no callback fires.
        if (TextUtils.isEmpty(permission) || callback == null) {
            return;
        }
            // onGranted() goes to the caller's callback. onDenied() posts the same message 3 as
            // onPermissionResult, so the callback's own onDenied() is never called from here. request()
            // starts the request only after the chain is built.
            // utilcodex names Android's permission groups without the "android.permission-group." prefix.
            PermissionUtils.permissionGroup(permission.replace("android.permission-group.", ""))
                .rationale((activity, result) -> onPermissionResult(permission, result))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        // 发送权限提示消息
                        EventUtils.postMessageWithObject(AppManagerCode.DEAL_WITH_NO_PERMISSION, getPermissionGroupTextRes(permission));
                    }
                })
                .request();
    }
}
