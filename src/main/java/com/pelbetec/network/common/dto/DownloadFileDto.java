/*
 * Request naming one file to download by its numeric id, set at construction.
 */
package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;

public class DownloadFileDto extends BaseDto {
    /**
     * 下载文件id
     */
    public long fileId;

    public DownloadFileDto(long fileId) {
        this.fileId = fileId;
    }
}
