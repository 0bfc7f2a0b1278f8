package com.quavotia.galaxy.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Collections;
import java.util.Set;

/**
 * The label printer the user paired in the system Bluetooth settings: one whose name holds a model
 * the app prints to (JLP352, HM-T300, XT4131A).
 */
public class BluetoothPrefs {

    private static final String[] PRINTER_MODELS = {"JLP352", "HM-T300", "XT4131A"};

    /** Bluetooth is on and a printer is paired. */
    public static boolean isBluetoothConnected() {
        return "".equals(getStatusMessage());
    }

    /** Why nothing can be printed, or "" when a printer is ready to be used. */
    public static String getStatusMessage() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return "设备不支持蓝牙";
        }
        if (!adapter.isEnabled()) {
            return "蓝牙未开启";
        }
        if ("".equals(getDeviceAddress())) {
            return "未配对打印机，请在蓝牙设置中配对打印机";
        }
        return "";
    }

    /** A printer of this model (e.g. "HM-T300") is paired. */
    public static boolean isDeviceConnected(String model) {
        return getDevice(model) != null;
    }

    /** The paired printer whose name holds {@code model}, or null. */
    public static BluetoothDevice getDevice(String model) {
        for (BluetoothDevice device : bondedDevices()) {
            String name = device.getName();
            if (name != null && name.contains(model)) {
                return device;
            }
        }
        return null;
    }

    /** Address of the first paired printer of a known model, or "". */
    public static String getDeviceAddress() {
        for (String model : PRINTER_MODELS) {
            BluetoothDevice device = getDevice(model);
            if (device != null) {
                return device.getAddress();
            }
        }
        return "";
    }

    private static Set<BluetoothDevice> bondedDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            Set<BluetoothDevice> devices = adapter == null || !adapter.isEnabled() ? null : adapter.getBondedDevices();
            return devices == null ? Collections.<BluetoothDevice>emptySet() : devices;
        } catch (SecurityException e) {
            // Without the Bluetooth permission no printer can be seen.
            return Collections.emptySet();
        }
    }
}
