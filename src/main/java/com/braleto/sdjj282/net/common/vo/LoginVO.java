package com.braleto.sdjj282.net.common.vo;

import com.braleto.sdjj282.net.constants.FeatureEnum;

import java.util.List;
import java.util.Map;

/**
 * Answer of a login: the session token, the app configs, and the features the user has paid for.
 */
public class LoginVO {
    private String token;
    private Map<String, String> configs;
    private List<UserFeatureVO> userFeatures;

    public LoginVO() {
    }

    public LoginVO(Map<String, String> configs) {
        this.configs = configs;
    }

    public String getToken() {
        return token;
    }

    public String getConfig(String key, String def) {
        if (configs == null) {
            return def;
        }
        String value = configs.get(key);
        return value == null ? def : value;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    /**
     * A paid feature of the user; expireTime in ms since the epoch, 0 when it never expires.
     */
    public static class UserFeatureVO {
        private FeatureEnum feature;
        private long expireTime;

        public FeatureEnum getFeature() {
            return feature;
        }

        public boolean isValid(long now) {
            return expireTime == 0 || expireTime > now;
        }
    }
}
