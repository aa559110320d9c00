/*
 * Declares an empty package-private class with no members.
 */
package com.ys7.enterprise.iot_program.ezrn.navigator;

class RNDeviceSettingNavigator {
}
