/*
 * Request object that only sets the application field it inherits from BaseDto.
 */
package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;

public class ApplicationDto extends BaseDto {

    public ApplicationDto(String application) {
        this.application = application;
    }

    /**
     * Leaves the inherited application field untouched.
     */
    public ApplicationDto() {
    }
}
