package com.report;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Failed sends of one kind kept as files (named by their key) in the kind's folder under report_retry. */
class ReportStorage {

    private final File dir;

    ReportStorage(Context context, String kind) {
        dir = new File(new File(context.getFilesDir(), "report_retry"), kind);
    }

    void save(String key, byte[] data) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(data);
        }
    }

    /** The kept keys, oldest first. */
    List<String> keys() {
        File[] files = dir.listFiles();
        if (files == null) {
            return new ArrayList<>();
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        List<String> keys = new ArrayList<>();
        for (File file : files) {
            keys.add(file.getName());
        }
        return keys;
    }

    byte[] read(String key) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, key), "r")) {
            byte[] data = new byte[(int) file.length()];
            file.readFully(data);
            return data;
        }
    }

    void delete(String key) {
        new File(dir, key).delete();
    }
}
