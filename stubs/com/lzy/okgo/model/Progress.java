/* Stand-in for OkGo's Progress (see OkGo): how far a download has come. */
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
    public long currentSize;
    public long totalSize;
    public long speed;
}
