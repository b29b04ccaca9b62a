/*
 * Forwards each connectivity broadcast to the one listener held in the static field, passing
 * whether a network is connected now as AppUtils.isNetworkAvailable reports it; isConnected gives
 * the same answer on demand through the application instance.
 */
package com.torrovia.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrovia.utils.AppUtils;
import com.torrovia.utils.MyApplication;

/**
 * Tells the screen in front (set through MyApplication.setConnectivityListener) of each
 * connectivity change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, the broadcast is dropped.
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(AppUtils.isNetworkAvailable(context));
        }
    }

    public static boolean isConnected() {
        return AppUtils.isNetworkAvailable(MyApplication.getInstance());
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
