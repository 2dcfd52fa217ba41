/*
 * Paging request with public fields; unset, pageIndex is 0 and orderBy is null.
 */
package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;

public class DashangListDto extends BaseDto {
    public int pageIndex;
    public String orderBy;
}
