/*
 * Stand-in for the UC game SDK's log level.
 */
package cn.gundam.sdk.shell.open;

public enum UCLogLevel {
    DEBUG
}
