/*
 * Stand-in for the UC pay SDK's permission proxy: holds the permission request in progress.
 */
package cn.uc.paysdk.face.permission;

public class PermissionProxy {
    private static final PermissionProxy INSTANCE = new PermissionProxy();
    private IPermissionRequest requestImpl;

    public static PermissionProxy getInstance() {
        return INSTANCE;
    }

    public IPermissionRequest getRequestImpl() {
        return requestImpl;
    }

    public void setRequestImpl(IPermissionRequest requestImpl) {
        this.requestImpl = requestImpl;
    }
}
