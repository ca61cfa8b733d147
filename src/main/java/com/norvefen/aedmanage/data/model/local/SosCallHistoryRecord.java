/*
 * Turns a device payload of SOS call records into objects and sorts them with
 * CallRecordComparator. filter picks records by category, using bit 7 of the raw type byte and
 * phone matching. The display methods give each row its title, number, UTC date and status text.
 * normalizedPhone and phoneMatches are the number rules shared by filter and displayTitle.
 */
package com.norvefen.aedmanage.data.model.local;

import android.content.Context;
import android.text.TextUtils;

import com.norvefen.aedmanage.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import unnamed.CallRecordComparator;

/**
 * 单条 SOS 通话记录。
 * 报文格式：总数(1) + 每条: 序号(1)+通话类型(1)+通话状态(1)+时间戳(4,小端)+通话时长(2,小端)+手机号长度(1)+手机号(N)
 */
public class SosCallHistoryRecord implements Serializable {

    /** 主叫/被叫：主叫 */
    public static final int TYPE_OUTGOING = 1;
    /** 主叫/被叫：被叫 */
    public static final int TYPE_INCOMING = 0;

    /** 通话状态：未接听 */
    public static final int STATUS_NO_ANSWER = 0;
    /** 通话状态：已接听 */
    public static final int STATUS_ANSWERED = 1;
    /** 通话状态：呼叫失败 */
    public static final int STATUS_FAILED = 2;

    /** 筛选：全部 */
    public static final int FILTER_ALL = 0;
    /** 筛选：联系人 */
    public static final int FILTER_CONTACT = 1;
    /** 筛选：医护人员 */
    public static final int FILTER_MEDIC = 2;

    /** 主叫/被叫：0 被叫，1 主叫 */
    public int callType;

    /** 通话状态：0 未接听，1 已接听，2 呼叫失败等 */
    public int callStatus;

    /** 时间戳（秒），设备上存储 */
    public long callTimestamp;

    /** 通话时长（秒） */
    public int callDurationSeconds;

    /** 对方号码（可为空） */
    public String phoneNum = "";

    /** 通话类型原始字节：bit 0 为主叫标志，bit 7 用于筛选 */
    public int callTypeByte;

    /**
     * 解析通话记录报文（从 payload 起）。
     *
     * @param data payload
     * @return 通话记录列表
     */
    public static List<SosCallHistoryRecord> parse(byte[] data) {
        List<SosCallHistoryRecord> out = new ArrayList<>();
        if (data == null || data.length == 0) return out;
        // pos walks the buffer. Byte 0 is the record count, read unsigned, so it runs from 0 to
        // 255.
        int pos = 0;
        int total = data[pos++] & 0xFF;
        for (int i = 0; i < total && pos < data.length; i++) {
            // Each record has 10 fixed bytes before the number. A short tail ends parsing and
            // drops only the incomplete record. The byte at pos itself, the sequence number, is
            // not kept.
            if (pos + 10 > data.length) break;
            SosCallHistoryRecord r = new SosCallHistoryRecord();
            int typeByte = data[pos + 1] & 0xFF;
            r.callTypeByte = typeByte;
            // bit 0：1 为主叫，0 为被叫
            r.callType = (typeByte & 0x01) != 0 ? TYPE_OUTGOING : TYPE_INCOMING;
            r.callStatus = data[pos + 2] & 0xFF;
            // Four bytes, lowest first, masked with 0xFFL so the value stays unsigned. For
            // example, hex bytes 10 27 00 00 give 10000 seconds.
            r.callTimestamp = (data[pos + 3] & 0xFFL) | ((data[pos + 4] & 0xFFL) << 8)
                    | ((data[pos + 5] & 0xFFL) << 16) | ((data[pos + 6] & 0xFFL) << 24);
            // Two bytes, lowest first, so the value runs from 0 to 65535. For example, hex bytes
            // 2C 01 give 300.
            r.callDurationSeconds = (data[pos + 7] & 0xFF) | ((data[pos + 8] & 0xFF) << 8);
            int len = data[pos + 9] & 0xFF;
            if (pos + 10 + len > data.length) break;
            if (len > 0) {
                r.phoneNum = new String(Arrays.copyOfRange(data, pos + 10, pos + len + 10));
                pos+=len;
            }
            out.add(r);
            // Together with pos += len, this moves to the next record. A record with an 11-digit
            // number takes 21 bytes.
            pos+=10;
        }

        // A null or empty payload returns earlier, unsorted and empty.
        Collections.sort(out,new CallRecordComparator(8));
        return out;
    }

    /** 按设备主叫/被叫标志过滤（0 被叫，1 主叫）。 */
    public boolean isOutgoing() {
        return callType == TYPE_OUTGOING;
    }

    public static String normalizedPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Removes every non-digit, so "+86 138-0000" becomes "861380000". A null or empty input
        // gives an empty string.
        return phone.replaceAll("\\D", "");
    }

    public static boolean phoneMatches(String a, String b) {
        String na = normalizedPhone(a);
        String nb = normalizedPhone(b);
        if (TextUtils.isEmpty(na) || TextUtils.isEmpty(nb)) {
            return false;
        }
        if (na.equals(nb)) {
            return true;
        }
        // When the digit strings differ, the shorter one must be at least 7 digits long and end
        // the longer one. So "8613800138000" matches "13800138000", but "12345" never matches
        // "0012345".
        String longer = na.length() >= nb.length() ? na : nb;
        String shorter = na.length() >= nb.length() ? nb : na;
        return shorter.length() >= 7 && longer.endsWith(shorter);
    }

    public static List<SosCallHistoryRecord> filter(List<SosCallHistoryRecord> all, int filterType,
                                                    List<String> contactPhones, List<String> medicPhones) {
        // A null list gives a new empty list and FILTER_ALL gives a copy, so the caller may change
        // the result without touching the input. Any other filterType value matches neither branch
        // and yields an empty list.
        if (filterType == FILTER_ALL || all == null) {
            return all == null ? new ArrayList<>() : new ArrayList<>(all);
        }
        List<SosCallHistoryRecord> out = new ArrayList<>();
        for (SosCallHistoryRecord r : all) {
            if (filterType == FILTER_MEDIC) {
                // Bit 7 alone puts a record in the medic view, whatever its direction or number.
                if ((r.callTypeByte & 0x80) != 0) {
                    out.add(r);
                    continue;
                }
                if (!TextUtils.isEmpty(r.phoneNum) && medicPhones != null) {
                    for (String m : medicPhones) {
                        if (phoneMatches(r.phoneNum, m)) {
                            out.add(r);
                            break;
                        }
                    }
                }
            } else if (filterType == FILTER_CONTACT) {
                // Any outgoing call without bit 7 counts as a contact call, even when its number
                // is not in contactPhones. Other records need a number match.
                if (r.callType == TYPE_OUTGOING && (r.callTypeByte & 0x80) == 0) {
                    out.add(r);
                    continue;
                }
                if (!TextUtils.isEmpty(r.phoneNum) && contactPhones != null) {
                    for (String c : contactPhones) {
                        if (phoneMatches(r.phoneNum, c)) {
                            out.add(r);
                            break;
                        }
                    }
                }
            }
        }
        return out;
    }

    /**
     * 行标题：优先使用联系人备注名，找不到时为「-」。
     *
     * @param phoneToDisplayName 号码（仅数字）→ 备注名，可为 {@code null}
     */
    public String displayTitle(Map<String, String> phoneToDisplayName) {
        String name = null;
        if (!TextUtils.isEmpty(phoneNum) && phoneToDisplayName != null && !phoneToDisplayName.isEmpty()) {
            // The exact lookup uses the normalized number as key, so it only hits keys made of
            // digits alone.
            String direct = phoneToDisplayName.get(normalizedPhone(phoneNum));
            if (!TextUtils.isEmpty(direct) && !TextUtils.isEmpty(direct.trim())) {
                name = direct.trim();
            } else {
                // 号码不完全一致时按后缀匹配
                for (Map.Entry<String, String> entry : phoneToDisplayName.entrySet()) {
                    String value = entry.getValue();
                    if (phoneMatches(phoneNum, entry.getKey()) && !TextUtils.isEmpty(value)
                            && !TextUtils.isEmpty(value.trim())) {
                        name = value.trim();
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(name)) {
            return name.trim();
        }
        return "-";
    }

    /** 第二行副标题：对方号码，为空时返回 null */
    public String displaySubtitle(Map<String, String> phoneToDisplayName) {

        // Returns the number as stored, not normalized.
        if (!TextUtils.isEmpty(phoneNum)) {
            return phoneNum;
        }
        return null;
    }

    /** 是否未接听 */
    public boolean isNoAnswer() {
        return callStatus == STATUS_NO_ANSWER;
    }

    public String formattedDate() {
        // The timestamp is in seconds, so it is multiplied by 1000 for Date and shown in UTC:
        // 10000 gives "01/01/1970 02:46:40". Zero or a negative value gives "--".
        if (callTimestamp <= 0) return "--";
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(callTimestamp * 1000));
    }

    /** 末尾列：未接听、呼叫失败显示对应文字，其余显示时长 */
    public String displayStatus(Context context) {
        // Answered calls, and any status other than 0 or 2, fall through to the duration.
        if (callStatus == STATUS_NO_ANSWER) {
            return context.getString(R.string.call_status_no_answer);
        }
        if (callStatus == STATUS_FAILED) {
            return context.getString(R.string.call_status_failed);
        }
        return formattedDuration();
    }

    public String formattedDuration() {
        // 125 seconds gives "2 min 5 s", 120 gives "2 min" and 45 gives "45 s". The largest parsed
        // value, 65535, gives "1092 min 15 s".
        if (callDurationSeconds <= 0) return "0 s";
        if (callDurationSeconds >= 60) {
            int m = callDurationSeconds / 60;
            int s = callDurationSeconds % 60;
            if (s > 0) return m + " min " + s + " s";
            return m + " min";
        }
        return callDurationSeconds + " s";
    }
}
