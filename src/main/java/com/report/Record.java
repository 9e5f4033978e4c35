package com.report;

/** One record to upload, as the bytes that go on the wire. */
public interface Record {
    byte[] toBytes() throws Exception;
}
