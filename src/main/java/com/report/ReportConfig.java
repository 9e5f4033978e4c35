package com.report;

/** The settings and parts of one report kind, filled in by ConfigStore and the setup calls. */
public class ReportConfig {
    String kind;
    String endpoint;
    int maxRecords;
    int maxBytes;
    String version;
    ReportClient client;
    long intervalMillis;
    String key;
    Scheduler scheduler;
    RecordStore store;
}
