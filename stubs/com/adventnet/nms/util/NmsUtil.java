/*
 * Stand-in for the monitoring server's NmsUtil, which can't be had here. GetString looks a key up
 * in the labels bundle on the classpath and gives the key back where the bundle lacks it.
 */
package com.adventnet.nms.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class NmsUtil {

    private static final ResourceBundle LABELS = ResourceBundle.getBundle("labels");

    public static String GetString(String key) {
        try {
            return LABELS.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
