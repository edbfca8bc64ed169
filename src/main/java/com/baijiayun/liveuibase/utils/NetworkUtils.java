/*
 * Finds the device's IPv4 address by walking its network interfaces.
 */
package com.baijiayun.liveuibase.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {

    /** The device's first non-loopback IPv4 address, or "" when it has none. */
    public static String getIPAddress(Context context) {
        try {
            // Interfaces and their addresses are tried in enumeration order and the first match
            // wins; a null enumeration makes Collections.list throw a NullPointerException, which
            // is caught with SocketException and gives the same empty result.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }
}
