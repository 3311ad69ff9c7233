/*
 * Takes a snapshot of device identifiers once, at construction: model, an OS string, a device id,
 * a MAC address and the Android id. The getters return these cached values, so later changes on
 * the device are not seen. The no-argument constructor takes its context from the SDKZY singleton.
 */
package com.landeza.integrate.helper;

import android.content.Context;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.util.DeviceUtil;

public class DeviceInfo
{
    /**
     * Used only by the lookups done in the constructors.
     */
    private Context context;
    
    private String deviceNo;
    
    private String localMac;
    
    private String model;
    
    private String operatorOs;
    
    private String androidId;
    
    public DeviceInfo()
    {
        super();
        this.context = SDKZY.getInstance().getContext();
        
        model = android.os.Build.MODEL;
        
        // The word android followed by the release string; for example, release "9" gives
        // "android9".
        operatorOs = "android" + android.os.Build.VERSION.RELEASE;
        
        deviceNo = DeviceUtil.getDeviceId(context);
        
        localMac = DeviceUtil.getLocalMacAddress(context);
        
        androidId = DeviceUtil.getAndroidId(context);
    }
    
    public DeviceInfo(Context context)
    {
        super();
        this.context = context;
        
        model = android.os.Build.MODEL;
        
        operatorOs = "android" + android.os.Build.VERSION.RELEASE;
        
        deviceNo = DeviceUtil.getDeviceId(context);
        
        localMac = DeviceUtil.getLocalMacAddress(context);
        
        androidId = DeviceUtil.getAndroidId(context);
    }
    
    public String getAndroidId()
    {
        return androidId;
    }
    
    public String getDeviceNo()
    {
        return deviceNo;
    }
    
    public String getLocalMac()
    {
        return localMac;
    }
    
    public String getModel()
    {
        return model;
    }
    
    public String getOperatorOs()
    {
        return operatorOs;
    }
}
