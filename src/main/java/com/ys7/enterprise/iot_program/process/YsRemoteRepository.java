/*
 * Sends every process-repository operation to another process with ContentResolver.call, using
 * method names and extras keys that match those YsCoreProvider.call dispatches on, and unpacks the
 * Bundle replies. callRemote never returns null: a missing reply becomes an empty Bundle, and any
 * exception becomes a success=false bundle carrying the message. Read methods set the model class
 * loader, check the success flag and return value, or null on any failure. Write methods discard
 * the reply, so a failure is not reported to their callers.
 */
package com.ys7.enterprise.iot_program.process;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ys7.enterprise.iot_program.SaasRNModule;
import com.ys7.enterprise.iot_program.models.DeviceModel;
import com.ys7.enterprise.iot_program.models.ProductModel;
import com.ys7.enterprise.iot_program.models.ResourceModel;

import java.util.List;

public class YsRemoteRepository implements IProcessRepository {
    private static Uri authorityUri = null;

    //缓存uri，只有在第一次调用的时候才会拼接字符串，避免多次调用，造成耗时
    private static Bundle callRemote(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        try {
            // The outer check skips the lock once the Uri exists, and the inner check keeps a
            // thread that waited on the lock from building it again.
            if (authorityUri == null) {
                synchronized (YsRemoteRepository.class) {
                    if (authorityUri == null) {
                        authorityUri = Uri.parse(
                                "content://"
                                        + SaasRNModule.application.getPackageName() + ".reactnative.authorities"
                        );
                    }
                }
            }

            Bundle remoteResult = SaasRNModule.application.getContentResolver().call(authorityUri, method, arg, extras);
            // A null reply, such as ContentProvider's default answer to a method name it does not
            // handle, becomes an empty Bundle, so callers need no null check and isSuccess reads
            // it as a failure.
            return remoteResult != null ? remoteResult : new Bundle();
        } catch (Exception e) {
            // Any exception from building the Uri or making the call is returned in the same
            // success/error shape the provider uses.
            e.printStackTrace();
            Bundle result = new Bundle();
            result.putBoolean("success", false);
            result.putString("error", e.getMessage());
            return result;
        }
    }

    private static YsRemoteRepository instance = null;

    /**
     * Creates the shared instance on first use, under the class lock.
     */
    public static YsRemoteRepository getInstance() {
        if (instance == null) {
            synchronized (YsRemoteRepository.class) {
                if (instance == null) {
                    instance = new YsRemoteRepository();
                }
            }
        }
        return instance;
    }


    @Override
    public ProductModel getProductModel(String productKey) {
        // The product key goes in arg, not in extras, because the provider's getProductModel
        // branch reads arg.
        Bundle result = callRemote("getProductModel", productKey, null);
        //设置类加载器，用于反序列化返回的Parcelable
        result.setClassLoader(ProductModel.class.getClassLoader());
        // The class loader is set before this first read because the first read unpacks the whole
        // bundle.
        if(!isSuccess(result)){
            return null;
        }
        return result.getParcelable("value");
    }

    @Override
    public DeviceModel getDeviceInfo(String deviceSerial) {
        Bundle requestExtras = new Bundle();
        requestExtras.putString("deviceSerial", deviceSerial);
        // The serial is sent both as arg and in extras, but the provider reads only the extras
        // copy.
        Bundle result = callRemote("getDeviceInfo", deviceSerial, requestExtras);
        result.setClassLoader(DeviceModel.class.getClassLoader());
        if(!isSuccess(result)){
            return null;
        }
        return result.getParcelable("value");
    }

    @Override
    public ResourceModel getResourceBySerialIndex(String deviceSerial, String localIndex) {

        Bundle requestExtras = new Bundle();
        requestExtras.putString("deviceSerial", deviceSerial);
        requestExtras.putString("localIndex", localIndex);
        Bundle result = callRemote("getEibResourceBySerialIndex", null, requestExtras);
        result.setClassLoader(ResourceModel.class.getClassLoader());
        if(!isSuccess(result)){
            return null;
        }
        return result.getParcelable("value");
    }

    @Override
    public void updateFeatureValue(String deviceSerial, String newFeatureValueOfDevice) {
        Bundle requestExtras = new Bundle();
        requestExtras.putString("deviceSerial", deviceSerial);
        requestExtras.putString("newFeatureValueOfDevice", newFeatureValueOfDevice);
        callRemote("updateFeatureValue", null, requestExtras);
    }

    @Override
    public void deleteDevice(String deviceSerial) {
        Bundle requestExtras = new Bundle();
        requestExtras.putString("deviceSerial", deviceSerial);
        callRemote("deleteDevice", null, requestExtras);
    }

    @Override
    public ResourceModel getResourceByIdentifier(String deviceSerial, String resourceIdentifier, String localIndex) {
        Bundle requestExtras = new Bundle();
        requestExtras.putString("deviceSerial", deviceSerial);
        requestExtras.putString("resourceIdentifier", resourceIdentifier);
        requestExtras.putString("localIndex", localIndex);
        Bundle result = callRemote("getEibResourceBySerialIndexIdentifier", null, requestExtras);
        result.setClassLoader(ResourceModel.class.getClassLoader());
        if(!isSuccess(result)){
            return null;
        }
        return result.getParcelable("value");
    }

    @Override
    public List<ResourceModel> getResourceListBySerial(String deviceSerial) {
        Bundle requestExtras = new Bundle();
        requestExtras.putString("deviceSerial", deviceSerial);
        Bundle result = callRemote("getEibResourceListBySerial", null, requestExtras);
        result.setClassLoader(ResourceModel.class.getClassLoader());
        if(!isSuccess(result)){
            return null;
        }
        // A failed call returns null rather than an empty list, so callers must check for null.
        return result.getParcelableArrayList("value");
    }

    @Override
    public List<ResourceModel> getResourceGroups() {
        Bundle requestExtras = new Bundle();
        Bundle result = callRemote("getResourceGroups", null, requestExtras);
        result.setClassLoader(ResourceModel.class.getClassLoader());
        if(!isSuccess(result)){
            return null;
        }
        return result.getParcelableArrayList("value");
    }

    @Override
    public void saveDeviceInfo(DeviceModel deviceModel) {
        Bundle extras = new Bundle();
        extras.putParcelable("deviceModel", deviceModel);
        // The whole DeviceModel travels as a Parcelable under deviceModel, and the provider method
        // is named saveDeviceInfoToLocal, not after the interface method.
        callRemote("saveDeviceInfoToLocal", null, extras);
    }

    @Override
    public void modifyDeviceName(String serialNo, String name) {
        Bundle extras = new Bundle();
        extras.putString("deviceSerial", serialNo);
        extras.putString("name", name);
        callRemote("modifyDeviceName", null, extras);
    }

    private boolean isSuccess(Bundle bundle){
        // A reply without a success key, such as the empty Bundle made from a null result, counts
        // as a failure.
        if(bundle == null) return false;
        return bundle.getBoolean("success",false);
    }

}
