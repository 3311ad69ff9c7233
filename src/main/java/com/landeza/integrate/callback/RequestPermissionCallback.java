/*
 * Declares one no-argument notification, onClose; both abstract modifiers add nothing, since
 * interfaces and their methods are implicitly abstract.
 */
package com.landeza.integrate.callback;

public abstract interface RequestPermissionCallback
{
    public abstract void onClose();
}
