// Plain stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss): no cloud; a local folder stands for each bucket.
package com.alibaba.sdk.android.oss;

/**
 * A failure answered by the storage service (the local stand-in gives none).
 */
public class ServiceException extends Exception {
}
