/*
 * Stand-in for the UC pay SDK's dispatcher commands.
 */
package cn.uc.paysdk.face;

public class Commands {
    /** SDKActivity hands itself to the dispatcher that started it. */
    public static final int ActivityCallback = 1;
}
