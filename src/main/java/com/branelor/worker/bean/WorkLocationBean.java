package com.branelor.worker.bean;

/**
 * Payload of the location upload; the app reads none of it.
 */
public class WorkLocationBean {
}
