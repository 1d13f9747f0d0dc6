/*
 * Returns how many processors the JVM can use at this moment.
 */
package com.cynolor.android.task;

public class CpuInfo {

    public static int getCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
