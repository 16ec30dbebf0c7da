/*
 * Holds one page of a paged list. The outer object keeps a single Payload, and the Payload keeps
 * that page's elements with the page number, page size, total element count, total page count and
 * response time. Every accessor passes values through unchanged. So totalPages is not worked out
 * from totalElements and currentPageSize here; it holds whatever was set.
 */
package com.branelor.worker.bean;

import com.branelor.basic_core.bean.BaseBean;

import java.util.Date;
import java.util.List;

public class CommonListPayload<T> extends BaseBean {

    private Payload<T> payload;

    public Payload<T> getPayload() {
        return payload;
    }

    public void setPayload(Payload<T> payload) {
        this.payload = payload;
    }

    /**
     * Static, so it can be created without an outer instance; its T is separate from the outer T
     * except where the payload field joins them.
     */
    public static class Payload<T> {
        private int currentPageNum;
        private int currentPageSize;
        /**
         * May be null or empty; nothing here guards it.
         */
        private List<T> elementList;
        private Date responseAt;
        private int totalElements;
        private int totalPages;

        public int getCurrentPageNum() {
            return currentPageNum;
        }

        public int getCurrentPageSize() {
            return currentPageSize;
        }

        public List<T> getElementList() {
            return elementList;
        }

        public Date getResponseAt() {
            return responseAt;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setCurrentPageNum(int currentPageNum) {
            this.currentPageNum = currentPageNum;
        }

        public void setCurrentPageSize(int currentPageSize) {
            this.currentPageSize = currentPageSize;
        }

        public void setElementList(List<T> elementList) {
            this.elementList = elementList;
        }

        public void setResponseAt(Date responseAt) {
            this.responseAt = responseAt;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }
}
