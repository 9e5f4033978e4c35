package com.bellanix.zr.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity broadcasts between startWatch and stopWatch and reports wifi/4G switches,
 * disconnection and connection changes.
 */
public class NetworkMonitor {
    private static final int NONE = -1;

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetDisconnected();
    }

    public interface ConnectionListener {
        void onConnectionChanged(boolean connected);

        void onConnected();
    }

    private final Context context;
    private NetChangeListener netChangeListener;
    private ConnectionListener connectionListener;
    private boolean watching = false;
    private int lastType = NONE;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged(networkType(context));
        }
    };

    public NetworkMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        this.netChangeListener = listener;
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    public void startWatch() {
        if (!watching) {
            watching = true;
            lastType = networkType(context);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void stopWatch() {
        if (watching) {
            watching = false;
            context.unregisterReceiver(receiver);
        }
    }

    public static boolean is4GNetwork(Context context) {
        return networkType(context) == ConnectivityManager.TYPE_MOBILE;
    }

    private void onNetworkChanged(int type) {
        int last = lastType;
        lastType = type;
        if (type == last) {
            return;
        }
        if (netChangeListener != null) {
            if (last == ConnectivityManager.TYPE_WIFI && type == ConnectivityManager.TYPE_MOBILE) {
                netChangeListener.onWifiTo4G();
            } else if (last == ConnectivityManager.TYPE_MOBILE && type == ConnectivityManager.TYPE_WIFI) {
                netChangeListener.on4GToWifi();
            } else if (type == NONE) {
                netChangeListener.onNetDisconnected();
            }
        }
        boolean connected = type != NONE;
        if (connectionListener != null && connected != (last != NONE)) {
            connectionListener.onConnectionChanged(connected);
            if (connected) {
                connectionListener.onConnected();
            }
        }
    }

    private static int networkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : NONE;
    }
}
