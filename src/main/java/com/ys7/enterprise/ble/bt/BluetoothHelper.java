/*
 * Static helpers over the default BluetoothAdapter, fetched once when the class loads and shared
 * by every method: switching Bluetooth on or off, reading its state, checking and normalizing
 * addresses, looking up a remote device and its bond state, and opening the system Bluetooth
 * settings.
 */
package com.ys7.enterprise.ble.bt;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import java.util.Locale;

/**
 * An utility class using for provide some common solutions when working with BLUETOOTH.
 */
public final class BluetoothHelper {
  private static final String TAG = BluetoothHelper.class.getSimpleName();

  private static final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

  @RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
  public static void disableBluetooth() {
    adapter.disable();
  }

  @RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
  public static void enableBluetooth() {
    adapter.enable();
  }

  @RequiresPermission(Manifest.permission.BLUETOOTH)
  public static boolean isBluetoothEnabled() {
    return adapter.isEnabled();
  }

  @RequiresPermission(Manifest.permission.BLUETOOTH)
  public static boolean isDeviceBonded(@Nullable String address) {
    // Invalid or null addresses return false before any adapter lookup, so getRemoteDevice never
    // throws from here.
    if (!isValidAddress(address)) {
      return false;
    }
    return isBonded(getRemoteDevice(address));
  }

  /**
   * Null or empty input gives "". Input is uppercased first because checkBluetoothAddress accepts
   * only uppercase hex. A valid address is returned as is; twelve bare hex digits are split into
   * pairs, so "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6"; anything else comes back uppercased but
   * still unchecked.
   */
  @Nullable
  public static synchronized String normalizeAddress(String address) {
    if (TextUtils.isEmpty(address)) {
      return "";
    }
    // From string length 12 to real bluetooth address.
    address = address.toUpperCase(Locale.US);
    if (isValidAddress(address)) {
      return address;
    }
    if (address.matches("^[0-9A-F]{12}$")) {
      StringBuilder bluetoothAddress = new StringBuilder();
      for (int i = 0; i < 6; ++i) {
        bluetoothAddress.append(address.charAt(i * 2)).append(address.charAt(i * 2 + 1));
        if (i < 5) {
          bluetoothAddress.append(":");
        }
      }
      return bluetoothAddress.toString();
    }
    return address;
  }

  /**
   * Logs and throws IllegalArgumentException for any address failing isValidAddress;
   * normalizeAddress can turn bare hex digits into an accepted form first.
   */
  public static BluetoothDevice getRemoteDevice(String address) {
    if (!isValidAddress(address)) {
      Log.d(TAG, "Bluetooth Address:[" + address + "]");
      throw new IllegalArgumentException("Bluetooth address error");
    }
    return adapter.getRemoteDevice(address);
  }

  public static boolean isValidAddress(@Nullable String address) {
    return BluetoothAdapter.checkBluetoothAddress(address);
  }

  public static void openBluetoothSettings(@NonNull Activity activity) {
    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  /**
   * Null gives false, and a device still in the middle of bonding counts as not bonded.
   */
  public static boolean isBonded(@Nullable BluetoothDevice device) {
    return device != null && device.getBondState() == BluetoothDevice.BOND_BONDED;
  }

}
