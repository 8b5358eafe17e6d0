package com.wb.wobang.glide.sunfusheng.progress;

/**
 * Callback for download progress; every update carries the id of the load it belongs to.
 */
public interface OnProgressListener {
    /**
     * 下载进度变化回调
     * @param id                唯一标识
     * @param isComplete        是否下载完成
     * @param percentage        当前完成百分比
     * @param bytesRead         已读取字节数
     * @param totalBytes        总需读取字节数
     */
    void onProgress(String id, boolean isComplete, int percentage, long bytesRead, long totalBytes);
}
