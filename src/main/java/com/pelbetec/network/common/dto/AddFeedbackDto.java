/*
 * Holds a feedback entry's title and content as a BaseDto request, both fixed at construction.
 */
package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;

/**
 * @ClassName AddFeedbackDto
 * @Description 添加意见反馈
 **/

public class AddFeedbackDto extends BaseDto {
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;

    /**
     * Stores both values as given, without checking for null.
     */
    public AddFeedbackDto( String title, String content){
        this.title = title;
        this.content = content;
    }
}
