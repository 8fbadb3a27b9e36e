/*
 * Receives files pulled from a device page by page over a Bluetooth link and stores them as raw
 * bytes in app storage. The two processFT overloads share one flow and differ only in the service
 * type and the call used to reply. The first finished transfer is a listing parsed by buildObject.
 * After that, up to maxFiles listed files are requested one at a time with #FTP:FUO@name&, and
 * each is written with writeToFile when its last page arrives. Pages, the file list and the
 * counters are static fields separate from FotaUtil's, so only one pull may be in progress at a
 * time.
 */
package com.garlaren.beneficiary.utils.bluetooth;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Util {
    /**
     * Holds the raw data of each page received for the current listing or file, kept as bytes so
     * binary files are written unchanged.
     */
    static List<Byte[]> resps = new ArrayList<>();
    static List<FileStructure> fileStructures;
    /**
     * totalFiles is the number of listed files to pull, at most maxFiles; currentFiles is the list
     * index of the file now being received.
     */
    static int totalFiles = 3;
    static final int maxFiles = 3;
    static String currentFileName = "";
    static int currentFiles = 0;
    public static boolean isList = true;
    private static int totalPageCntMaster = 0;
    /**
     * files records every file name requested since the last listing; fSize sums the page lengths
     * of the current file for logging.
     */
    static List<String> files = new ArrayList<>();
    static long fSize = 0;

    /**
     * Each frame holds the page number in bytes 0-1, the page count in 2-3 and the data length in
     * 4-5, all little-endian, with the data from byte 6. totalPageCntMaster is taken only from
     * page 1, so later pages are checked against it.
     */
    public static void processFT(byte[] bytes, BleService service, String machineId) {
        final int pageNo = Util.toUnsigned(bytes[1]) * 256 + Util.toUnsigned(bytes[0]);
        final int totalPageCount = Util.toUnsigned(bytes[3]) * 256 + Util.toUnsigned(bytes[2]);
        if (pageNo == 1) {
            totalPageCntMaster = totalPageCount;
        }
        int pageSize = Util.toUnsigned(bytes[5]) * 256 + Util.toUnsigned(bytes[4]);
        fSize = fSize + pageSize;
        Log.d("FET_PAGES", pageNo + "  " + totalPageCount + " " + pageSize);

        // If the frame is shorter than its header claims, the copy throws, the page is not kept,
        // and #FTP:SAMEPAGE& asks for it again.
        try {
            Byte[] page = new Byte[pageSize];
            for (int i = 0; i < pageSize; i++) {
                page[i] = bytes[i + 6];
            }
            Log.d("FET_PAGE_SIZE_CHK", "  :  " + page.length);
            resps.add(page);
        } catch (Exception e) {
            service.ftWrite("#FTP:SAMEPAGE&");
            return;
        }

        if (pageNo < totalPageCntMaster) {
            service.ftWrite("#FTP:NEXTPAGE&");
            return;
        }


        // Listing pages are decoded to text one page at a time and then joined before parsing.
        if (isList) {
            StringBuilder builder = new StringBuilder();
            for (Byte[] s :
                    resps) {
                byte[] arr1 = new byte[s.length];
                for (int i = 0; i < s.length; i++) {
                    arr1[i] = s[i];
                }
                builder.append(new String(arr1));
            }
            fileStructures = Util.buildObject(builder.toString());
            resps.clear();
            // currentFiles starts at 0 here, so the end check stops after index totalFiles - 1.
            // With 5 listed names and maxFiles 3, indexes 0, 1 and 2 are pulled.
            currentFiles = 0;
            files.clear();
            if (!fileStructures.isEmpty()) {
                fSize = 0;
                totalFiles = Math.min(maxFiles, fileStructures.size());
                currentFileName = fileStructures.get(currentFiles).getFileName();
                files.add(currentFileName);
                String fileCommand = "#FTP:FUO@" + currentFileName + "&";
                isList = false;
                service.ftWrite(fileCommand);
            } else {
                service.finishFileTransfer();
            }
        } else {

            // The file's pages are joined in arrival order into one byte array before writing.
            int total = 0;
            for (Byte[] ar1 :
                    resps) {
                total += ar1.length;
            }

            byte[] ft_bin = new byte[total];
            int k = 0;
            for (Byte ar1[] :
                    resps) {
                for (int i = 0; i < ar1.length; i++, k++) {
                    ft_bin[k] = ar1[i];
                }
            }
            try {
                Log.d("FET_SIZE", currentFileName + " : " + fSize);
                Util.writeToFile(machineId + "-" + currentFileName, ft_bin, service.getApplicationContext());

            } catch (IOException e) {
                e.printStackTrace();
            }

            resps.clear();
            if (totalFiles == currentFiles + 1) {
                Log.d("FET_FT_BLE", "Synced all files");
                service.finishFileTransfer();
            } else {
                fSize = 0;
                // Any failure while picking the next name also ends the transfer instead of
                // leaving it waiting.
                try {
                    currentFiles = currentFiles + 1;
                    currentFileName = fileStructures.get(currentFiles).getFileName();
                    files.add(currentFileName);
                    String fileCommand = "#FTP:FUO@" + currentFileName + "&";
                    service.ftWrite(fileCommand);
                } catch (Exception e) {
                    Log.d("FET_FT_BLE", "Synced all files");
                    service.finishFileTransfer();
                }
            }

        }
    }

    /**
     * Follows the same flow as the overload above, replying through write instead of ftWrite.
     */
    public static void processFT(byte[] bytes, BlcService service, String machineId) {
        final int pageNo = Util.toUnsigned(bytes[1]) * 256 + Util.toUnsigned(bytes[0]);
        final int totalPageCount = Util.toUnsigned(bytes[3]) * 256 + Util.toUnsigned(bytes[2]);
        if (pageNo == 1) {
            totalPageCntMaster = totalPageCount;
        }
        int pageSize = Util.toUnsigned(bytes[5]) * 256 + Util.toUnsigned(bytes[4]);
        fSize = fSize + pageSize;
        Log.d("FET_PAGES", pageNo + "  " + totalPageCount + " " + pageSize);

        try {
            Byte[] page = new Byte[pageSize];
            for (int i = 0; i < pageSize; i++) {
                page[i] = bytes[i + 6];
            }
            Log.d("FET_PAGE_SIZE_CHK", "  :  " + page.length);
            resps.add(page);
        } catch (Exception e) {
            service.write("#FTP:SAMEPAGE&");
            return;
        }

        if (pageNo < totalPageCntMaster) {
            service.write("#FTP:NEXTPAGE&");
            return;
        }


        if (isList) {
            StringBuilder builder = new StringBuilder();
            for (Byte[] s :
                    resps) {
                byte[] arr1 = new byte[s.length];
                for (int i = 0; i < s.length; i++) {
                    arr1[i] = s[i];
                }
                builder.append(new String(arr1));
            }
            fileStructures = Util.buildObject(builder.toString());
            resps.clear();
            currentFiles = 0;
            files.clear();
            if (!fileStructures.isEmpty()) {
                fSize = 0;
                totalFiles = Math.min(maxFiles, fileStructures.size());
                currentFileName = fileStructures.get(currentFiles).getFileName();
                files.add(currentFileName);
                String fileCommand = "#FTP:FUO@" + currentFileName + "&";
                isList = false;
                service.write(fileCommand);
            } else {
                service.finishFileTransfer();
            }
        } else {

            int total = 0;
            for (Byte[] ar1 :
                    resps) {
                total += ar1.length;
            }

            byte[] ft_bin = new byte[total];
            int k = 0;
            for (Byte ar1[] :
                    resps) {
                for (int i = 0; i < ar1.length; i++, k++) {
                    ft_bin[k] = ar1[i];
                }
            }
            try {
                Log.d("FET_SIZE", currentFileName + " : " + fSize);
                Util.writeToFile(machineId + "-" + currentFileName, ft_bin, service.getApplicationContext());

            } catch (IOException e) {
                e.printStackTrace();
            }

            resps.clear();
            if (totalFiles == currentFiles + 1) {
                Log.d("FET_FT", "Synced all files");
                service.finishFileTransfer();
            } else {
                fSize = 0;
                try {
                    currentFiles = currentFiles + 1;
                    currentFileName = fileStructures.get(currentFiles).getFileName();
                    files.add(currentFileName);
                    String fileCommand = "#FTP:FUO@" + currentFileName + "&";
                    service.write(fileCommand);
                } catch (Exception e) {
                    Log.d("FET_FT", "Synced all files");
                    service.finishFileTransfer();
                }
            }

        }
    }

    /**
     * Copies arr[start] up to but not including arr[end].
     */
    public static byte[] getSliceOfArray(byte[] arr, int start, int end) {
        byte[] slice = new byte[end - start];
        for (int i = 0; i < slice.length; i++) {
            slice[i] = arr[start + i];
        }
        return slice;
    }


    /**
     * Appends raw bytes to the named file in the ec folder under the app's files directory,
     * creating the folder if needed. Names resolving outside that folder are refused, and that
     * refusal and any write error are logged rather than passed on.
     */
    public static void writeToFile(String fileName, byte[] data, Context context) throws IOException {
        try {
            File path = new File(context.getFilesDir(), "ec");
            if (!path.exists()) {
                path.mkdirs();
            }
            final File file = new File(path, fileName);
            if (!isInsideFolder(path, file)) {
                throw new IOException("File name outside target folder: " + fileName);
            }
            FileOutputStream stream = new FileOutputStream(file, true);
            stream.write(data);
            stream.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }


    /**
     * Canonical paths resolve .. and links; adding the separator keeps a sibling folder whose name
     * starts with ec from matching.
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }


    /**
     * Keeps lines containing "csv", "ect" or "dbg" whose text before the first colon is exactly 10
     * characters. Each is dated from its first six characters, and the list is returned in
     * reversed natural order of FileStructure.
     */
    public static ArrayList<FileStructure> buildObject(String s) {
        ArrayList<FileStructure> fileStructures = new ArrayList<>();
        final String[] split = s.split("\\r?\\n");
        for (int i = 0; i < split.length; i++) {
            if (split[i].contains("csv") || split[i].contains("ect") || split[i].contains("dbg")) {
                String[] a = split[i].split(":");
                if (a[0].length() == 10) {
                    fileStructures.add(new FileStructure(a[0], false,
                            convert(a[0].substring(0, 6))));
                }
            }
        }

        if (!fileStructures.isEmpty()) {
            Collections.sort(fileStructures);
            Collections.reverse(fileStructures);
        }
        return fileStructures;
    }

    /**
     * Parses two digits each of day, month and year; on a parse failure it logs and returns null,
     * which FileStructure then receives.
     */
    public static Date convert(String s) {
        Date date = null;
        String pattern = "ddMMyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        try {
            date = dateFormat.parse(s);
        } catch (ParseException e) {
            Log.e("DateParse", "Unable to parse" + s);
        }
        return date;
    }

    /**
     * Logs each character's code as uppercase hex without padding, so "A1" logs 4131 and
     * characters below 0x10 give a single digit.
     */
    public static void asc2Hex(String string) {
        char[] ch = string.toCharArray();
        String str = "";
        for (char c : ch) {
            String s = Integer.toHexString(c).toUpperCase();
            str = str.concat(s);
        }
        Log.d("FET_HEX", "Hex = " + str);
    }

    /**
     * Turns a negative byte value into 0..255 by adding 256, e.g. -1 gives 255; non-negative
     * values pass through unchanged.
     */
    public static int toUnsigned(int i) {
        if (i >= 0) {
            return i;
        } else {
            return i + 256;
        }
    }
}
