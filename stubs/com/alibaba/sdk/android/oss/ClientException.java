// Plain stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss): no cloud; a local folder stands for each bucket.
package com.alibaba.sdk.android.oss;

/**
 * A failure on this side: the file could not be read or written.
 */
public class ClientException extends Exception {

    /**
     * Only the cause constructor exists here; the SDK class has more.
     */
    public ClientException(Throwable cause) {
        super(cause);
    }
}
