/*
 * Request naming a single FeatureEnum value, public and set in the constructor; null is accepted.
 */
package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;
import com.braleto.sdjj282.net.constants.FeatureEnum;

public class ProductListDto extends BaseDto {
    public FeatureEnum feature;

    public ProductListDto(FeatureEnum feature) {
        this.feature = feature;
    }
}
