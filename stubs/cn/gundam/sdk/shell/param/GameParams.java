/*
 * Stand-in for the UC game SDK's game settings: whether the SDK runs against its debug setting.
 */
package cn.gundam.sdk.shell.param;

public enum GameParams {
    INSTANCE;

    private boolean debug;

    public boolean debug() {
        return debug;
    }
}
