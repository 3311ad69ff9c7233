/*
 * Stand-in for the UC pay SDK's callback: an event number and its data.
 */
package cn.uc.paysdk.face.listener;

public interface CallbackListener<R, T> {
    R callback(int event, T data);
}
