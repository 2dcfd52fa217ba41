/*
 * Model for the purchase list. A product carries a price and ProductFeatureVO entries that say
 * what it grants. Each feature can be limited by an amount, by an expire length counted in
 * ExpireUnitEnum units, by both, or by neither.
 */
package com.braleto.sdjj282.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * A VIP product on sale; checked marks the one chosen in the purchase list.
 */
public class ProductVO {
    private long id;
    /**
     * BigDecimal keeps the decimal price exact, without the rounding a double would add.
     */
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;
    /**
     * Gson skips transient fields, so a parsed product always starts unchecked. The flag is screen
     * state only.
     */
    private transient boolean checked;

    public long getId() {
        return id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * What a product grants: a feature, limited in amount and/or in time, or for life.
     */
    public static class ProductFeatureVO {
        private boolean limitAmount;
        private String amountDesc;
        private boolean limitExpireTime;
        /**
         * Meaningful only when limitExpireTime is true, and counted in expireUnit. For example, 3
         * with MONTH means three months.
         */
        private int expireLength;
        private ExpireUnitEnum expireUnit;

        public boolean isLimitAmount() {
            return limitAmount;
        }

        public String getAmountDesc() {
            return amountDesc;
        }

        public boolean isLimitExpireTime() {
            return limitExpireTime;
        }

        public int getExpireLength() {
            return expireLength;
        }

        public ExpireUnitEnum getExpireUnit() {
            return expireUnit;
        }
    }

    /**
     * Gson maps enum constants by name, so the JSON must carry DAY, MONTH or YEAR. Any other value
     * leaves expireUnit null.
     */
    public enum ExpireUnitEnum {
        DAY("天"),
        MONTH("个月"),
        YEAR("年");

        /**
         * The unit word used for display.
         */
        private final String desc;

        ExpireUnitEnum(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }
}
