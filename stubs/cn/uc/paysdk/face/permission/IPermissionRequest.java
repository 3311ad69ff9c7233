/*
 * Stand-in for the UC pay SDK's permission request.
 */
package cn.uc.paysdk.face.permission;

public interface IPermissionRequest {
}
