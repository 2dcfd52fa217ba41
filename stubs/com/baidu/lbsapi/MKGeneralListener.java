// Plain stand-in for the Baidu panorama SDK's MKGeneralListener: the key check result callback.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int error);
}
