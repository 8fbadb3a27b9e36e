/*
 * Builds and parses the framed pages exchanged with a device over a Bluetooth link, and decodes
 * device status strings. fota cuts an image into fixed-size pages, each turned into a hex string
 * with a little-endian header, zero padding and a CRC-16 trailer, using reverseHex,
 * hexStringToByteArray and calcCrcbyte. processFT runs the receiving side of a file pull: it
 * buffers incoming pages in the static resps list until the last page. It then either parses a
 * file listing with buildObject and requests the first file, or saves the finished file with
 * writeToFile and requests the next. The transfer state lives in static fields, so only one pull
 * can be in progress at a time.
 */
package com.garlaren.beneficiary.utils.bluetooth;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FotaUtil {


    /**
     * Returns one hex string per page. Each string holds the 2-byte page number, 2-byte page count
     * and 2-byte data length, each little-endian, then the page bytes padded to the page size,
     * then the CRC low and high bytes. For example, 1000 bytes at 512 per page give 2 pages, the
     * second holding 488 data bytes plus 24 zero bytes. Only the first binFileLength bytes of
     * binFileArry are read.
     */
    public static ArrayList<String> fota(int binFileLength, byte[] binFileArry, boolean IsBinOrTxtFlag, boolean sharingPage, int samplePageSize) {
        int binaryPageSize = 512;
        int textChunkSize = 56;

        int idx = 0;
        int idx2;
        int hexnum;
        int chksum;
        int handle;
        // sharingPage is checked last, so samplePageSize wins over the 56-byte text size.
        // samplePageSize must be positive, or the page count below divides by zero.
        if (IsBinOrTxtFlag) {
            binaryPageSize = textChunkSize;
        }
        if (sharingPage) {
            binaryPageSize = samplePageSize;
        }
        // a last short page only when the length is not a multiple of the page size
        int totalPageCount = ((binFileLength - 1) / binaryPageSize) + 1;
        // With binFileLength 0 the count is (-1/512)+1 = 1, because Java integer division
        // truncates toward zero, so a single all-padding page is still produced.
        int pageNumber = 1;

        ArrayList<String> list = new ArrayList<String>();

        while (pageNumber <= totalPageCount) {
            int pageEnd;
            // end offset of this page, capped at the file length
            handle = pageNumber * binaryPageSize;
            if (handle < binFileLength) {
                pageEnd = handle;
            } else {
                pageEnd = binFileLength;
            }
            StringBuffer strBuffer = new StringBuffer();
            // Header values go through %04X and then reverseHex, so 3 becomes "0003" and then
            // "0300", low byte first.
            int pageNumberHex = FotaUtil.toUnsigned(pageNumber);
            strBuffer.append(reverseHex(String.format("%04X", pageNumberHex)));
            int totalPageHex = toUnsigned(totalPageCount);
            strBuffer.append(reverseHex(String.format("%04X", totalPageHex)));
            int pageDataLength = pageEnd - idx;
            int pageSizeHex = FotaUtil.toUnsigned(pageDataLength);
            strBuffer.append(reverseHex(String.format("%04X", pageSizeHex)));
            // idx carries on from the previous page's end, so the pages are consecutive slices of
            // the input.
            for (; idx < pageEnd; idx++) {
                hexnum = FotaUtil.toUnsigned(binFileArry[idx]);
                strBuffer.append(String.format("%02X", hexnum));
            }
            // pad a short page with zero bytes up to the full page size
            if (pageDataLength != binaryPageSize) {
                for (idx2 = 0; idx2 < binaryPageSize - pageDataLength; idx2++) {
                    hexnum = FotaUtil.toUnsigned(0);
                    strBuffer.append(String.format("%02X", hexnum));
                }
            }

            // The CRC covers the whole frame so far, header and padding included, so the hex
            // string is turned back into bytes first.
            byte[] pageFrame = FotaUtil.hexStringToByteArray(strBuffer.toString());
            chksum = calcCrcbyte(pageFrame, 0);
            // The 16-bit CRC is split into its low byte (chksum % 256) and high byte (chksum /
            // 256) and appended low first, e.g. 0x1234 appends "34" then "12".
            int crcLow = FotaUtil.toUnsigned((chksum % 256));
            int crcHigh = FotaUtil.toUnsigned((chksum / 256));

            strBuffer.append(String.format("%02X", crcLow));
            strBuffer.append(String.format("%02X", crcHigh));
            pageNumber++;

            list.add(strBuffer.toString());

            // handle is this page's nominal end; it equals pageEnd on every page but the last,
            // after which the loop stops.
            idx = handle;
        }

        return list;
    }

    /**
     * Reverses the order of two-character groups, turning a big-endian hex string into
     * little-endian: "ABCD" gives "CDAB". A trailing odd character is dropped, since only length/2
     * pairs are copied.
     */
    public static String reverseHex(String str) {
        int strLength = str.length() / 2;
        int i = 0;
        char[] strArray = new char[strLength * 2];
        int j;
        int k;
        for (j = 0; j < strLength; j++) {
            k = (strLength - 1) - j;
            i = j * 2;
            strArray[k * 2] = str.charAt(i);
            strArray[k * 2 + 1] = str.charAt(i + 1);
        }
        return new String(strArray);
    }

    /**
     * Reflected CRC-16 with polynomial 0xA001 and start value 0xFFFF (the Modbus variant), taken
     * over every byte of packet.
     */
    public static int calcCrcbyte(byte[] packet, int offset)

    {
        int flag = 1, byte_val;

        int chksum = 0xffff;
        int i = 0;

        for (byte_val = packet.length; i < byte_val; ++i) {
            // Each byte is XORed into the low bits and then shifted out one bit at a time, with
            // the polynomial XORed in whenever a 1 bit falls off.
            chksum ^= toUnsigned(packet[i]);

            for (flag = 8; flag != 0; flag--) {
                if ((chksum & 0x1) != 0)
                    chksum = (chksum >> 1) ^ 0xA001;
                else
                    chksum >>= 1;
            }
        }
        return chksum;
    }

    /**
     * Maps a signed byte value from -128..-1 onto 128..255 and leaves non-negative values
     * unchanged. Because it adds 256 to any negative int, it only gives meaningful results for
     * byte-range inputs.
     */
    public static int toUnsigned(int i) {

        if (i >= 0) {
            return i;
        } else {
            return i + 256;
        }


    }


    /**
     * Parses pairs of hex digits into bytes, e.g. "0A1F" gives {10, 31}. The string must have even
     * length, or the last pair reads past the end.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Holds the pages received by processFT for the current listing or file; they are joined and
     * cleared once the last page arrives.
     */
    static List<String> resps = new ArrayList<>();
    /**
     * Stores the page count from page 1 of the current transfer; later pages are compared against
     * this value rather than against their own header.
     */
    private static int totalPageCntMaster = 0;


    /**
     * Keeps only lines containing "csv", "ect" or "dbg", and takes the text before the first colon
     * as the file name. The result is sorted by FileStructure's natural order and then reversed.
     * Each kept name needs at least six characters for the substring call.
     */
    public static ArrayList<FileStructure> buildObject(String s) {
        ArrayList<FileStructure> fileStructures = new ArrayList<>();
        final String[] split = s.split("\\r?\\n");
        for (int i = 0; i < split.length; i++) {
            if (split[i].contains("csv") || split[i].contains("ect") || split[i].contains("dbg")) {
                String[] a = split[i].split(":");
                fileStructures.add(new FileStructure(a[0], false,
                        convert(a[0].substring(0, 6))));
            }
        }

        if (!fileStructures.isEmpty()) {
            Collections.sort(fileStructures);
            Collections.reverse(fileStructures);
        }
        return fileStructures;
    }


    /**
     * Ignores its argument and returns the time of the call.
     */
    public static Date convert(String s) {
        return new Date();
    }

    /**
     * Copies arr[start] up to but not including arr[end]; an end below start throws
     * NegativeArraySizeException.
     */
    public static byte[] getSliceOfArray(byte[] arr, int start, int end) {
        byte[] slice = new byte[end - start];
        for (int i = 0; i < slice.length; i++) {
            slice[i] = arr[start + i];
        }
        return slice;
    }

    /**
     * totalFiles is how many listed files will be pulled, capped at maxFiles; currentFiles counts
     * the files already requested.
     */
    static int totalFiles = 30;
    static final int maxFiles = 30;
    static String currentFileName = "";

    static int currentFiles = 0;
    /**
     * True while the next completed transfer is a file listing. processFT sets it to false once it
     * starts pulling files, and nothing in this class sets it back to true.
     */
    public static boolean isList = true;
    static List<String> fileListresps;

    /**
     * Appends data, encoded with the platform default charset, to a file in the ec folder under
     * the app's files directory, creating the folder first. A name that resolves outside that
     * folder, such as one containing ../, is rejected. That rejection and any write error are
     * logged here and not passed to the caller.
     */
    public static void writeToFile(String fileName, String data, Context context) throws IOException {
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
            stream.write(data.getBytes());
            stream.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links; the trailing separator stops
     * a sibling folder such as ec2 from matching ec.
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    static List<FileStructure> fileStructures;

    /**
     * Each frame holds the page number in bytes 0-1, the page count in 2-3 and the data length in
     * 4-5, all little-endian, with the data from byte 6. Every page but the last is answered with
     * #FTP:NEXTPAGE&; the last page completes either the listing or the current file.
     */
    public static void processFT(byte[] bytes, BlcService service) {
        final int pageNo = FotaUtil.toUnsigned(bytes[1]) * 256 + FotaUtil.toUnsigned(bytes[0]);
        final int totalPageCount = FotaUtil.toUnsigned(bytes[3]) * 256 + FotaUtil.toUnsigned(bytes[2]);
        if (pageNo == 1) {
            totalPageCntMaster = totalPageCount;
        }
        int pageSize = FotaUtil.toUnsigned(bytes[5]) * 256 + FotaUtil.toUnsigned(bytes[4]);
        Log.d("pages", pageNo + "  " + totalPageCount + " " + pageSize);
        // Throws if the frame holds fewer than 6 + pageSize bytes. Each page is decoded to text on
        // its own.
        String page = new String(FotaUtil.getSliceOfArray(bytes, 6, 6 + pageSize));
        resps.add(page);
        if (pageNo < totalPageCntMaster) {
            service.write("#FTP:NEXTPAGE&");
        } else {
            if (isList) {
                StringBuilder builder = new StringBuilder();
                for (String s :
                        resps) {
                    builder.append(s);
                }
                fileStructures = FotaUtil.buildObject(builder.toString());
                resps.clear();
                // currentFiles is 1 after the first request, so list index currentFiles is the
                // next file to ask for. With 2 listed files, index 0 is requested here, then index
                // 1 with currentFiles becoming 2, and after that file totalFiles == currentFiles
                // ends the transfer.
                currentFiles = 1;
                if (!fileStructures.isEmpty()) {

                    totalFiles = Math.min(maxFiles, fileStructures.size());
                    currentFileName = fileStructures.get(0).getFileName();

                    String fileCommand = "#FTP:FUO@" + currentFileName + "&";
                    isList = false;
                    service.write(fileCommand);
                } else {
                    service.finishFileTransfer();
                }
            } else {
                StringBuilder builder = new StringBuilder();
                for (String s :
                        resps) {
                    builder.append(s);
                }
                try {
                    // The saved file is named after the selected device, then a dash, then the
                    // listed file name.
                    String deviceAdd = service.getSelectedDevice();
                    FotaUtil.writeToFile(deviceAdd+"-"+currentFileName, builder.toString(), service.getApplicationContext());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                resps.clear();
                if (totalFiles == currentFiles) {
                    Log.d("FET_FT", "Synced all files");
                    service.finishFileTransfer();
                } else {
                    currentFileName = fileStructures.get(currentFiles).getFileName();
                    currentFiles = currentFiles + 1;
                    String fileCommand = "#FTP:FUO@" + currentFileName + "&";
                    service.write(fileCommand);
                }


            }
        }
    }

    /**
     * Reads the same 6-byte header as processFT and records the page count on page 1, but keeps no
     * page data and sends no reply.
     */
    public static void processFTD(byte[] bytes, BlcService service) {
        final int pageNo = FotaUtil.toUnsigned(bytes[1]) * 256 + FotaUtil.toUnsigned(bytes[0]);
        final int totalPageCount = FotaUtil.toUnsigned(bytes[3]) * 256 + FotaUtil.toUnsigned(bytes[2]);
        if (pageNo == 1) {
            totalPageCntMaster = totalPageCount;
        }
        int pageSize = FotaUtil.toUnsigned(bytes[5]) * 256 + FotaUtil.toUnsigned(bytes[4]);
        Log.d("pages", pageNo + "  " + totalPageCount + " " + pageSize);
    }


    /**
     * Reads fixed character positions of a status string, so resp must be at least 134 characters
     * long. IS_ON is bit 3 (value 8) of the hex byte at 34-35: 0x0A is binary 1010, whose fourth
     * character from the end is 1, so the result is true. ENERGY is the hex at 50-53 divided by
     * 100, e.g. "04D2" is 1234, giving 12.34.
     */
    public static HashMap<String, String> processIDL(String resp) {
        String byteData = resp.substring(34, 36);
        int number = Integer.parseInt(byteData, 16);
        String verByte = resp.substring(123, 126);
        Log.d("BIN_VERSION", "" + verByte);
        String Ismotoron = Integer.toBinaryString(number);
        Ismotoron = String.format("%4s", Ismotoron).replace(' ', '0');
        boolean b;
        if (Ismotoron.charAt(Ismotoron.length() - 4) == '1') {
            b = true;
        } else {
            b = false;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("VER", verByte);
        map.put("IS_ON", b + "");
        String ispport = resp.substring(10, 14);
        String capResp = resp.substring(126, 134);
        if (capResp != null) {
            String firstValue = resp.substring(50, 54);
            float f1 = Integer.parseInt(firstValue, 16) / 100.0f;
            Double num1 = Double.valueOf(f1);

            double sysCapacity = FotaUtil.getSystemCapacity(capResp);
            double motorCapacity;
            // WATER scales ENERGY by a factor picked from the system capacity: 5 uses 1900, 7.5
            // uses 2700, and 3 and all other values use 2400. For example, 12.34 at capacity 5
            // gives 23446.0.
            if (sysCapacity == 5) {
                motorCapacity = num1 * 1900;
            } else if (sysCapacity == 3) {
                motorCapacity = num1 * 2400;
            } else if (sysCapacity == 7.5) {
                motorCapacity = num1 * 2700;
            } else {
                motorCapacity = num1 * 2400;
            }

            Log.d("MOTOR__WP", "" + motorCapacity);
            map.put("ENERGY", "" + FotaUtil.formatDecimal(f1));
            map.put("WATER", "" + FotaUtil.formatDecimal(motorCapacity));
        }

        // The hex at characters 10-13 is divided by 10 with integer division, so IS_PUMPING is
        // true only for values of 10 and up; "0009" gives false.
        int pumpingValue = (Integer.parseInt(ispport, 16) / 10);

        map.put("IS_PUMPING", (pumpingValue > 0) + "");

        return map;
    }


    /**
     * "IDL-MQTT"
     *
     * @param resp "IDL-MQTT@0100&P005000000000010303030E0A019C1C1A0F00000A0000001233E600E4120FD1AD0F00410420B80BB8AD10B04";
     */
    public static HashMap<String, String> processIDLMqtt(String resp) {
        // Performs the same decoding as processIDL and also logs the resulting map.
        String byteData = resp.substring(34, 36);
        int number = Integer.parseInt(byteData, 16);
        String verByte = resp.substring(123, 126);
        Log.d("BIN_VERSION", "" + verByte);
        String Ismotoron = Integer.toBinaryString(number);
        Ismotoron = String.format("%4s", Ismotoron).replace(' ', '0');
        boolean b;
        if (Ismotoron.charAt(Ismotoron.length() - 4) == '1') {
            b = true;
        } else {
            b = false;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("VER", verByte);
        map.put("IS_ON", b + "");
        String ispport = resp.substring(10, 14);
        String capResp = resp.substring(126, 134);
        if (capResp != null) {
            String firstValue = resp.substring(50, 54);
            float f1 = Integer.parseInt(firstValue, 16) / 100.0f;
            Double num1 = Double.valueOf(f1);

            double sysCapacity = FotaUtil.getSystemCapacity(capResp);
            double motorCapacity;
            if (sysCapacity == 5) {
                motorCapacity = num1 * 1900;
            } else if (sysCapacity == 3) {
                motorCapacity = num1 * 2400;
            } else if (sysCapacity == 7.5) {
                motorCapacity = num1 * 2700;
            } else {
                motorCapacity = num1 * 2400;
            }

            Log.d("MOTOR__WP", "" + motorCapacity);
            map.put("ENERGY", "" + FotaUtil.formatDecimal(f1));
            map.put("WATER", "" + FotaUtil.formatDecimal(motorCapacity));
        }

        int pumpingValue = (Integer.parseInt(ispport, 16) / 10);

        map.put("IS_PUMPING", (pumpingValue > 0) + "");

        Log.d("FET_MQTT_IDL", map.toString());
        return map;
    }

    /**
     * Maps the last character of capResp, uppercase A to F, onto 1, 2, 3, 5, 7.5 and 10. Any other
     * character, lowercase included, gives 0, and an empty string throws.
     */
    public static double getSystemCapacity(String capResp) {
        final char c1 = capResp.charAt(capResp.length() - 1);
        double capacity;
        switch (c1) {
            case 'A':
                capacity = 1;
                break;
            case 'B':
                capacity = 2;
                break;
            case 'C':
                capacity = 3;
                break;
            case 'D':
                capacity = 5;
                break;
            case 'E':
                capacity = 7.5;
                break;
            case 'F':
                capacity = 10;
                break;
            default:
                capacity = 0;
        }
        return capacity;
    }

    /**
     * Rounds to two decimals with half-even rounding applied to the exact binary value of the
     * double, so 2.675, which is stored just below that, becomes 2.67.
     */
    public static double formatDecimal(double result) {
        BigDecimal a = new BigDecimal(result);
        BigDecimal roundOff = a.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_EVEN);
        return roundOff.doubleValue();
    }
}
