/*
 * Response of an area list request: the envelope fields from BaseBean plus a list of areas. Each
 * area has a code, a name and its parent's code.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Provinces, cities or districts; an area is passed between screens, so it is Serializable.
 */
public class AreaBean extends BaseBean {

    public List<Payload> payload;

    public static class Payload implements Serializable {

        private String areaCode;
        private String areaName;
        private String parentAreaCode;

        /**
         * This constructor leaves parentAreaCode null.
         */
        public Payload(String areaCode, String areaName) {
            this.areaCode = areaCode;
            this.areaName = areaName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getParentAreaCode() {
            return parentAreaCode;
        }
    }
}
