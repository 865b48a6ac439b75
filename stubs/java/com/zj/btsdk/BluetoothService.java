/*
 * Stand-in for the zj Bluetooth printer SDK's BluetoothService, a receipt printer: Bluetooth on
 * or off is the device's adapter, a connect always reaches the printer, and every byte written
 * while connected is kept so a run can read the receipt ({@link #getPrintedBytes()}). State
 * changes reach the handler as MESSAGE_STATE_CHANGE with the new state in arg1.
 */
package com.zj.btsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class BluetoothService {
    public static final int MESSAGE_STATE_CHANGE = 1;

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    private final Handler handler;
    private int state = STATE_NONE;

    public BluetoothService(Context context, Handler handler) {
        this.handler = handler;
    }

    /**
     * Test hook: all bytes the printer got, in order.
     */
    public static byte[] getPrintedBytes() {
        synchronized (PRINTED) {
            return PRINTED.toByteArray();
        }
    }

    /**
     * Test hook: empties the printer's record.
     */
    public static void clearPrintedBytes() {
        synchronized (PRINTED) {
            PRINTED.reset();
        }
    }

    public boolean isBTopen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Throws IllegalArgumentException for an address that is not a MAC address.
     */
    public BluetoothDevice getDevByMac(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getRemoteDevice(mac);
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized void connect(BluetoothDevice device) {
        setState(STATE_CONNECTING);
        setState(STATE_CONNECTED);
    }

    public synchronized void stop() {
        setState(STATE_NONE);
    }

    /**
     * Sent to the printer only while connected, as the SDK does.
     */
    public void write(byte[] out) {
        if (getState() != STATE_CONNECTED) {
            return;
        }
        synchronized (PRINTED) {
            PRINTED.write(out, 0, out.length);
        }
    }

    public void sendMessage(String message, String charset) {
        if (message.length() > 0) {
            try {
                write(message.getBytes(charset));
            } catch (UnsupportedEncodingException e) {
                write(message.getBytes());
            }
        }
    }

    private void setState(int newState) {
        state = newState;
        handler.obtainMessage(MESSAGE_STATE_CHANGE, newState, -1).sendToTarget();
    }
}
