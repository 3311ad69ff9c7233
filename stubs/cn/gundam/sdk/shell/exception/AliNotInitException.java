/*
 * Stand-in for the UC game SDK's exception: a call was made before the SDK was initialized.
 */
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
    public AliNotInitException() {
        super("sdk is not initialized");
    }
}
