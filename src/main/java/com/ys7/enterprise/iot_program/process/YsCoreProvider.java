/*
 * Answers device, product and resource requests from other processes through ContentProvider.call.
 * Each call first waits until SaasRNModule reports it is initialized. It then matches the method
 * string against a fixed set of names and reads inputs from extras, or from arg for
 * getProductModel. It runs the matching YsLocalRepository method and replies with a Bundle holding
 * a success flag, an error message on failure, or the result under value. YsRemoteRepository
 * builds these requests and reads the replies, while the query, insert, update, delete and getType
 * entry points all throw.
 */
package com.ys7.enterprise.iot_program.process;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ys7.enterprise.iot_program.SaasRNModule;
import com.ys7.enterprise.iot_program.models.DeviceModel;
import com.ys7.enterprise.iot_program.models.ProductModel;
import com.ys7.enterprise.iot_program.models.ResourceModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 通过call向其他进程提供设备数据访问的provider
 */
public class YsCoreProvider extends ContentProvider {
    private String authority = null;
    /**
     * Every branch of call delegates to this repository, so answers come from this process's
     * DeviceRepository.
     */
    YsLocalRepository localRepository = new YsLocalRepository();

    /**
     * Polls SaasRNModule.initialized every 20 ms with no time limit; an interrupted sleep is
     * logged and polling goes on, so this returns only once the flag is true.
     */
    private void waitForModuleReady() {
        while (!SaasRNModule.initialized) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onCreate() {
        // No setup runs here; the repository comes from the field initializer, and the readiness
        // wait happens inside each call.
        return false;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public Cursor query(@NonNull @NotNull Uri uri, @Nullable @org.jetbrains.annotations.Nullable String[] projection, @Nullable @org.jetbrains.annotations.Nullable String selection, @Nullable @org.jetbrains.annotations.Nullable String[] selectionArgs, @Nullable @org.jetbrains.annotations.Nullable String sortOrder) {
        // Like getType, insert, delete and update below, this standard entry point always throws,
        // so data is served only through call.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public String getType(@NonNull @NotNull Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public Uri insert(@NonNull @NotNull Uri uri, @Nullable @org.jetbrains.annotations.Nullable ContentValues values) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int delete(@NonNull @NotNull Uri uri, @Nullable @org.jetbrains.annotations.Nullable String selection, @Nullable @org.jetbrains.annotations.Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int update(@NonNull @NotNull Uri uri, @Nullable @org.jetbrains.annotations.Nullable ContentValues values, @Nullable @org.jetbrains.annotations.Nullable String selection, @Nullable @org.jetbrains.annotations.Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Replies carry a success flag, and branches that return data add their result under value.
     */
    Bundle successBundle() {
        Bundle result = new Bundle();
        result.putBoolean("success", true);

        return result;
    }

    /**
     * The message comes from the caught exception's getMessage and can be null, so readers check
     * success rather than the presence of error.
     */
    Bundle errorBundle(String error) {
        Bundle result = new Bundle();
        result.putBoolean("success", false);
        result.putString("error", error);
        return result;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public Bundle call(@NonNull @NotNull String method, @Nullable @org.jetbrains.annotations.Nullable String arg, @Nullable @org.jetbrains.annotations.Nullable Bundle extras) {
        // Every request blocks here first, so one arriving during startup holds the calling
        // process until the module is ready.
        waitForModuleReady();

        try {

            if (method.equals("getDeviceInfo")) {
                // Branches that read extras throw NullPointerException when extras is null, and
                // the catch below turns that into an error reply.
                String deviceSerial = extras.getString("deviceSerial");
                DeviceModel deviceModel = localRepository.getDeviceInfo(deviceSerial);

                Bundle result = successBundle();
                // A null model from the repository is still sent with success set to true.
                result.putParcelable("value", deviceModel);
                return result;
            }

            if (method.equals("getProductModel")) {

                Bundle result = successBundle();
                // Unlike the other branches, the product key comes from arg and not from extras.
                final ProductModel productModel = localRepository.getProductModel(arg);
                result.putParcelable("value", productModel);
                return result;
            }
            if (method.equals("updateFeatureValue")) {
                String deviceSerial = extras.getString("deviceSerial");
                String newFeatureValue = extras.getString("newFeatureValueOfDevice");
                localRepository.updateFeatureValue(deviceSerial, newFeatureValue);
                Bundle result = successBundle();
                result.putBoolean("success", true);
                return result;
            }

            if (method.equals("getEibResourceBySerialIndex")) {
                String deviceSerial = extras.getString("deviceSerial");
                String localIndex = extras.getString("localIndex");
                ResourceModel resourceModel = localRepository.getResourceBySerialIndex(deviceSerial, localIndex);
                Bundle result = successBundle();
                result.putParcelable("value", resourceModel);
                return result;

            }

            if (method.equals("getEibResourceBySerialIndexIdentifier")) {
                String deviceSerial = extras.getString("deviceSerial");
                String localIndex = extras.getString("localIndex");
                String identifier = extras.getString("resourceIdentifier");
                // The identifier is passed before localIndex, matching the repository's parameter
                // order.
                ResourceModel resourceModel = localRepository.getResourceByIdentifier(deviceSerial, identifier, localIndex);
                Bundle result = successBundle();
                result.putParcelable("value", resourceModel);
                return result;
            }

            if (method.equals("getEibResourceListBySerial")) {
                String deviceSerial = extras.getString("deviceSerial");
                List<ResourceModel> resourceModels = localRepository.getResourceListBySerial(deviceSerial);

                Bundle result = successBundle();
                // putParcelableArrayList needs an ArrayList; a list of any other type throws
                // ClassCastException, which the catch reports as an error reply.
                result.putParcelableArrayList("value", (ArrayList<? extends Parcelable>) resourceModels);
                return result;
            }

            if (method.equals("saveDeviceInfoToLocal")) {
                DeviceModel deviceModel = extras.getParcelable("deviceModel");
                localRepository.saveDeviceInfo(deviceModel);
                return successBundle();
            }

            // This branch reads no input, so it works even when extras is null.
            if (method.equals("getResourceGroups")) {
                List<ResourceModel> resourceGroups = localRepository.getResourceGroups();
                Bundle result = successBundle();
                result.putParcelableArrayList("value", (ArrayList<? extends Parcelable>) resourceGroups);
                return result;
            }

            if (method.equals("deleteDevice")) {
                String deviceSerial = extras.getString("deviceSerial");
                localRepository.deleteDevice(deviceSerial);
                return successBundle();
            }

            if (method.equals("modifyDeviceName")) {
                String deviceSerial = extras.getString("deviceSerial");
                String name = extras.getString("name");
                localRepository.modifyDeviceName(deviceSerial, name);
                return successBundle();
            }

        } catch (Exception e) {
            // Any exception from reading input or from the repository becomes a success=false
            // reply with its message, instead of reaching the calling process.
            e.printStackTrace();
            return errorBundle(e.getMessage());
        }

        // Unmatched method names go to ContentProvider.call, which by default returns null.
        return super.call(method, arg, extras);
    }

}
