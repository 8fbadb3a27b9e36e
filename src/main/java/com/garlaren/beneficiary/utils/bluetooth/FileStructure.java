package com.garlaren.beneficiary.utils.bluetooth;

import java.util.Date;

/**
 * A file the controller lists for download: its name, whether it was fetched, and the date its
 * name starts with (ddMMyy; null when that part does not parse). Files sort by that date, oldest
 * first, a file without a date before all others.
 */
public class FileStructure implements Comparable<FileStructure> {
    private final String fileName;
    private final boolean isFetched;
    private final Date date;

    public FileStructure(String fileName, boolean isFetched, Date date) {
        this.fileName = fileName;
        this.isFetched = isFetched;
        this.date = date;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public int compareTo(FileStructure other) {
        if (date == null || other.date == null) {
            return (date == null ? 0 : 1) - (other.date == null ? 0 : 1);
        }
        return date.compareTo(other.date);
    }
}
